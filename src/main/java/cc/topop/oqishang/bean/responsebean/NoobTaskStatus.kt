package cc.topop.oqishang.bean.responsebean

/** State of a new-user (新手) task. */
enum class NoobTaskStatus(val value: Int) {
    UNFINISHED(0),
    FINISHED(1),
    RECEIVED(2);
}
