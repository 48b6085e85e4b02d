package cc.topop.oqishang.bean.local.enumtype

/** State of the user's VIP (欧卡) card. */
enum class VipCardStatus(val value: Int) {
    NOT_OPEN(0),
    VALID(1),
    EXPIRED(2);
}
