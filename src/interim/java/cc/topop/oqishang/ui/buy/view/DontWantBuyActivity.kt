// TEMPORARY placeholder until DontWantBuyActivity comes into the build with the cabinet area
package cc.topop.oqishang.ui.buy.view

class DontWantBuyActivity : androidx.appcompat.app.AppCompatActivity()
