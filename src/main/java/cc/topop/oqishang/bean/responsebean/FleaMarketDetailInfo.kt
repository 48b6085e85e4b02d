package cc.topop.oqishang.bean.responsebean

/** A flea-market product in detail, with what sharing it sends. */
data class FleaMarketDetailInfo(
    var product: FleaMarketMachineProduct = FleaMarketMachineProduct(),
    var share_data: ShareData? = null
)
