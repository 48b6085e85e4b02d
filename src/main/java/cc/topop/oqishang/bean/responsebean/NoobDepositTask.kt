package cc.topop.oqishang.bean.responsebean

/** A first-deposit task: deposit `require_gold` (fen) to get its prizes. */
data class NoobDepositTask(
    var task_name: String = "",
    var require_gold: Long = 0,
    var status: FirstDepositStatus? = null,
    var prize_items: List<NoobDepositTaskItem> = emptyList()
)
