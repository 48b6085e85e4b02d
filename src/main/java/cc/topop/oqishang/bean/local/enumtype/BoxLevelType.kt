package cc.topop.oqishang.bean.local.enumtype

/** Prize level of an 一番赏 box: ordinary prizes, the First prize and the Last prize. */
enum class BoxLevelType(val value: Int) {
    NORMAL(0),
    FIRST(1),
    LAST(2);
}
