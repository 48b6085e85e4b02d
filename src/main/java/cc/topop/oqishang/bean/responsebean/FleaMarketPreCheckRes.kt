package cc.topop.oqishang.bean.responsebean

/** Whether buying this deal costs an extra fee of `points` (小饼干). */
data class FleaMarketPreCheckRes(var is_need: Boolean = false, var points: Int = 0)
