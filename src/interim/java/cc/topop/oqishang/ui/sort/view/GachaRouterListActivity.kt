// TEMPORARY placeholder until GachaRouterListActivity comes into the build with the gacha/pay area
package cc.topop.oqishang.ui.sort.view

class GachaRouterListActivity : androidx.appcompat.app.AppCompatActivity()
