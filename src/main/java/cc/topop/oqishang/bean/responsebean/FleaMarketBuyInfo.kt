package cc.topop.oqishang.bean.responsebean

/** What the flea-market buy popup shows of the deal being bought; prices in fen. */
data class FleaMarketBuyInfo(
    var image: String? = null,
    var product_name: String? = null,
    var source_name: String? = null,
    var free_shipping_quantity: Int = 0,
    var price: Long = 0,
    var state: Int = 0,
    var expire_time: Long = 0
)
