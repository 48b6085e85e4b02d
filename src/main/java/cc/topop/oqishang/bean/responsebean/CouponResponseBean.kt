package cc.topop.oqishang.bean.responsebean

/** The user's unused coupons. */
data class CouponResponseBean(var coupons: List<Coupon>? = null)
