package cc.topop.oqishang.bean.responsebean

/** A seller's offer of a flea-market product; `price` in fen, `expire_time` in seconds. */
data class FleaMarketDealUser(
    var deal_id: Long = 0,
    var user: User? = null,
    var price: Long = 0,
    var state: Int = 0,
    var expire_time: Long = 0
)
