package cc.topop.oqishang.bean.local.enumtype

/** Tabs of the search screen (扭蛋, 欧气赏, 寄售); `pos` is the tab position. */
enum class SearchTabType(val pos: Int) {
    TYPE_FASHION(0),
    TYPE_OUQI(1),
    TYPE_FLEA_MARKET(2);

    companion object {
        fun buildType(pos: Int): SearchTabType = values().firstOrNull { it.pos == pos } ?: TYPE_FASHION
    }
}
