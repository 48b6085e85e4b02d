package cc.topop.oqishang.bean.responsebean

/** A page of the points (小饼干) or energy log. */
data class GetFishPointDetailResponseBean(var logs: List<LogsEntity> = emptyList()) {
    /** A log line: `points` or, in the energy log, `quantity` gained (negative when spent); `create_at` in seconds. */
    data class LogsEntity(
        var showLogTitle: String = "",
        var points: Int = 0,
        var quantity: Int = 0,
        var create_at: Long = 0
    )
}
