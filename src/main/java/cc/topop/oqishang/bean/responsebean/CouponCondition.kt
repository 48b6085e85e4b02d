package cc.topop.oqishang.bean.responsebean

import java.io.Serializable

/** What the coupon picker may offer: general coupons too, for a price (fen), for an item of a source type. */
data class CouponCondition(
    var allowCommon: Boolean? = null,
    var price: Int? = null,
    var sourceId: Long? = null,
    var allowSourceType: Int = 0
) : Serializable
