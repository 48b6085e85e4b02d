package cc.topop.oqishang.bean.local.enumtype

/** Colour styles of the common button. */
enum class OqsCommonBtnType {
    TYPE_PINK,
    TYPE_ORANGE
}
