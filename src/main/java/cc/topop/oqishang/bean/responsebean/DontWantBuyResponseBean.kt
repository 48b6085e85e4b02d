package cc.topop.oqishang.bean.responsebean

/** What selling items back gave: money (fen) and energy. */
data class DontWantBuyResponseBean(var total_worth: Long = 0, var total_luck: Int = 0)
