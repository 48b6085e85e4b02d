package cc.topop.oqishang.ui.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.common.utils.ConvertUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** Gacha machines in a list: title, price and collects; like_layout collects or uncollects one. */
class GachaCommonAdapter : BaseQuickAdapter<Machine, BaseViewHolder>(R.layout.item_gacha_all_common) {
    override fun convert(helper: BaseViewHolder, item: Machine) {
        helper.setText(R.id.tv_content, item.title)
            .setText(R.id.tv_cut_price, "￥" + ConvertUtil.convertPrice(item.price.toLong()))
            .setText(R.id.tv_like_num, item.favorite.toString())
            .addOnClickListener(R.id.like_layout)
        helper.getView<ImageView>(R.id.iv_like).setImageResource(
            if (item.is_favorite) R.mipmap.oqs_icon_gacha_collect_selected else R.mipmap.oqs_icon_gacha_collect_normal
        )
    }

    /** The machines whose rows are on screen now, or null when the list is not laid out. */
    fun getVisibleMachines(recyclerView: RecyclerView): ArrayList<Machine>? {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val first = manager.findFirstVisibleItemPosition() - headerLayoutCount
        val last = manager.findLastVisibleItemPosition() - headerLayoutCount
        if (first < 0 && last < 0) return null
        return ArrayList(data.subList(first.coerceAtLeast(0), (last + 1).coerceAtMost(data.size)))
    }

    /** The machines to refresh: those on screen, or all of them before the list is laid out. */
    fun toGachaList(recyclerView: RecyclerView): ArrayList<Machine> =
        getVisibleMachines(recyclerView) ?: ArrayList(data)
}
