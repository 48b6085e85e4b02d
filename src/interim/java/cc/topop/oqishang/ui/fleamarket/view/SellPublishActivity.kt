// TEMPORARY placeholder until SellPublishActivity comes into the build with the cabinet area
package cc.topop.oqishang.ui.fleamarket.view

class SellPublishActivity : androidx.appcompat.app.AppCompatActivity()
