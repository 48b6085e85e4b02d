package cc.topop.oqishang.bean.responsebean

/** An 一番赏 box of a classified list; `price` is per ticket, in fen, and `residue_quantity` the tickets left. */
data class OuQiClassifyBox(
    var id: Long = 0, var is_favorite: Boolean = false, var favorite: Int = 0,
    var title: String? = null, var price: Long = 0, var residue_quantity: Int = 0
)
