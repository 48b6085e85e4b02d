// TEMPORARY placeholder until FishPointDetailActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.catchfish.view

class FishPointDetailActivity : androidx.appcompat.app.AppCompatActivity()
