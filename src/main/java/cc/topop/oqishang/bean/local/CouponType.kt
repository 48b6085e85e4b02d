package cc.topop.oqishang.bean.local

/** Coupon kinds the server sends in a coupon's `type`; any other value is an ordinary coupon (欧券). */
object CouponType {
    const val COUPON_EXCLUSIVE = 2
    const val COUPON_FREE_POSTAGE = 3
}
