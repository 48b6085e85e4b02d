package cc.topop.oqishang.bean.local.enumtype

/** Kind of a points-store prize (the `type` of the prize detail). */
enum class PointsStoreTabType(val value: Int) {
    PRODUCT(1),
    COUPON(2);
}
