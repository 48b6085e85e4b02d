// TEMPORARY placeholder until MineAddressActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.address.view

class MineAddressActivity : androidx.appcompat.app.AppCompatActivity()
