package cc.topop.oqishang.bean.local.enumtype

/** Frame drawn around a card. */
enum class EdgeType(val value: Int) {
    NONE(0),
    SILVER(1),
    GOLD(2);
}
