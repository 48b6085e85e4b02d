// TEMPORARY placeholder until GachaponActivity2 comes into the build with the gacha/pay area
package cc.topop.oqishang.ui.playegg.view

class GachaponActivity2 : androidx.appcompat.app.AppCompatActivity()
