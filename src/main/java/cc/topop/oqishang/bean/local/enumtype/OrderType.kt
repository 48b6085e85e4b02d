package cc.topop.oqishang.bean.local.enumtype

/** What an order was bought through, by cabinet source type. */
enum class OrderType(val value: Int) {
    GACHA(1),
    SHOP(2),
    YIFAN(4);
}
