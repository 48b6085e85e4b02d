package cc.topop.oqishang.bean.local.enumtype

/** State of a 盲盒 (blind box). */
enum class MangHeStatus(val value: Int) {
    UNOPENED(0),
    OPENED(1);
}
