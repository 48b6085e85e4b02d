package cc.topop.oqishang.bean.local.enumtype

/** Whether an achievement badge is won (server `type`). */
enum class AchieveType(val value: Int) {
    LOCKED(0),
    UNLOCKED(1);
}
