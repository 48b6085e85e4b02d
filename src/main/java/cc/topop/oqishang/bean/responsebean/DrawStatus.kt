package cc.topop.oqishang.bean.responsebean

/** Whether the new-user (新手) draw has been made. */
enum class DrawStatus(val value: Int) {
    NOT_DRAWN(0),
    DRAWN(1);
}
