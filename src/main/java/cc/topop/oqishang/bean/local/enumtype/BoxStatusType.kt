package cc.topop.oqishang.bean.local.enumtype

/** Sale state of an 一番赏 box. */
enum class BoxStatusType(val value: Int) {
    NOT_START(0),
    ON_SALE(1),
    SOLD_OUT(2);
}
