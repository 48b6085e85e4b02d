package cc.topop.oqishang.bean.responsebean

/** The price to pay (fen), after the coupon in `couponDetail` if one applies. */
data class SettlementResponse(var real_cost: Long = 0, var couponDetail: Coupon? = null)
