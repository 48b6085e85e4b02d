// TEMPORARY placeholder until ModifyUserNickActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.setting.view

class ModifyUserNickActivity : androidx.appcompat.app.AppCompatActivity()
