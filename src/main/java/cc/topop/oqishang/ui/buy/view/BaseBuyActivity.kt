/*
 * Shows the user's egg cabinet products in a three-column grid and lets them pick items either to
 * place an order or to sell, depending on the cabinetType read from the intent; subclasses act on
 * the pick in onOkClick. Loading runs as a chain: loadData requests one page, the observed
 * response reaches appendProducts, which merges it and asks for the next page until an empty page
 * or an error arrives. Only then does finishRefreshAndSort sort the gathered list and hand it to
 * the adapter. Taps on items and on the select-all mask flip isChecked on the shared products, and
 * each change ends in refreshSummary, which recomputes the count and price and redraws the bottom
 * bar, commit button and free-shipping panel.
 */
package cc.topop.oqishang.ui.buy.view

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.CabinetType
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean
import cc.topop.oqishang.bean.responsebean.newres.AppConfigRes
import cc.topop.oqishang.common.ext.filterRepeatCabinet
import cc.topop.oqishang.common.ext.getPostageRule
import cc.topop.oqishang.common.ext.setDynamicPrice
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.isVisible
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.utils.Constants.EGG_CABINET_STATE
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.GachaSpannableStringBuilder
import cc.topop.oqishang.common.utils.LabelClickableSpan
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.common.utils.decoration.GridItemDecoration
import cc.topop.oqishang.databinding.ActivityBaseBuyBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.eggcabinet.view.adapter.EggCabinetAdapter2
import cc.topop.oqishang.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.oqishang.ui.pop.TipsPop
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * layoutId defaults to the shared base layout; a subclass may pass another, but its binding must
 * still be an ActivityBaseBuyBinding because every view lookup here goes through that type.
 */
