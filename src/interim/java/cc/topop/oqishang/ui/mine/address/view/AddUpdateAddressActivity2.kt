// TEMPORARY placeholder until AddUpdateAddressActivity2 comes into the build with the mine area
package cc.topop.oqishang.ui.mine.address.view

class AddUpdateAddressActivity2 : androidx.appcompat.app.AppCompatActivity()
