package cc.topop.oqishang.bean.responsebean

/** A page of flea-market products. */
data class FleaMarketMachineProducts(var products: List<FleaMarketMachineProduct> = emptyList())
