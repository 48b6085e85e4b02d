package cc.topop.oqishang.bean.local.enumtype

/** Kind of a wallet record; `value` is the server's `action` (also the filter of the monthly log). */
enum class WalletActionType(val value: String, private val text: String) {
    DEPOSIT("deposit", "充值"),
    GACHA("gacha", "扭蛋"),
    SHOP("shop", "商城"),
    YIFAN("yifan", "欧气赏"),
    SELL("sell", "变卖"),
    POSTAGE("postage", "运费"),
    FLEA_MARKET("fleaMarket", "寄售"),
    REFUND("refund", "退款");

    fun getText(): String = text
}
