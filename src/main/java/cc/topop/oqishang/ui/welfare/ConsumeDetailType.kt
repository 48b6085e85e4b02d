package cc.topop.oqishang.ui.welfare

/** Which records a consume-detail list shows: COIN_TYPE is the wallet (coin) log. */
enum class ConsumeDetailType {
    COIN_TYPE
}
