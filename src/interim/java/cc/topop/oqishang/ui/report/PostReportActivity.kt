// TEMPORARY placeholder until PostReportActivity comes into the build with the flea/circle area
package cc.topop.oqishang.ui.report

class PostReportActivity : androidx.appcompat.app.AppCompatActivity()
