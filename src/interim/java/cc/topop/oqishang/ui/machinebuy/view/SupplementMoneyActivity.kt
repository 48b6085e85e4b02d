// TEMPORARY placeholder until SupplementMoneyActivity comes into the build with the cabinet area
package cc.topop.oqishang.ui.machinebuy.view

class SupplementMoneyActivity : androidx.appcompat.app.AppCompatActivity()
