package cc.topop.oqishang.bean.responsebean

/** A product as the image viewer shows it. */
data class Product(
    var image: String? = null,
    var name: String? = null,
    var reserve: Boolean = false,
    var predict_info: String? = null,
    var sellable: Boolean = false,
    var free_shipping_quantity: Int = 0,
    var level_name: String? = null,
    var level_color: String? = null,
    var level_transparency_rate: Float? = null,
    var jp_costing: String? = null
)
