package cc.topop.oqishang.bean.local.enumtype

/** What the cabinet picking screen is for: placing a shipping order or selling (不想要了). */
enum class CabinetType(val type: Int) {
    TYPE_PLACE_ORDER(0),
    TYPE_DONT_WANT_BUY(1);

    companion object {
        fun buildType(type: Int): CabinetType = values().firstOrNull { it.type == type } ?: TYPE_PLACE_ORDER
    }
}
