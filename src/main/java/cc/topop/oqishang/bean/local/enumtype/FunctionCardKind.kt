package cc.topop.oqishang.bean.local.enumtype

/** Kind of a function card. */
enum class FunctionCardKind(val value: Int) {
    DISCOUNT(1),
    FREE_POSTAGE(2);
}
