package cc.topop.oqishang.bean.local

/** The title row of a list block; `target_uri` is where "see more" leads. */
data class BlockTitle(val title: String? = null, val target_uri: String? = null)
