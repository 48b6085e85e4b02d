package cc.topop.oqishang.bean.responsebean

/** A task of the task center: done `current_times` of `total_times`; `status` see DayTaskType; `url` opens the task. */
data class Task(
    var id: Int = 0,
    var name: String? = null,
    var status: Int = 0,
    var current_times: Int? = null,
    var total_times: Int? = null,
    var prize: Prize? = null,
    var url: String? = null
) {
    data class Prize(var name: String? = null, var image: String? = null)
}