abstract class BaseBuyActivity<T : EggCabinetViewModel, V : ActivityBaseBuyBinding>(private val layoutId: Int = R.layout.activity_base_buy) : NewBaseVMActivity<T, V>(),
    View.OnClickListener {
    /**
     * selectedCount and totalPrice are only written by recalculateSelection (and setTotalPrice),
     * so they are stale until refreshSummary runs.
     */
    private var selectedCount = 0
    private var totalPrice = 0
    var cabinetType: CabinetType? = null
    /**
     * When true, loadData pages through the keyword search instead of the full cabinet list;
     * titleInit sets it from the intent.
     */
    var searching = false
    val adapter = EggCabinetAdapter2()
    var searchKeyword = ""
    /**
     * -1 means the app config has not arrived yet, and while it stays -1 updateSummaryText keeps
     * the free-shipping panel hidden.
     */
    private var freeShippingQuantity = -1
    var allSelected = false
    /**
     * Holds the products gathered by the paging chain; the adapter is only pointed at it in
     * finishRefreshAndSort.
     */
    var products = ArrayList<EggCabinetResponseBean.ProductsBean>()
    override fun getLayoutId() = layoutId

    override fun initView() {
        // Drawing the summary first sets the bottom bar and commit button to the empty state, with
        // the commit button disabled, before any data exists.
        refreshSummary()
        initClick()
        setupViews()
        loadData(false)
    }

    override fun loadData(isMore: Boolean) {
        super.loadData(isMore)
        // A fresh load drops everything gathered so far, select-all included, and restarts from
        // page 0. Pull-to-refresh goes through here too. The pages gather in a new list, so the
        // adapter keeps showing the old one until finishRefreshAndSort hands it the new one.
        if (!isMore) {
            products = ArrayList()
            allSelected = false
            mPager = 0
        }
        if (searching) {
            mModel().searchaEggCabinet(searchKeyword, mPager)
        } else {
            mModel().getCabinetList(mPager, HashMap())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_check_mask -> {
                // If every product is reserved, or the list is empty (0 == 0), the tap is ignored,
                // so allSelected cannot flip with nothing selectable.
                if (CabinetType.TYPE_PLACE_ORDER == cabinetType && products.filter { it.isReserve }.size == products.size) return

                if (CabinetType.TYPE_DONT_WANT_BUY == cabinetType && products.filter { it.isProtect }.size == products.size) return

                // allSelected is a plain toggle; it is not derived from the current checks, so a
                // second tap always clears every item.
                allSelected = !allSelected

                if (allSelected) {
                    products.forEach {
                        when (cabinetType) {
                            CabinetType.TYPE_DONT_WANT_BUY -> if (!it.isProtect && it.isSellable) it.isChecked = true
                            // These are the same four flags that toggleProductChecked refuses in
                            // place-order mode, so select-all never checks an item that a single
                            // tap could not check.
                            CabinetType.TYPE_PLACE_ORDER -> if (!it.isSelling && !it.isReserve && !it.isNotFillingPay && !it.isSwapping)  it.isChecked = true
                            else -> it.isChecked = false
                        }
                    }
                } else {
                    products.forEach { it.isChecked = false }
                }

                // Flags were changed on many items at once, so the whole grid is redrawn rather
                // than single positions.
                adapter.notifyDataSetChanged()
                refreshSummary()
            }
        }
    }

    override fun registerObserver() {
        with(mModel()) {
            // All four list streams, first pages and later pages for both browsing and search,
            // feed the same handler, which continues the paging chain.
            cabinetListRes.observe(this@BaseBuyActivity, Observer(::onListResponse))
            moreCabinetListRes.observe(this@BaseBuyActivity, Observer(::onListResponse))
            searchaCabinetListRes.observe(this@BaseBuyActivity, Observer(::onListResponse))
            moreSearchCabinetListRes.observe(this@BaseBuyActivity, Observer(::onListResponse))
            cabinetListErrorRes.observe(this@BaseBuyActivity, Observer(::onListError))
        }
        // The config is only requested in place-order mode, the only mode whose free-shipping
        // panel uses it; the observer is still attached in every mode.
        if (CabinetType.TYPE_PLACE_ORDER == cabinetType) globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this, Observer(::setFreeShippingQuantity))
    }

    override fun titleInit() {
        // A missing extra falls back to place-order mode; setupViews and registerObserver read
        // cabinetType, so this has to run before them.
        cabinetType = CabinetType.buildType(intent.getIntExtra("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER.type))
        searchKeyword = intent?.getStringExtra("EGG_CABINET_BEAN") ?: ""
        // A blank or missing keyword means the normal cabinet list is loaded.
        searching = searchKeyword.isNotBlank()
        initTitle(title = "玩具柜")

    }

    abstract fun onOkClick();

    private fun initClick() {
        mBinding().iBottom.viewCheckMask.setOnClickListener(this)

        mBinding().iBottom.tvCommitButton.setOnClickListener { onOkClick() }

    }

    /**
     * Sums over products, not adapter.data; for example two checked items worth 300 and 450 give a
     * count of 2 and a total of 750.
     */
    fun recalculateSelection() {
        var count = 0
        var total = 0
        products.forEach {
            if (it.isChecked) {
                count++
                total += it.payment.worth
            }
        }
        selectedCount = count
        totalPrice = total
    }

    fun getTotalPrice(): Int {
        return totalPrice
    }

    /**
     * Reads the adapter's data rather than products, so during a reload it still returns checks
     * from the list currently on screen.
     */
    fun getCheckedProducts(): ArrayList<EggCabinetResponseBean.ProductsBean> {
        val list = ArrayList<EggCabinetResponseBean.ProductsBean>()
        adapter.data.forEach {
            if (it is EggCabinetResponseBean.ProductsBean && it.isChecked) list.add(it)
        }
        return list
    }

    fun setupViews() {
        mBinding().basebuyRefreshLayout.apply {
            // Load-more is off because appendProducts fetches every page on its own; the user only
            // triggers a full refresh.
            setEnableLoadMore(false)
        }

        // The adapter receives the mode so it can render items for ordering or selling.
        adapter.setCabinetType(cabinetType)
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }

        mBinding().recyData.apply {
            layoutManager = GridLayoutManager(this@BaseBuyActivity, 3)
            setAdapter(this@BaseBuyActivity.adapter)
            addItemDecoration(
                GridItemDecoration.Builder(this@BaseBuyActivity)
                    .setHor(true)
                    .setHead(false)
                    .color(resources.getColor(R.color.oqs_page_bg_color))
                    .size(resources.getDimension(R.dimen.dp_6).toInt())
                    .build()
            )
        }

        mBinding().basebuyRefreshLayout.setOnRefreshListener { loadData(false) }
    }

    /**
     * The order matters: the three view updates all read selectedCount and totalPrice, which
     * recalculateSelection sets first.
     */
    fun refreshSummary() {
        recalculateSelection()
        updateBottomBar()
        updateCommitButton()
        updateSummaryText()
    }

    fun appendProducts(responseBean: EggCabinetResponseBean) {
        // The page counter advances before the check, so the next loadData(true) asks for the
        // following page; with pages 0 and 1 full and page 2 empty, three requests are made and
        // mPager ends at 3.
        mPager ++
        if (!responseBean.products.isNullOrEmpty()) {
            // Items already in products are dropped by filterRepeatCabinet, but the chain
            // continues based on the raw response being non-empty.
            products.addAll(filterRepeatCabinet(products, responseBean.products))
            loadData(true)
        } else {
            // An empty or null page ends the chain and publishes everything gathered.
            finishRefreshAndSort()
        }
    }

    fun toggleProductChecked(dataBean: EggCabinetResponseBean.ProductsBean, position: Int) {
        // Each guard pairs a flag with a mode, so a flag only blocks checking in the mode it
        // belongs to; in any other mode every item can be toggled.
        if (dataBean.isReserve && CabinetType.TYPE_PLACE_ORDER == cabinetType) return
        if (dataBean.isProtect && CabinetType.TYPE_DONT_WANT_BUY == cabinetType) return
        if (!dataBean.isSellable && CabinetType.TYPE_DONT_WANT_BUY == cabinetType) return
        if (dataBean.isNotFillingPay && CabinetType.TYPE_PLACE_ORDER == cabinetType) return
        if (dataBean.isSelling && CabinetType.TYPE_PLACE_ORDER == cabinetType) return
        if (dataBean.isSwapping && CabinetType.TYPE_PLACE_ORDER == cabinetType) return

        dataBean.isChecked = !dataBean.isChecked
        // Only the tapped cell is redrawn, then the totals are rebuilt from all products.
        adapter.notifyItemChanged(position)
        refreshSummary()
    }

    fun onProductsRemoved(removedIds: ArrayList<Long>) {
        removeProducts(removedIds)
        refreshSummary()
    }

    /**
     * Ids that are not found are skipped; only the first product with a matching id is removed for
     * each id.
     */
    private fun removeProducts(removedIds: ArrayList<Long>) {
        removedIds.forEach { id ->
            products.find { it.id == id }?.let { products.remove(it) }
        }
        adapter.notifyDataSetChanged()
    }

    fun updateSummaryText() {
        val countText = selectedCount.toString()
        val content = "已选择 $countText 件玩具"
        val spannableString = SpannableStringBuilder(content)
        // The sentence starts with non-digit text, so the first occurrence of the number is the
        // count itself and only it is coloured.
        val indexCount = content.indexOf(countText)
        spannableString.setSpan(
            ForegroundColorSpan(Color.rgb(242, 119, 81)),
            indexCount, indexCount + countText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding().tvAlreadySelect.text = spannableString

        // The panel needs both place-order mode and a received threshold; any other case hides it
        // in the final branch.
        if (CabinetType.TYPE_PLACE_ORDER == cabinetType && freeShippingQuantity != -1) {
            mBinding().clPostageTipLayout.visible()
            val checkedProducts = getCheckedProducts()
            // Items with no free_shipping_quantity count as 0; with a threshold of 5 and checked
            // items worth 2 and 1, productQuantity is 3 and diffQuantity is 2.
            val productQuantity = checkedProducts.sumOf { it.free_shipping_quantity ?: 0 }
            val diffQuantity = freeShippingQuantity - productQuantity
            // Still short: the text shows how many remain, the paw button is grey and the progress
            // bar shows the collected amount.
            if (diffQuantity > 0) {
                val tagCount = diffQuantity.toString()
                mBinding().tvPostageDesc.text = GachaSpannableStringBuilder("还差$tagCount [<猫爪>] 就可以包邮啦~ 包邮规则>")
                    .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_home_progress_pink)), tagCount)
                    .setSpanAllIndexForClickSpan({ openPostageRule(it) }, "包邮规则>")
                    .setSpan(UnderlineSpan(), "包邮规则>")
                    .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_blue)), "包邮规则>")
                    .setSpanAllIndexForImageSpanCatPaw("[<猫爪>]")
                    .build()
                // LinkMovementMethod is what lets the clickable rule span receive taps inside the
                // TextView.
                mBinding().tvPostageDesc.movementMethod = LinkMovementMethod.getInstance()
                mBinding().mpvProgress.setData(productQuantity)
                mBinding().ivPostagePawButton.setImageResource(R.mipmap.gacha_icon_postage_paw_button_gray)
            } else {
                // Threshold reached or passed: the bar is filled to the threshold itself, so 6 of
                // 5 still draws as 5.
                val tagCount = freeShippingQuantity.toString()
                mBinding().tvPostageDesc.text = GachaSpannableStringBuilder("您已集满$tagCount [<猫爪>] 本单可包邮 包邮规则>")
                    .setSpan(ForegroundColorSpan(resources.getColor(R.color.gacha_icon_cat_paw_pink)), tagCount)
                    .setSpan(LabelClickableSpan({ openPostageRuleLink(it) }), "包邮规则>")
                    .setSpan(UnderlineSpan(), "包邮规则>")
                    .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_blue)), "包邮规则>")
                    .setSpanAllIndexForImageSpanCatPaw("[<猫爪>]")
                    .build()
                mBinding().tvPostageDesc.movementMethod = LinkMovementMethod.getInstance()
                mBinding().ivPostagePawButton.setImageResource(R.mipmap.gacha_icon_postage_paw_button)
                mBinding().mpvProgress.setData(freeShippingQuantity)
            }
            // The counter shows the raw sum, so it can read past the threshold, for example 6/5.
            mBinding().tvProgressDesc.text = GachaSpannableStringBuilder("当前 : $productQuantity/$freeShippingQuantity")
                .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), productQuantity.toString())
                .build()
        } else {
            mBinding().clPostageTipLayout.gone()
        }
    }

    /**
     * The value lasts only until the next refreshSummary, which recomputes totalPrice from the
     * checked products.
     */
    fun setTotalPrice(price: Int) {
        totalPrice = price
    }

    fun updateBottomBar() {
        // The hook is shown only while allSelected is on and something is checked, so select-all
        // with no selectable item leaves it unchecked.
        if (selectedCount == 0 || !allSelected) {
            mBinding().iBottom.totalSelectHookView.setChecked(false)
            mBinding().iBottom.tvSelectAll.setTextColor(resources.getColor(R.color.gacha_color_font_dark))
        } else {
            mBinding().iBottom.totalSelectHookView.setChecked(true)
            mBinding().iBottom.tvSelectAll.setTextColor(resources.getColor(R.color.oqs_color_red))
        }
        // The price is only written when the total view is visible.
        if(mBinding().iBottom.tvTotalPrice.isVisible()){
            mBinding().iBottom.tvTotalPrice.setDynamicPrice(ConvertUtil.convertPrice(totalPrice), mBinding().iBottom.tvTotalPrice)
        }
    }

    fun updateCommitButton() {
        if (CabinetType.TYPE_DONT_WANT_BUY == cabinetType) {
            mBinding().iBottom.tvCommitButton.setText(getString(R.string.sell_out))
        } else {
            mBinding().iBottom.tvCommitButton.setText(getString(R.string.confirm))
        }
        // Committing needs at least one checked item.
        mBinding().iBottom.tvCommitButton.setEnable(selectedCount > 0)
    }

    fun finishRefreshAndSort() {
        mBinding().basebuyRefreshLayout.finishRefresh()

        // Assign sort weights so that unavailable items are ordered after the selectable ones
        when (cabinetType) {
            CabinetType.TYPE_DONT_WANT_BUY -> {
                products.forEach {
                    when {
                        // The when takes the first match, so an item that is both protected and
                        // unsellable gets 9; items matching nothing keep their previous sortState.
                        it.isProtect -> it.sortState = 9
                        !it.isSellable -> it.sortState = 10
                        it.state == EGG_CABINET_STATE.GACHA_RESERVE || it.state == EGG_CABINET_STATE.GACHA_PREORDER -> it.sortState = 0
                    }
                }

            }

            CabinetType.TYPE_PLACE_ORDER -> {
                products.forEach {
                    when (it.state) {
                        EGG_CABINET_STATE.GACHA_WAIT_PAY -> it.sortState = 1
                    }
                }
            }
            else -> {
            }
        }

        // sortedWith is stable, so items with equal weight stay in the order their pages arrived.
        products = ArrayList(products.sortedWith(compareBy { it.sortState }))
        // The adapter is given the rebuilt list. getCheckedProducts reads adapter.data, so it only
        // reflects this list after this call; the summary is then rebuilt from it.
        adapter.setNewData(products)
        refreshSummary()

    }

    private fun onListResponse(bean: EggCabinetResponseBean) {
        appendProducts(bean)
    }

    private fun onListError(ret: String) {
        // An error ends the paging chain like an empty page, so pages gathered before the failure
        // are still shown.
        finishRefreshAndSort()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The cast assumes every adapter entry is a product.
        val dataBean = adapter.data[position] as EggCabinetResponseBean.ProductsBean
        var errorHint: String = when (cabinetType) {
            CabinetType.TYPE_DONT_WANT_BUY -> when {
                dataBean.isProtect -> resources.getString(R.string.already_protected_cannot_sale_tip)
                !dataBean.isSellable -> resources.getString(R.string.egg_cannot_sale)
                else -> {
                    toggleProductChecked(dataBean, position)
                    ""
                }
            }

            // In place-order mode the hint is chosen from state, but an item that passes here
            // still goes through the flag guards in toggleProductChecked, which may refuse it
            // without a message.
            CabinetType.TYPE_PLACE_ORDER -> when (dataBean.state) {
                EGG_CABINET_STATE.GACHA_RESERVE, EGG_CABINET_STATE.GACHA_PREORDER -> resources.getString(R.string.egg_reserve_cannot_put_order)
                EGG_CABINET_STATE.GACHA_WAIT_PAY -> resources.getString(R.string.cannot_place_order_bacause_not_pay)
                EGG_CABINET_STATE.GACHA_CONSIGNMENT -> resources.getString(R.string.cannot_place_order_bacause_selling)
                EGG_CABINET_STATE.GACHA_SWAPPING -> resources.getString(R.string.cannot_place_order_bacause_swapping)
                else -> {
                    toggleProductChecked(dataBean, position)
                    ""
                }
            }

            else -> {
                toggleProductChecked(dataBean, position)
                ""
            }
        }
        // An empty hint means the tap was handled as a toggle, so no popup is shown.
        if (!TextUtils.isEmpty(errorHint)) {
            TipsPop(this, centerMsg = errorHint, cancelText = "").showOqsPop()
        }
    }

    /**
     * Both link handlers open the page given by getPostageRule; the tapped view is not read.
     */
    private fun openPostageRule(view: View) {
        RouterUtils.startActivity(this, getPostageRule())
    }

    private fun openPostageRuleLink(view: View) {
        RouterUtils.startActivity(this, getPostageRule())
    }

    /**
     * Runs each time the config stream emits; the first value replaces the -1 placeholder, which
     * makes the panel eligible to show.
     */
    private fun setFreeShippingQuantity(res: AppConfigRes) {
        // The panel is redrawn at once with the new value.
        freeShippingQuantity = res.free_shipping_quantity
        updateSummaryText()
    }
}
