// TEMPORARY placeholder until GachaActivity comes into the build with the gacha/pay area
package cc.topop.oqishang.ui.recommend.view

class GachaActivity : androidx.appcompat.app.AppCompatActivity()
