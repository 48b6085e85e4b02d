// TEMPORARY placeholder until MeCouponSelectActivity comes into the build with the cabinet area
package cc.topop.oqishang.ui.mine.mecoupon.view

class MeCouponSelectActivity : androidx.appcompat.app.AppCompatActivity() {
    companion object {
        fun extraKey() = "coupon_condition"
        fun requestCode() = 0x3e9
    }
}
