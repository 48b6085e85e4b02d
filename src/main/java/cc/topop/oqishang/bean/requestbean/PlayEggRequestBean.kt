package cc.topop.oqishang.bean.requestbean

/** Buys `count` draws of a gacha machine, with an optional coupon. */
data class PlayEggRequestBean(var count: Int = 0, var coupon_id: Int? = null, var tradeNo: String? = null)
