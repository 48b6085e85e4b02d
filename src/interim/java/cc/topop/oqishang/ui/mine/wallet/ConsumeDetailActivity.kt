// TEMPORARY placeholder until ConsumeDetailActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.wallet

class ConsumeDetailActivity : androidx.appcompat.app.AppCompatActivity()
