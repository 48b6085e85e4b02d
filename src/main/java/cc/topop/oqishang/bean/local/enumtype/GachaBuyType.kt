package cc.topop.oqishang.bean.local.enumtype

/** Whether a gacha machine can be bought: not loaded yet, not open yet, or open. */
enum class GachaBuyType {
    TYPE_DEFALUT_NO_DATA,
    TYPE_NOT_OPEN_BUY,
    TYPE_OPEN_BUY
}
