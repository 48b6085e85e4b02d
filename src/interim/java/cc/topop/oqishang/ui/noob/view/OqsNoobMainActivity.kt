// TEMPORARY placeholder until OqsNoobMainActivity comes into the build with the gacha/pay area
package cc.topop.oqishang.ui.noob.view

class OqsNoobMainActivity : androidx.appcompat.app.AppCompatActivity()
