package cc.topop.oqishang.bean.local.enumtype

/** A task's `status`: not done, done with a reward to take, reward taken. */
enum class DayTaskType(val status: Int) {
    TYPE_NOT_FINISHED(0),
    TYPE_HAVE_REWARD(1),
    TYPE_REWARD_RECEIVED(2);

    companion object {
        fun buildType(status: Int?): DayTaskType? = values().firstOrNull { it.status == status }
    }
}
