// TEMPORARY placeholder until FeedBackSelectTypeActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.setting.view

class FeedBackSelectTypeActivity : androidx.appcompat.app.AppCompatActivity()
