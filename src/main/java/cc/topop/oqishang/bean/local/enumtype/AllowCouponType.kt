package cc.topop.oqishang.bean.local.enumtype

/** Which purchases a coupon may be used for, by cabinet source type (0 any). */
enum class AllowCouponType(val value: Int) {
    ALL(0),
    GACHA(1),
    SHOP(2),
    YIFAN(4);
}
