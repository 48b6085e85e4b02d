package cc.topop.oqishang.bean.responsebean

/** Coupons usable for a purchase, and the one that takes off most. */
data class CouponValidList(var coupons: List<Coupon>? = null, var bestCoupon: Coupon? = null)
