package cc.topop.oqishang.bean.responsebean

/** Favorites and offers of flea-market products, by product id. */
data class FleaMarketMachineProductsExtra(var extra: List<Extra> = emptyList()) {
    data class Extra(
        var product_id: Long = 0,
        var is_favorite: Boolean = false,
        var favorite: Int = 0,
        var on_sales: Int = 0,
        var selling_price: Long = 0
    )
}
