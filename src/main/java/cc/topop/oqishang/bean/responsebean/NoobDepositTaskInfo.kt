package cc.topop.oqishang.bean.responsebean

/** The first-deposit (新手充值) tasks: whether the user has deposited and taken the reward. */
data class NoobDepositTaskInfo(
    var is_deposit: Boolean = false,
    var is_received: Boolean = false,
    var tasks: List<NoobDepositTask> = emptyList()
)
