package cc.topop.oqishang.bean.requestbean

/** Names a flea-market product to favorite, or to ask the extra data of. */
data class FleaFavoriteRequest(var source_type: Int = 0, var source_id: Long = 0, var product_id: Long = 0)
