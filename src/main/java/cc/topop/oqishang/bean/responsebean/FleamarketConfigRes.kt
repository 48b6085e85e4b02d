package cc.topop.oqishang.bean.responsebean

/**
 * The user's flea-market buying limits: blacklisted users may not buy; whitelisted ones are held
 * to the price limits of their level range, per item and in total (`total_cost` so far). Fen.
 */
data class FleamarketConfigRes(
    var is_blacklist: Boolean = false,
    var is_whitelist: Boolean = false,
    var total_cost: Long = 0,
    var price_limit: List<PriceLimit> = emptyList()
) {
    data class PriceLimit(var start_level: Int = 0, var end_level: Int = 0, var total_limit: Long = 0, var per_limit: Long = 0)
}
