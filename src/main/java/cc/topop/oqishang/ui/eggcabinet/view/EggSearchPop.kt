/*
 * A full-screen popup that searches cabinet products by keyword and shows paged results in a
 * three-column grid with pull-to-refresh and load-more. onCreate binds the layout, initView wires
 * views and listeners, then registerObservers subscribes to the view model's LiveData, the cabinet
 * info table and two bus events. Search responses go through handleSearchResult, which replaces or
 * appends adapter data and advances searchPage. Tapping a lock sends a protect request; its
 * response writes the toggled state to the database, whose observer then updates the matching row.
 * keyword and searchPage are shared by searching, refreshing visible pages and the navigation
 * buttons.
 */
package cc.topop.oqishang.ui.eggcabinet.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.requestbean.ProtectRequestBean
import cc.topop.oqishang.bean.responsebean.CabinetDetailProductResponse
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.isNotVisible
import cc.topop.oqishang.common.ext.viewExt.setPaddingTop
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.AppActivityManager
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.DensityUtil
import cc.topop.oqishang.common.utils.KeyBoardUtils
import cc.topop.oqishang.common.utils.SystemBarUtils
import cc.topop.oqishang.common.utils.SystemUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.common.utils.decoration.GridItemDecoration
import cc.topop.oqishang.data.db.AppDatabase
import cc.topop.oqishang.data.db.entity.CabinetInfo
import cc.topop.oqishang.databinding.LayoutEggsearchActivityBinding
import cc.topop.oqishang.ui.eggcabinet.view.adapter.EggCabinetAdapter2
import cc.topop.oqishang.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import cc.topop.oqishang.ui.widget.dialogfragment.CabinetDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.FullScreenPopupView
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 扭蛋柜搜索页面
 */
class EggSearchPop(conste: Context) : FullScreenPopupView(conste) {
    private val adapter = EggCabinetAdapter2()
    /**
     * Index of the last tapped lock icon; the productRes observer reads the adapter item at this
     * index, so it must still point at that item when the response arrives.
     */
    private var clickedPosition: Int = 0
    /**
     * Constructed directly rather than through a provider, so each popup instance gets its own
     * view model.
     */
    private val viewModel = EggCabinetViewModel()
    /**
     * Page to request next: a fresh search resets it to 0, and each response increments it, e.g. a
     * search requests page 0, its result makes it 1, and load-more then requests page 1.
     */
    private var searchPage = 0
    /**
     * Trimmed text of the last submitted search; while it stays empty, closing the keyboard
     * dismisses the popup.
     */
    private var keyword = ""

    /**
     * Assigned in onCreate before anything else reads it.
     */
    private lateinit var binding: LayoutEggsearchActivityBinding

