package cc.topop.oqishang.bean.requestbean

/** Buys a flea-market deal through the `provider` pay channel. */
data class FleaMarketTradeRequest(var deal_id: Long = 0, var provider: String = "")
