// TEMPORARY placeholder until OqiActivity comes into the build with the gacha/pay area
package cc.topop.oqishang.ui.yifan.view.activity

class OqiActivity : androidx.appcompat.app.AppCompatActivity()
