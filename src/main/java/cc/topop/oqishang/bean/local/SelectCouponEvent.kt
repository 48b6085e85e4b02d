package cc.topop.oqishang.bean.local

import cc.topop.oqishang.bean.responsebean.Coupon
import cc.topop.oqishang.bean.responsebean.CouponCondition

/** Sent to and back from the coupon picker: `from` names the asking screen, `coupon` the choice. */
data class SelectCouponEvent(val from: String, val coupon: Coupon?, val condition: CouponCondition)
