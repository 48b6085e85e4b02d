// TEMPORARY placeholder until AboutActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.about

class AboutActivity : androidx.appcompat.app.AppCompatActivity()
