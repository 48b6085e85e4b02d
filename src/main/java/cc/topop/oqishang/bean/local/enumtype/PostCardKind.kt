package cc.topop.oqishang.bean.local.enumtype

/** Kind of a circle post card. */
enum class PostCardKind(val value: Int) {
    TEXT(0),
    IMAGE(1),
    VIDEO(2);
}
