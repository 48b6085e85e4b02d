package cc.topop.oqishang.ui.search.view.fragment.searchNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.requestbean.FleaMarketBuyRequest
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProduct
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProducts
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.databinding.LayoutCommonRecyviewBinding
import cc.topop.oqishang.ui.search.model.SearchViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The 寄售 tab of the search: flea-market products on sale whose name holds the query, with their
 * lowest price; a tap opens the product's buy page. A query given before the tab shows is run
 * when it first shows.
 */
class PostSaleSellSearchListFragment : Fragment(), SearchAction {
    private var binding: LayoutCommonRecyviewBinding? = null
    private val model by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }
    private var query = ""
    private var page = 0

    val adapter = object : BaseQuickAdapter<FleaMarketMachineProduct, BaseViewHolder>(R.layout.item_flea_search) {
        override fun convert(helper: BaseViewHolder, item: FleaMarketMachineProduct) {
            helper.setText(R.id.tv_name, item.product_name ?: "")
                .setText(R.id.tv_source, "在售${item.on_sales}件")
                .setText(R.id.tv_price, "￥${ConvertUtil.convertPrice(item.selling_price)}起")
            LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_content), item.image)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutCommonRecyviewBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(DefaultEmptyView(requireContext()))
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                DIntent.showPostSaleBuyActivity(requireContext(), FleaMarketBuyRequest(it.source_id, it.source_type, it.product_id))
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { search(query, false) }
        binding.swipeRefreshLayout.setOnLoadMoreListener { search(query, true) }
        model.fleaSearchRes.observe(viewLifecycleOwner) { show(it, false) }
        model.moreFleaSearchRes.observe(viewLifecycleOwner) { show(it, true) }
        if (query.isNotBlank()) search(query, false)
        return binding.root
    }

    override fun search(query: String, isMore: Boolean) {
        this.query = query
        if (!isMore) page = 0
        if (binding != null) model.searchFleaMarket(query, page)
    }

    private fun show(res: FleaMarketMachineProducts, more: Boolean) {
        val refresh = binding?.swipeRefreshLayout ?: return
        page++
        if (!more) {
            refresh.finishRefresh()
            adapter.setNewData(res.products)
        } else if (res.products.isEmpty()) refresh.finishLoadMoreWithNoMoreData()
        else {
            refresh.finishLoadMore()
            adapter.addData(res.products)
        }
    }
}
