package cc.topop.oqishang.bean.responsebean

/** Kind of task list (the `type` of the task list request). */
enum class TaskType(val value: Int) {
    DAILY(1),
    NOOB(2);
}
