// TEMPORARY placeholder until CommonWebAcitvity comes into the build with the gacha/pay area
package cc.topop.oqishang.ui.web

class CommonWebAcitvity : androidx.appcompat.app.AppCompatActivity()
