/*
 * Builds one line per prize and shows them in a TipsPop with an empty cancel text.
 */
package cc.topop.oqishang.ui.noob.view

import android.app.Activity
import cc.topop.oqishang.bean.responsebean.NoobDepositTask
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.ui.pop.TipsPop

/** Tells what a received first-deposit task gave. */
class NoobResultDialog {
    fun showResult(task: NoobDepositTask, activity: Activity) {
        // For example, prizes A with quantity 2 and B with quantity 1 give "A ×2\nB ×1".
        val prizes = task.prize_items.joinToString("\n") { "${it.item_title} ×${it.quantity}" }
        TipsPop(activity, title = "领取成功", centerMsg = "${task.task_name}奖励已发放：\n$prizes", cancelText = "").showOqsPop()
    }
}
