package cc.topop.oqishang.bean.local.enumtype

/** Length of a VIP (欧卡) card. */
enum class VipCardType(val value: Int) {
    MONTH(1),
    SEASON(2),
    YEAR(3);
}
