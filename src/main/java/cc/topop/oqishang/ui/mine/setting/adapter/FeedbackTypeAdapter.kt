package cc.topop.oqishang.ui.mine.setting.adapter

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.FeedbackType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** One row per feedback or report type; a tap on the row reaches the item-child click listener. */
class FeedbackTypeAdapter : BaseQuickAdapter<FeedbackType, BaseViewHolder>(R.layout.item_feedback_type) {
    override fun convert(helper: BaseViewHolder, item: FeedbackType) {
        helper.setText(R.id.view_feedback_item, item.name).addOnClickListener(R.id.view_feedback_item)
    }
}