    /**
     * Every observer uses this popup as its lifecycle owner, so each subscription follows the
     * popup's lifecycle.
     */
    private fun registerObservers() {
        viewModel.apply {
            searchaCabinetListRes.observe(this@EggSearchPop) {
                handleSearchResult(it, false)
            }
            moreSearchCabinetListRes.observe(this@EggSearchPop) {
                handleSearchResult(it, true)
            }
            cabinetDetailRes.observe(this@EggSearchPop) {
                showCabinetDetailDialog(it)
            }
            // The response body is not read; the item at clickedPosition is saved with isProtect
            // negated, which is the state the request asked for.
            productRes.observe(this@EggSearchPop) {
                (adapter.data[clickedPosition] as EggCabinetResponseBean.ProductsBean).apply {
                    AppDatabase.cabinetInfoRepository().saveCabinetInfo(
                        lifecycleScope,
                        CabinetInfo(
                            id.toString(),
                            !isProtect,
                            isSelling
                        )
                    )
                }

            }
            // Only the first row of the emitted list is applied: its cabinet_id is parsed to a
            // Long, matched against product ids, and just that row is redrawn.
            AppDatabase.cabinetInfoRepository().cabinetInfos()?.observe(this@EggSearchPop) { list ->
                val item =
                    list.firstOrNull() ?: return@observe

                adapter.data
                    .find { (it as EggCabinetResponseBean.ProductsBean).id == item.cabinet_id.toLong() }
                    ?.let { it as? EggCabinetResponseBean.ProductsBean }
                    ?.let {
                        it.isProtect = item.is_protect
                        adapter.notifyItemChanged(adapter.data.indexOf(it))
                    }
            }
            // Every time the current activity reaches RESUMED again, the visible pages are
            // re-requested so their items reflect changes made elsewhere, until this popup is
            // dismissed.
            AppActivityManager.currentActivity()?.let { activity ->
                lifecycleScope.launch {
                    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        refreshVisibleEggs()
                    }
                }
            }
            // Results for re-requested pages update the items on screen in place, without touching
            // searchPage or the rest of the list.
            refreshSearchCabinetListRes.observe(this@EggSearchPop) {
                adapter.refreshVisibleProducts(
                    it.getProducts(),
                    binding.eggSearchRecy
                )
            }

        }
        // After an order is committed or a purchase succeeds elsewhere, the search reruns from
        // page 0; the keys must match the strings the senders post.
        LiveEventBus.get<String>("COMMIT_CABINET_ORDER")
            .observe(this) { onCommitCabinetOrder(it) }
        LiveEventBus.get<String>("BUY_CABINET_SUCCESS")
            .observe(this) { onBuyCabinetSuccess(it) }
    }

    private fun onCommitCabinetOrder(it: String?) {
        search(false)
    }

    private fun onBuyCabinetSuccess(it: String?) {
        search(false)
    }

    private fun onBackClick(v: View) {
        dismiss()
    }

    /**
     * The keyboard mask shows only while the keyboard is open; closing it before any result is
     * shown, with no keyword, closes the popup.
     */
    private fun onKeyboardChanged(opened: Boolean, keyboardHeight: Int) {
        binding.keyboardMask.visibleOrGone(opened)
        if (!opened) {
            if (binding.searchMask.isNotVisible() && keyword.isEmpty()) {
                dismiss()
            }
        }
    }

    /**
     * Enter and the search key are consumed on both actions so the field inserts no newline, but
     * the search runs only on the non-UP event, once per press; other keys pass through.
     */
    private fun onSearchKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER || KeyEvent.KEYCODE_SEARCH == event.getKeyCode())) {
            if (event.action == KeyEvent.ACTION_UP) {
                return true
            }
            // keyword is overwritten before the blank check, so submitting blank text clears it
            // and a later keyboard close can dismiss the popup.
            keyword = binding.etSearch.text.toString().trim()
            if (keyword.isNotBlank()) {
                search(false)
            } else {
                ToastUtils.showShortToast("请输入关键字")
            }
            return true
        }
        return false


    }

    private fun onClearClick(v: View) {
        binding.etSearch.setText("")
    }

    /**
     * Tapping outside the field hides the keyboard, and if no search result has been shown yet,
     * also closes the popup.
     */
    private fun onKeyboardMaskClick(v: View) {
        KeyboardUtil.hideKeyboard(binding.etSearch)
        if (binding.searchMask.visibility != View.VISIBLE) dismiss()
    }

    private fun onSearchClick(v: View) {
        keyword = binding.etSearch.text.toString().trim()
        if (keyword.isNotBlank()) {
            search(false)
        } else {
            ToastUtils.showShortToast("请输入关键字")
        }
    }

    private fun onDontWantClick(v: View) {
        DIntent.showDontBuyActivity(context, keyword)
    }

    private fun onPlaceOrderClick(v: View) {
        DIntent.showGoBuyActivity(context, keyword)
    }

    private fun onRefreshAction(it: RefreshLayout) {
        search(false)
    }

    private fun onLoadMoreAction(it: RefreshLayout) {
        search(true)
    }

    /**
     * Only product items fetch details; the response opens the dialog through the cabinetDetailRes
     * observer.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.data?.get(position)
        if (bean is EggCabinetResponseBean.ProductsBean) {
            viewModel.getEggCabinetDetail(bean.id.toLong())
        }
    }

    /**
     * Only the lock icon reacts: it records the position for the productRes observer and requests
     * the opposite of the item's current isProtect.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_lock) {
            clickedPosition = position
            when (view.id) {
                R.id.iv_lock -> {
                    val bean = adapter.data[position] as EggCabinetResponseBean.ProductsBean
                    viewModel.changeEggProtect(
                        ProtectRequestBean(
                            bean.id,
                            !bean.isProtect
                        )
                    )
                }
            }
        }
    }

    /**
     * Both dialog callbacks open the same pages as the bottom buttons, carrying the current
     * keyword.
     */
    private fun showCabinetDetailDialog(it: CabinetDetailProductResponse) {
        showOqsPop(
            CabinetDialogFragment(context, it.product)
                .setCabinetDialogListener(object : CabinetDialogFragment.CabinetDialogListener {
                    override fun onToGoDontBuy() {
                        DIntent.showDontBuyActivity(context, keyword)
                    }

                    override fun onToGoPlaceOrder() {
                        DIntent.showGoBuyActivity(context, keyword)
                    }

                }),
        )
    }

    /**
     * The first response of any kind reveals the result area, empty view and bottom buttons and
     * enables refresh and load-more, which initView disabled.
     */
    private fun handleSearchResult(it: EggCabinetResponseBean, isloadMore: Boolean) {
        if (binding.searchMask.isNotVisible()) {
            binding.searchMask.visible()
            adapter.emptyView.visible()
            binding.bottomBtnLayout.visible()
            binding.eggSearchRefsh.setEnableLoadMore(true)
            binding.eggSearchRefsh.setEnableRefresh(true)
        }
        // Incremented for both kinds of response, so after page 0 loads, the next load-more
        // requests page 1.
        searchPage++
        if (isloadMore) {
            // An empty page switches the footer to the no-more-data state, e.g. if page 2 returns
            // nothing, load-more stops there.
            if (it.getProducts().isEmpty()) {
                binding.eggSearchRefsh.finishLoadMoreWithNoMoreData()
            } else {
                binding.eggSearchRefsh.finishLoadMore()
            }
            adapter.addData(it.getProducts().toList())
        } else {
            binding.eggSearchRefsh.finishRefresh()
            adapter.setNewData(it.getProducts() as List<MultiItemEntity>)
            // The bottom buttons are selectable and clickable only when the fresh search returned
            // at least one product.
            val hasData = it.getProducts().isNotEmpty()
            binding.ivDontWant.isSelected = hasData
            binding.ivDontWant.isClickable = hasData
            binding.ivPlaceOrderShip.isSelected = hasData
            binding.ivPlaceOrderShip.isClickable = hasData
        }
    }

    /**
     * The adapter reports which page numbers the on-screen items came from, and each is
     * re-requested with the current keyword.
     */
    private fun refreshVisibleEggs() {
        adapter.visiblePages(binding.eggSearchRecy).forEach {
            viewModel.refreshSearchaEggCabinet(keyword, it.toInt())
        }
    }


    /**
     * A load-more keeps searchPage; any other search restarts at page 0 and hides the keyboard
     * before requesting.
     */
    private fun search(isloadMore: Boolean) {
        if (keyword.isNotBlank()) {
            if (!isloadMore) {
                searchPage = 0
            }
            KeyboardUtil.hideKeyboard(binding.etSearch)
            viewModel.searchaEggCabinet(keyword, searchPage)
        } else {
            binding.eggSearchRefsh.finishRefresh()
            binding.eggSearchRefsh.finishLoadMore()
        }
    }

    private fun initView() {
        binding.apply {
            // The popup is full screen, so the top bar is pushed below the status bar.
            conTopContainer.setPaddingTop(SystemBarUtils.getStatusBarHeight(context))
            eggSearchRecy.layoutManager = GridLayoutManager(context, 3)
            eggSearchRecy.addItemDecoration(
                GridItemDecoration.Builder(context)
                    .size(DensityUtil.dip2px(context, 6f))
                    .setDrawFirstTopLine(true)
                    .color(resources.getColor(R.color.oqs_page_bg_color))
                    .build()
            )
            // A blank 50dp footer adds space below the last row of results.
            val footer = TextView(context).apply {
                height = DensityUtil.dip2px(context, 50f)
            }
            adapter.addFooterView(footer)
            // The empty view is attached but hidden until the first result arrives.
            adapter.emptyView = DefaultEmptyView(context)
            adapter.emptyView?.gone()
            eggSearchRecy.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(
                    adapter,
                    view,
                    position
                )
            }
            adapter.setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
            ivBack.setOnClickListener {
                onBackClick(it)
            }
            KeyBoardUtils(activity).addSoftKeyboardChangedListener { isOpen, keyboardHeight ->
                onKeyboardChanged(isOpen, keyboardHeight)
            }
            // The keyboard opens immediately so the user can type at once.
            SystemUtils.showKeyBoard(etSearch)
            etSearch.setOnKeyListener { v, keyCode, event -> onSearchKey(v, keyCode, event) }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows only while the field holds non-blank text.
                    binding.clearImg.visibleOrGone(!s?.toString().isNullOrBlank())
                }

            })
            clearImg.setOnClickListener {
                onClearClick(it)
            }
            keyboardMask.setOnClickListener { onKeyboardMaskClick(it) }
            tvSearch?.setOnClickListener { onSearchClick(it) }
            ivDontWant?.setOnClickListener { onDontWantClick(it) }
            ivPlaceOrderShip?.setOnClickListener { onPlaceOrderClick(it) }
            // Refresh and load-more stay off until handleSearchResult enables them, so no page can
            // be requested before a first search.
            eggSearchRefsh.setEnableLoadMore(false)
            eggSearchRefsh.setEnableRefresh(false)
            eggSearchRefsh.setOnRefreshListener { onRefreshAction(it) }
            eggSearchRefsh.setOnLoadMoreListener { onLoadMoreAction(it) }
        }
        // keyword starts empty, so if nothing is submitted before the popup resumes, this call
        // only finishes the refresh indicators.
        if (AppActivityManager.currentActivity() != null) {
            lifecycleScope.launchWhenResumed {
                search(false)
            }
        }
    }

    /**
     * The order matters: both initView and the observers use binding, and observers registered
     * after initView find the views already configured.
     */
    override fun onCreate() {
        super.onCreate()
        binding = LayoutEggsearchActivityBinding.bind(popupImplView)
        initView()
        registerObservers()
    }

    /**
     * The layout that XPopup inflates into popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_eggsearch_activity
    }
}
