/*
 * Binds each Task to an item_task_center row showing the prize image, progress, title and prize
 * name. The row also has an action button whose label, colour and background follow the task
 * status. Taps on that button are not handled here. The button id is registered as a child click,
 * so the listener set on the adapter receives them together with the position.
 */
package cc.topop.oqishang.ui.mine.catchfish.view.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.DayTaskType
import cc.topop.oqishang.bean.responsebean.Task
import cc.topop.oqishang.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TaskCenterAdapter : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_task_center) {

    override fun convert(helper: BaseViewHolder, item: Task) {
        // The top divider and item_text are removed only for the row at layout position 1. Every
        // other row sets them visible again, which matters because rows are recycled.
        helper
                .setGone(R.id.view_top_ge, helper.layoutPosition == 1)
                .setGone(R.id.item_text, helper.layoutPosition == 1)
        LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_content), item.prize?.image ?: null)

        val tvFinish = helper.getView<TextView>(R.id.tv_finish_progress)
        // Null progress counts fall back to 0, so a task with neither count reads as 0 and 0 in
        // the finish_placeholder format.
        val format = mContext.getString(R.string.finish_placeholder).format(item.current_times?.toInt()
                ?: 0, item.total_times?.toInt() ?: 0)
        tvFinish.text = format
        val tvReward = helper.getView<TextView>(R.id.oqs_common_task_view)
        // The raw status is mapped through DayTaskType.buildType. A status matching none of the
        // three handled types leaves the button's text, colour and background as they were.
        when (DayTaskType.buildType(item.status)) {
            DayTaskType.TYPE_NOT_FINISHED -> {
                tvReward.setText(R.string.go_finish)
                tvReward.setTextColor(Color.parseColor("#63B8FF"))
                tvReward.setBackgroundResource(R.drawable.shape_bg_task_center_unfinish)
            }
            DayTaskType.TYPE_REWARD_RECEIVED -> {
                tvReward.setText(R.string.already_finish)
                tvReward.setTextColor(Color.parseColor("#AAAAAA"))
                tvReward.setBackgroundResource(R.drawable.shape_bg_task_center_received)
            }
            DayTaskType.TYPE_HAVE_REWARD -> {
                tvReward.setText(R.string.get_reward)
                tvReward.setTextColor(Color.parseColor("#FF9A0F"))
                tvReward.setBackgroundResource(R.drawable.shape_bg_task_center_finish)
            }
            else -> {
            }
        }

        helper.addOnClickListener(R.id.oqs_common_task_view)
        helper
                .setText(R.id.tv_title, item.name)
                .setVisible(R.id.view_bottom_ge, helper.adapterPosition != data.size)
                .setText(R.id.tv_plus_cookie, mContext.getString(R.string.plus_placeholder).format(item.prize?.name
                        ?: null))
    }
}
