package cc.topop.oqishang.bean.responsebean

/** An 一番赏 box in a list; `price` is per draw, in fen. */
data class Box(var id: Long = 0, var is_favorite: Boolean = false, var favorite: Int = 0, var title: String? = null, var price: Long = 0)
