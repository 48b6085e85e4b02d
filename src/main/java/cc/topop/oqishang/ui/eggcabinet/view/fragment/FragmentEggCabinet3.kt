/*
 * Shows the user's toy cabinet as a paged three-column grid, and switches to a two-column
 * recommended list when the cabinet count is zero. Refresh, sort, filter and scroll actions all go
 * through loadCabinetList, which picks the cabinet or the recommend request from cabinetCount;
 * view-model LiveData observers then fill the two adapters. cabinetCount starts at -1 and is set
 * from the sticky "CABINET_COUNT_UPDATE" event, while the arrival of the filter config starts the
 * first list load. Protect and like taps store their target in protectRequest or likeItemPosition
 * so the answer observers can update that item, and local database LiveData pushes protect and
 * favorite changes back into the adapters.
 */
package cc.topop.oqishang.ui.eggcabinet.view.fragment

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.requestbean.ProtectRequestBean
import cc.topop.oqishang.bean.responsebean.CabinetCount
import cc.topop.oqishang.bean.responsebean.CabinetDetailProductResponse
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.ext.viewExt.visibleOrInvisible
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.DensityUtil
import cc.topop.oqishang.common.utils.GlobalUtils
import cc.topop.oqishang.common.utils.decoration.GridItemDecoration
import cc.topop.oqishang.data.db.AppDatabase
import cc.topop.oqishang.data.db.entity.GachaInfo
import cc.topop.oqishang.databinding.FragmentEggCabinetBinding
import cc.topop.oqishang.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.oqishang.ui.eggcabinet.view.EggSearchPop
import cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.oqishang.ui.eggcabinet.view.adapter.EggCabinetAdapter2
import cc.topop.oqishang.ui.fleamarket.view.PosterFragment
import cc.topop.oqishang.ui.home.adapter.GachaCommonAdapter
import cc.topop.oqishang.ui.mine.collection.model.CollectViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import cc.topop.oqishang.ui.widget.dialogfragment.CabinetDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The layout id defaults to fragment_egg_cabinet and is handed back by getLayoutId, so another
 * layout can be passed in if it still inflates into FragmentEggCabinetBinding.
 */
