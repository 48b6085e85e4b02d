// TEMPORARY placeholder until SettingActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.setting.view

class SettingActivity : androidx.appcompat.app.AppCompatActivity()
