package cc.topop.oqishang.bean.local.enumtype

/** Tabs of the order list; `type` is the tab position. */
enum class OrderStateType(val type: Int) {
    TYPE_WAIT_SHIP(0)
}
