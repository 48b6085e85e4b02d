package cc.topop.oqishang.bean.requestbean

/** Asks the price to pay for `quantity` of an item of `source_type`, with an optional coupon. */
data class SettlementRequest(var source_type: Int = 0, var quantity: Int = 0, var coupon_id: Long? = null)
