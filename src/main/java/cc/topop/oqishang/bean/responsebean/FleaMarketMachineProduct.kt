package cc.topop.oqishang.bean.responsebean

/** A product on the flea market; prices in fen. */
data class FleaMarketMachineProduct(
    var source_type: Int = 0,
    var source_id: Long = 0,
    var product_id: Long = 0,
    var image: String? = null,
    var product_name: String? = null,
    var source_name: String? = null,
    var cost: Long = 0,
    var reserve: Boolean = false,
    var predict_info: String? = null,
    var allow_sell: Boolean = false,
    var free_shipping_quantity: Int? = null,
    var is_favorite: Boolean = false,
    var favorite: Int = 0,
    var on_sales: Int = 0,
    var selling_price: Long = 0
)
