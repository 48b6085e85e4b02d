// TEMPORARY placeholder until FeedbackActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.setting.view

class FeedbackActivity : androidx.appcompat.app.AppCompatActivity()
