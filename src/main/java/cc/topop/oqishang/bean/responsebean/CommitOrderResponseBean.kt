package cc.topop.oqishang.bean.responsebean

/** The shipping order made; `id` is its number. */
data class CommitOrderResponseBean(var id: Long = 0)
