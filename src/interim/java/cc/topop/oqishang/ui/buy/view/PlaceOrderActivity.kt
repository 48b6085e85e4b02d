// TEMPORARY placeholder until PlaceOrderActivity comes into the build with the cabinet area
package cc.topop.oqishang.ui.buy.view

class PlaceOrderActivity : androidx.appcompat.app.AppCompatActivity()
