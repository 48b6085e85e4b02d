// TEMPORARY placeholder until OuQiHotListActivity comes into the build with the gacha/pay area
package cc.topop.oqishang.ui.yifan.ouqi.view.activity

class OuQiHotListActivity : androidx.appcompat.app.AppCompatActivity()
