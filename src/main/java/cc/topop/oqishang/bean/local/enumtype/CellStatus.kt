package cc.topop.oqishang.bean.local.enumtype

/** State of a cell of a box grid. */
enum class CellStatus(val value: Int) {
    CLOSED(0),
    OPENED(1);
}
