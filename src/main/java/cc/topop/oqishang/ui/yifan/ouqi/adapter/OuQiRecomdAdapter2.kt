/*
 * Shows a mixed list of BlockTitle headings and Box cards, picking one of two layouts by each
 * item's class. Heading rows bind a title and register a see-more click. Box rows bind title,
 * price, favorite count and collect icon, and register a like click. getVisibleIds turns the
 * on-screen range into box ids, and updateBoxes writes fresh favorite state back into matching
 * rows and redraws them. Both methods shift by headerLayoutCount to move between view positions
 * and data indexes.
 */
package cc.topop.oqishang.ui.yifan.ouqi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.BlockTitle
import cc.topop.oqishang.bean.responsebean.Box
import cc.topop.oqishang.common.utils.ConvertUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import entity.MachineItem

/** A feed of 一番赏 boxes under block titles; like_layout collects a box, con_see_more opens a block. */
class OuQiRecomdAdapter2 : BaseQuickAdapter<MachineItem, BaseViewHolder>(R.layout.item_ouqi_box) {
    /**
     * Type 1 is a BlockTitle. Every other item class gets 0, the box layout.
     */
    override fun getDefItemViewType(position: Int): Int = if (data[position] is BlockTitle) 1 else 0

    /**
     * Type 1 inflates the heading layout. Any other type falls back to the base adapter's
     * inflation of item_ouqi_box.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == 1) BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ouqi_block_title, parent, false))
        else super.onCreateDefViewHolder(parent, viewType)

    override fun convert(helper: BaseViewHolder, item: MachineItem) {
        when (item) {
            is BlockTitle -> helper.setText(R.id.tv_block_title, item.title).addOnClickListener(R.id.con_see_more)
            is Box -> {
                // The price goes through ConvertUtil.convertPrice before the ￥ sign is prefixed.
                helper.setText(R.id.tv_content, item.title)
                    .setText(R.id.tv_cut_price, "￥" + ConvertUtil.convertPrice(item.price))
                    .setText(R.id.tv_like_num, item.favorite.toString())
                    .addOnClickListener(R.id.like_layout)
                // The icon is set in both branches because a recycled view keeps the previous
                // row's image.
                helper.getView<ImageView>(R.id.iv_like).setImageResource(
                    if (item.is_favorite) R.mipmap.oqs_icon_gacha_collect_selected else R.mipmap.oqs_icon_gacha_collect_normal
                )
            }
        }
    }

    /** Ids of the boxes on screen now, or null when the list is not laid out. */
    fun getVisibleIds(recyclerView: RecyclerView): List<Long>? {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        // Layout-manager positions count header views, so subtracting headerLayoutCount gives data
        // indexes. With one header and positions 0–5 visible, this yields -1..4.
        val first = manager.findFirstVisibleItemPosition() - headerLayoutCount
        val last = manager.findLastVisibleItemPosition() - headerLayoutCount
        // A negative last means no row is visible, or only headers are, including the -1 returned
        // when nothing is laid out.
        if (last < 0) return null
        // first is raised to 0 when headers show, and last + 1 is capped at data.size when footers
        // show; subList's end is exclusive. The Box filter drops heading rows.
        return data.subList(first.coerceAtLeast(0), (last + 1).coerceAtMost(data.size)).filterIsInstance<Box>().map { it.id }
    }

    /** Takes the fresh collect state of the listed boxes. */
    fun updateBoxes(boxes: List<Box>) {
        // Each fresh box is matched by id with a linear search. Ids no longer in the list are
        // skipped.
        boxes.forEach { fresh ->
            val index = data.indexOfFirst { it is Box && it.id == fresh.id }
            // Changes the existing Box in place, copying only the favorite count and flag.
            if (index >= 0) {
                (data[index] as Box).apply { favorite = fresh.favorite; is_favorite = fresh.is_favorite }
                // Adds headerLayoutCount back, because notify positions include header views.
                notifyItemChanged(index + headerLayoutCount)
            }
        }
    }
}