class FragmentEggCabinet3 constructor(@LayoutRes private val layoutId: Int = R.layout.fragment_egg_cabinet) :
    NewBaseVmFragment<EggCabinetViewModel, FragmentEggCabinetBinding>() {
    /**
     * Position from the last like tap; both collect-result observers update the recommend item at
     * this position, so a second tap before the first answer redirects that update.
     */
    private var likeItemPosition = 0
    private var clickedPosition = 0
    /** The last protect change sent; its answer is applied to the product with this id. */
    private var protectRequest: ProtectRequestBean? = null
    /**
     * Page index for recommend requests; reset to 0 on refresh and raised by one after each
     * recommend response, empty ones included.
     */
    private var recommendPage = 0
    private val recommendAdapter = GachaCommonAdapter()
    private val cabinetAdapter = EggCabinetAdapter2()
    private val collectViewModel = CollectViewModel()
    /**
     * -1 means no count has arrived yet, 0 selects the recommend path and any positive value
     * selects the cabinet path.
     */
    private var cabinetCount = -1

    private fun onCabinetItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only ProductsBean entries ask for detail; the answer arrives on cabinetDetailRes and
        // opens the detail dialog.
        val bean = cabinetAdapter.data[position]
        if (bean is EggCabinetResponseBean.ProductsBean) {
            getViewModel().getEggCabinetDetail(bean.id)
        }
    }

    private fun onCabinetProtectClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        clickedPosition = position
        when (view.id) {
            R.id.iv_lock -> {
                val bean = adapter.data[position] as EggCabinetResponseBean.ProductsBean
                // The request carries the inverted protect flag and is kept in protectRequest,
                // because the productRes observer applies it from there rather than from the
                // response.
                getViewModel().changeEggProtect(ProtectRequestBean(bean.id, !bean.isProtect).also { protectRequest = it })
            }
        }
    }

    private fun onRecommendItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val bean = recommendAdapter.data[position]
        // The cast assumes every recommend entry is a Machine.
        DIntent.showSwitchTwistEggDirectBuyActivity(requireContext(), (bean as Machine))
    }

    private fun onRecommendLikeClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.like_layout -> {
                likeItemPosition = position
                val bean = recommendAdapter.data[position] as Machine
                // Sends the inverted favorite flag; the add or delete result observer then changes
                // the stored count by one.
                collectViewModel.addOrDeleteGachaCollect(bean.id, !bean.is_favorite)
            }
        }
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onDontBuyClick(view: View) {
        openDontBuyActivity()
    }

    private fun onPlaceOrderClick(view: View) {
        openGoBuyActivity()
    }

    private fun onSearchClick(view: View) {
        // Dismissing the search popup runs refreshAll, which re-requests the visible cabinet pages
        // and, inside CabinetActivity, the count.
        EggSearchPop(requireContext()).showOqsPop(popupAnimation = PopupAnimation.ScaleAlphaFromCenter,
            dismissCallback = {
                refreshAll()
            })
    }

    private fun initListener() {
        // The back button is shown and wired only when the host is CabinetActivity.
        if (activity is CabinetActivity) {
            getBinding().ivBack.visible()
            getBinding().ivBack.setOnClickListener(this::onBackClick)
        }
        getBinding().btnDontWant.setOnClickListener(this::onDontBuyClick)
        getBinding().btnPlaceOrder.setOnClickListener(this::onPlaceOrderClick)
        getBinding().imgSearchEgg.setOnClickListener(this::onSearchClick)
        getBinding().ivMineToysStore.setOnClickListener {
            DIntent.showMyToysStoreActivity(it.context)
        }
    }

    private fun onRefreshCabinet(refreshLayout: RefreshLayout) {
        loadCabinetList(true)
    }

    private fun onLoadMoreCabinet(refreshLayout: RefreshLayout) {
        loadCabinetList(false)
    }

    private fun showCabinetDetailDialog(response: CabinetDetailProductResponse) {
        CabinetDialogFragment(requireContext(), response.product)
            .setCabinetDialogListener(object : CabinetDialogFragment.CabinetDialogListener {
                override fun onToGoDontBuy() {
                    openDontBuyActivity()
                }

                override fun onToGoPlaceOrder() {
                    openGoBuyActivity()
                }
            })
            .showOqsPop()
    }

    private fun handleCabinetList(bean: EggCabinetResponseBean, isMore: Boolean) {
        // The page advances on every response, empty ones too. Example: a refresh sets page 0, its
        // answer makes it 1, so the next load-more asks for page 1.
        setPage((getPage() + 1))

        if (isMore) {
            if (bean.products.isEmpty()) {
                // An empty load-more page stops further load-more and leaves the list as it is.
                getBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                return
            } else {
                getBinding().swipeRefreshLayout.finishLoadMore()

                cabinetAdapter.addData(bean.products)
                return
            }
        } else {
            getBinding().swipeRefreshLayout.finishRefresh()
            // The adapter gets its own mutable copy, which later addData calls append to.
            cabinetAdapter.setNewData(bean.products.toMutableList())
        }
    }

    private fun onCabinetCountChanged(count: CabinetCount) {
        // The expiry tip shows only when expire_count is above zero, but its text is refreshed on
        // every count.
        getBinding().tvCabinetPastDueTip.visibleOrGone(count.expire_count > 0)
        getBinding().tvCabinetPastDueTip.text = String.format(
            resources.getString(R.string.there_are_n_product_are_going_past_due_please_order),
            count.expire_count
        )
        // The -1 check skips the first count delivery, which the filter-config load already
        // handles, unless the cabinet is empty (that load may have gone to the cabinet path
        // first, and then only the recommend list is left). After that, the list reloads only
        // when the total really changed. refreshCount is false because this call was triggered
        // by a count update, and asking for the count again would loop.
        if (cabinetCount != count.all_count && (cabinetCount != -1 || count.all_count == 0)) {
            // Example: a first count of 5 is only stored; a later count of 6 reloads the cabinet.
            // A first count of 0 reloads at once, and since cabinetCount is then 0 the recommend
            // list is requested.
            cabinetCount = count.all_count
            loadCabinetList(true,false)
        }
        // Stored even when no reload happens, so the first delivery replaces -1 with the real
        // total.
        cabinetCount = count.all_count
        updateTitleAndButtons()
    }

    private fun onPublishSellSuccess(s: String) {
        PosterFragment(requireContext(), PosterFragment.PosterShowType.TYPE_SELL_SUCCESS).showOqsPop()
    }

    private fun onCancelSellFleamarket(s: String) {
        refreshAll()
    }

    private fun updateTitleAndButtons() {

        // The recommend list shows only for a count of exactly 0 on a high-level channel.
        getBinding().recommendRecycle.visibleOrGone(cabinetCount == 0 &&  ChannelUtils.isHightLevel())
        if (cabinetCount > 0) {
            getBinding().tvTitleLeft.text = "玩具柜 (${cabinetCount})"
        } else {
            getBinding().tvTitleLeft.text = "玩具柜"
            // With no products the cabinet adapter is emptied, so the empty view takes its place.
            cabinetAdapter.setNewData(emptyList())
        }
        val hasCabinet = cabinetCount > 0
        // Both order buttons are selected and clickable only with at least one product.
        getBinding().btnDontWant.isSelected = hasCabinet
        getBinding().btnDontWant.isClickable = hasCabinet
        getBinding().btnPlaceOrder.isSelected = hasCabinet
        getBinding().btnPlaceOrder.isClickable = hasCabinet
    }

    private fun updateHighLevelViews() {
        getBinding().btnDontWant.visibleOrGone(ChannelUtils.isHightLevel())
        // On other channels the store icon stays invisible but keeps its space, while the
        // don't-want button is removed from the layout.
        getBinding().ivMineToysStore.visibleOrInvisible(ChannelUtils.isHightLevel())
    }

    private fun bindAdapterListeners() {
        cabinetAdapter.setOnItemClickListener { adapter, view, position ->
            onCabinetItemClick(adapter, view, position)
        }
        cabinetAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCabinetProtectClick(adapter, view, position)
        }

        // A blank 50dp footer keeps the last grid row clear of the bottom; the recommend list gets
        // the same one.
        val tv2 = TextView(context)
        tv2.height = DensityUtil.dip2px(tv2.context, 50f)
        cabinetAdapter.addFooterView(tv2)

        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            onRecommendItemClick(adapter, view, position)
        }
        recommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            onRecommendLikeClick(adapter, view, position)
        }
        val tv = TextView(context)
        tv.height = DensityUtil.dip2px(tv.context, 50f)
        recommendAdapter.addFooterView(tv)
    }

    override fun getLayoutId(): Int = layoutId
    override fun initView(mViewBinding: FragmentEggCabinetBinding) {

        // Sort and filter changes store the new choice first, then reload from page 0 with a count
        // request.
        mViewBinding.cabinetSort.setSortListener {
            setSort(it)
            loadCabinetList(true)
        }
        mViewBinding.cabinetSort.setFilterListener {
            setFilterParams(it)
            loadCabinetList(true)
        }
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::onRefreshCabinet)
        mViewBinding.swipeRefreshLayout.setOnLoadMoreListener(this::onLoadMoreCabinet)

        mViewBinding.cabinetRecycle.layoutManager = GridLayoutManager(context, 3)
        mViewBinding.cabinetRecycle.adapter = cabinetAdapter
        cabinetAdapter.setEmptyView(DefaultEmptyView(requireContext()))
        mViewBinding.cabinetRecycle.addItemDecoration(
            GridItemDecoration.Builder(context)
                .size(DensityUtil.dip2px(context, 6f))
                .setDrawFirstTopLine(true)
                .color(resources.getColor(R.color.oqs_page_bg_color))
                .build()
        )
        mViewBinding.recommendRecycle.layoutManager = GridLayoutManager(context, 2)
        // The header is inflated without a parent, and the decoration below is built with
        // setHead(true) so it accounts for this header.
        recommendAdapter.addHeaderView(layoutInflater.inflate(R.layout.layout_egg_tuijian_header, null))
        mViewBinding.recommendRecycle.addItemDecoration(
            GridItemDecoration.Builder(context)
                .setHead(true)//添加头部
                .size(DensityUtil.dip2px(context, 6f))
                .color(requireContext().resources.getColor(R.color.oqs_page_bg_color))
                .build()
        )
        mViewBinding.recommendRecycle.adapter = recommendAdapter
        bindAdapterListeners()
        initListener()

        updateHighLevelViews()
    }

    /**
     * A refresh resets both page counters and, unless refreshCount is false, asks for a new count
     * whose answer may reload again through onCabinetCountChanged. The branch uses cabinetCount at
     * call time, so -1 still loads the cabinet path.
     */
    private fun loadCabinetList(isRefresh: Boolean, refreshCount: Boolean = true) {
        if (isRefresh) {
            setPage(0)
            recommendPage = 0

            if (refreshCount){
                getSharedViewModel().getMyCabinetCount()
            }
        }
        if (cabinetCount == 0) {
            getViewModel().getRecommendCabinetList(recommendPage)
        } else {
            getViewModel().getCabinetList(getPage(), getFilterParams())
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Every time the fragment becomes visible, the shown pages and the high-level views are
        // refreshed.
        refreshAll()
        updateHighLevelViews()
    }

    private fun refreshAll() {
        // This does not go back to page 0: each page the adapter reports as visible is
        // re-requested, and refreshCabinetListRes merges the answers in place.
        if (cabinetCount != 0) {
            getBinding().cabinetRecycle.run {
                val list = cabinetAdapter.getVisiblePages(this)
                list.forEach {
                    getViewModel().refreshCabinetList(it, getFilterParams())
                }
            }

        }
        if (activity is CabinetActivity) {
            // The count is re-requested only when the host is CabinetActivity.
            getSharedViewModel().getMyCabinetCount()
        }

    }

    override fun registerObserver(mViewModel: EggCabinetViewModel) {
        if (activity is CabinetActivity) {
            getSharedViewModel().getMyCabinetCount()
        }
        // The filter config is requested here; its observer sets the sort data, stores the current
        // sort and starts the first load without a count request, leaving the count to the bus
        // event.
        getSharedViewModel().getCabinetFilterConfig()
        getSharedViewModel().filterConfigRes.observe(this) {
            getBinding().cabinetSort.setSortFilterData(it)
            setSort(getBinding().cabinetSort.getCurSort())
            loadCabinetList(true, false)
        }

        // observeSticky also delivers a count posted before this observer was attached.
        LiveEventBus.get<Any>("CABINET_COUNT_UPDATE").observeSticky(this) {
            onCabinetCountChanged(it as CabinetCount)
        }

        mViewModel.cabinetListRes.observe(this) {
            handleCabinetList(it, false)
        }

        mViewModel.moreCabinetListRes.observe(this) {
            handleCabinetList(it, true)
        }

        mViewModel.cabinetDetailRes.observe(this) {
            showCabinetDetailDialog(it)
        }

        // The response body is not read. The product of the request sent, found again by id in
        // case the list changed meanwhile, takes the requested protect flag and is redrawn.
        mViewModel.productRes.observe(this) {
            val product = cabinetAdapter.data.firstOrNull { (it as? EggCabinetResponseBean.ProductsBean)?.id == protectRequest?.id }
                as? EggCabinetResponseBean.ProductsBean
            // If no product matches the stored id, nothing changes.
            product?.let {
                it.isProtect = protectRequest!!.protect
                cabinetAdapter.notifyItemChanged(cabinetAdapter.data.indexOf(it))

            }
        }

        mViewModel.recommendCabinetList.observe(this) {
            // A recommend refresh drops shop machines, saves the rest to the database, replaces
            // the list and moves recommendPage on. Example: a refresh sets it to 0, and this
            // answer makes it 1.
            getBinding().swipeRefreshLayout.finishRefresh()
            val list = GlobalUtils.filterShopMachine(it.machines)
            AppDatabase.gachaRepository().saveMachines(list,lifecycleScope)
            recommendAdapter.setNewData(list)
            recommendPage += 1
        }

        mViewModel.moreRecommendCabinetList.observe(this) {
            getBinding().swipeRefreshLayout.finishLoadMore()
            recommendPage += 1
            val list = GlobalUtils.filterShopMachine(it.machines)
            recommendAdapter.addData(list)
            AppDatabase.gachaRepository().saveMachines(list,lifecycleScope)
            // An empty filtered page stops further load-more, but recommendPage has already
            // advanced.
            if (list.isEmpty()) {
                getBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        collectViewModel.addCollectRes.observe(this) {
            // The count goes up by one locally and is written to the gacha database; the adapter
            // is not notified here.
            val item = recommendAdapter.getItem(likeItemPosition) as Machine
            item.favorite = item.favorite + 1
            item.is_favorite = true
            AppDatabase.gachaRepository().updateGachaInfo(lifecycleScope,GachaInfo(item.id.toString(),item.is_favorite, item.favorite))
        }

        collectViewModel.deleteCollectRes.observe(this) {
            // The count goes down by one, and the unliked state is saved the same way as for a
            // like.
            val item = recommendAdapter.getItem(likeItemPosition) as Machine
            item.favorite = item.favorite - 1
            item.is_favorite = false
            AppDatabase.gachaRepository().updateGachaInfo(lifecycleScope,
                GachaInfo(
                item.id.toString(),
                item.is_favorite,
                item.favorite))

        }

        //本地数据库观察
        observeLocalData()


        // The bus string is not used; any publish event shows the sell-success poster.
        LiveEventBus.get<Any>("PUBLISH_CABINET_FLEAMARKET").observe(this) {
            onPublishSellSuccess(it as String)
        }

        LiveEventBus.get<Any>("CANCEL_CABINET_FLEAMARKET").observe(this) {
            // Cancelling a flea-market sale refreshes the visible pages and, inside
            // CabinetActivity, the count.
            onCancelSellFleamarket(it as String)
        }

        getViewModel().refreshCabinetListRes.observe(this) {
            cabinetAdapter.updateProducts(it.products, getBinding().cabinetRecycle)
        }
    }

    private fun openDontBuyActivity() {
        DIntent.showDontBuyActivity(requireContext(), null)
    }

    private fun openGoBuyActivity() {
        DIntent.showGoBuyActivity(context, null)
    }

    private fun observeLocalData() {
        // Either repository may return null LiveData, and then that source is not observed.
        val data = AppDatabase.cabinetRepository().liveData()
        if (data != null) {
            data.observe(this) {
                // Only the first row of each emission is used, matched by id converted to Long
                // against the adapter items.
                val bean = it.firstOrNull()
                if (bean != null) {
                    val item =
                        cabinetAdapter.data.firstOrNull { (it as EggCabinetResponseBean.ProductsBean).id == bean.cabinet_id.toLong() }
                    if (item is EggCabinetResponseBean.ProductsBean) {
                        item.isProtect = bean.is_protect
                        val i = cabinetAdapter.data.indexOf(item)
                        cabinetAdapter.notifyItemChanged(i)
                    }
                }
            }
        }

        val gachaData = AppDatabase.gachaRepository().liveData()
        if (gachaData != null) {
            gachaData.observe(this) {
                val gachaInfo = it.firstOrNull()
                if(gachaInfo != null){
                    val item = recommendAdapter.data.firstOrNull { (it as Machine).id == gachaInfo.gacha_id.toLong() }
                    if(item is Machine){
                        item.favorite = gachaInfo.gacha_like_count
                        item.is_favorite = gachaInfo.gacha_like
                        // The recommend adapter has a header view, so the data index is shifted by
                        // headerLayoutCount. Example: with one header, data index 2 is adapter
                        // position 3.
                        val position = recommendAdapter.data.indexOf(item)+recommendAdapter.headerLayoutCount
                        recommendAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
