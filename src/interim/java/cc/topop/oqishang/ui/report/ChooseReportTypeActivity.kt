// TEMPORARY placeholder until ChooseReportTypeActivity comes into the build with the flea/circle area
package cc.topop.oqishang.ui.report

class ChooseReportTypeActivity : androidx.appcompat.app.AppCompatActivity()
