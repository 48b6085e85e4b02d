package cc.topop.oqishang.bean.requestbean

import java.io.Serializable

/** The flea-market product the buy screen shows. */
data class FleaMarketBuyRequest(var sourceId: Long = 0, var sourceType: Int = 0, var productId: Long = 0) : Serializable
