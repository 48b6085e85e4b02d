package cc.topop.oqishang.bean.local.enumtype

/** State of a raffle assist box. */
enum class AssistBoxStatus(val value: Int) {
    LOCKED(0),
    OPENABLE(1),
    OPENED(2);
}
