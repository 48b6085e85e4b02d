// TEMPORARY placeholder until CabinetActivity comes into the build with the cabinet area
package cc.topop.oqishang.ui.eggcabinet.view.activity

class CabinetActivity : androidx.appcompat.app.AppCompatActivity()
