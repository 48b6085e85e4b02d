/*
 * A search tab whose query arrives through SearchAction.search and is stored. The base fragment's
 * onRefresh drives loadData with getPage, and the observer hands each page to showPage on the
 * adapter. Before the view exists, search only stores the query and initView runs it later. A
 * blank query never sends a request.
 */
package cc.topop.oqishang.ui.search.view.fragment.searchNew

import android.widget.ImageView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.requestbean.FleaMarketBuyRequest
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProduct
import cc.topop.oqishang.common.ext.showPage
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.oqishang.ui.base.view.fragment.core.NewBaseRecyFilterFragment
import cc.topop.oqishang.ui.search.model.SearchViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The 寄售 tab of the search: flea-market products on sale whose name holds the query, with their
 * lowest price; a tap opens the product's buy page. A query given before the tab has its view
 * runs as soon as the view exists.
 */
class PostSaleSellSearchListFragment : NewBaseRecyFilterFragment<SearchViewModel, LayoutCommonRecycleFilterBinding>(), SearchAction {
    private var query = ""

    private val products = object : BaseQuickAdapter<FleaMarketMachineProduct, BaseViewHolder>(R.layout.item_flea_search) {
        override fun convert(helper: BaseViewHolder, item: FleaMarketMachineProduct) {
            helper.setText(R.id.tv_name, item.product_name ?: "")
                .setText(R.id.tv_source, "在售${item.on_sales}件")
                .setText(R.id.tv_price, "￥${ConvertUtil.convertPrice(item.selling_price)}起")
            LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_content), item.image)
        }
    }

    /**
     * isMore is ignored, so every call restarts from the first page. view is null before
     * onCreateView and after the view is destroyed; in those states the query is only kept.
     */
    override fun search(query: String, isMore: Boolean) {
        this.query = query
        if (view != null) onRefresh()
    }

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        if (query.isNotBlank()) onRefresh()
    }

    override fun createAdapter() = products.apply {
        setEmptyView(DefaultEmptyView(requireContext()))
        setOnItemClickListener { _, _, position ->
            getItem(position)?.let {
                // The buy page gets a request built from the product's source id, source type and
                // product id.
                DIntent.showPostSaleBuyActivity(requireContext(), FleaMarketBuyRequest(it.source_id, it.source_type, it.product_id))
            }
        }
    }

    override fun loadData() {
        if (query.isNotBlank()) getViewModel().searchFleaMarket(query, getPage())
    }

    override fun initListener() {
        getViewModel().fleaSearchRes.observe(this) { showPage(products, it.products) }
    }
}
