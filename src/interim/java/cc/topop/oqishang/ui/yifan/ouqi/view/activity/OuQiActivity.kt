// TEMPORARY placeholder until OuQiActivity comes into the build with the gacha/pay area
package cc.topop.oqishang.ui.yifan.ouqi.view.activity

class OuQiActivity : androidx.appcompat.app.AppCompatActivity()
