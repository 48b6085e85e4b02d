package cc.topop.oqishang.ui.eggcabinet.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.CabinetType
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.oqishang.ui.eggcabinet.view.holder.BaseCabinetViewHolder
import cc.topop.oqishang.ui.eggcabinet.view.holder.DontWantBuyViewHolder
import cc.topop.oqishang.ui.eggcabinet.view.holder.EggCabinetViewHolder2
import cc.topop.oqishang.ui.eggcabinet.view.holder.PlaceOrderViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The cabinet item grid. With no cabinet type it is the cabinet itself (lock icon, countdown,
 * trade badge); TYPE_DONT_WANT_BUY and TYPE_PLACE_ORDER give the ticking cells of the sell and
 * ship screens. Every item knows the page it came from, so the pages on screen can be asked again.
 */
class EggCabinetAdapter2 : BaseQuickAdapter<MultiItemEntity, BaseCabinetViewHolder>(R.layout.item_egg_cabinet) {
    private var cabinetType: CabinetType? = null

    fun setCabinetType(type: CabinetType?) {
        cabinetType = type
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseCabinetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(mLayoutResId, parent, false)
        return when (cabinetType) {
            CabinetType.TYPE_DONT_WANT_BUY -> DontWantBuyViewHolder(view)
            CabinetType.TYPE_PLACE_ORDER -> PlaceOrderViewHolder(view)
            else -> EggCabinetViewHolder2(view).apply { addOnClickListener(R.id.iv_lock) }
        }
    }

    /** The price by state first; the holder's bindItem then decides what shows. */
    override fun convert(helper: BaseCabinetViewHolder, item: MultiItemEntity) {
        val context = helper.itemView.context
        helper.choosePriceView(item as ProductsBean).text = helper.buildPriceText(context, item)
        helper.bindItem(context, item, null)
    }

    /** The pages of the items now on screen. */
    fun getVisiblePages(rv: RecyclerView): List<Int> {
        val lm = rv.layoutManager as? GridLayoutManager ?: return emptyList()
        val first = (lm.findFirstVisibleItemPosition() - headerLayoutCount).coerceAtLeast(0)
        val last = (lm.findLastVisibleItemPosition() - headerLayoutCount).coerceAtMost(data.size - 1)
        return (first..last).mapNotNull { (data[it] as? ProductsBean)?.pager }.distinct()
    }

    fun visiblePages(rv: RecyclerView): List<Number> = getVisiblePages(rv)

    /** Puts a page asked again in place of that page's items: changed ones redrawn, gone ones removed. */
    fun updateProducts(products: List<ProductsBean>, rv: RecyclerView) {
        val page = products.firstOrNull()?.pager ?: return
        val byId = products.associateBy { it.id }
        val old = data.filter { it is ProductsBean && it.pager == page && it.id !in byId }
        data.removeAll(old)
        data.replaceAll { if (it is ProductsBean) byId[it.id] ?: it else it }
        notifyDataSetChanged()
    }

    fun refreshVisibleProducts(products: List<ProductsBean>, rv: RecyclerView) = updateProducts(products, rv)
}
