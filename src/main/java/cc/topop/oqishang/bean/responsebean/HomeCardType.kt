package cc.topop.oqishang.bean.responsebean

/** Kind of a home card; `value` is the server's `type`, and tells what the card's `detail` is. */
enum class HomeCardType(val value: String) {
    MACHINE("machine"),
    YIFAN("yifan");
}
