package cc.topop.oqishang.bean.responsebean

/** Notes the server shows before buying, recharging (`deposit`) and posting (`circle`). */
data class TipsConfig(
    var gacha_before_buy: String? = null,
    var shop_before_buy: String? = null,
    var shop_before_reserve: String? = null,
    var ichiban_before_buy: String? = null,
    var circle: String? = null,
    var deposit: String? = null
)
