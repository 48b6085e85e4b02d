/*
 * Shows one flea-market listing as a header with the product and a paged list of sellers' offers,
 * and lets the user favorite, share and buy one offer. titleInit reads the FleaMarketBuyRequest
 * from the intent. loadData sends the detail, config and offer-list requests to FleaViewModel, and
 * the observers in registerObserver put the results into detailInfo, fleaConfig, the header and
 * the adapter. A purchase runs in three steps: a buy tap stores clickedPosition and asks for a
 * check, the check result opens the pay pop, and PayViewModel's purchase result shows a dialog
 * that reloads the page. onResume calls loadData(false), so the page reloads each time the screen
 * comes back.
 */
package cc.topop.oqishang.ui.fleamarket.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager

import fleaheader.HeadView

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.PayItemBean
import cc.topop.oqishang.bean.requestbean.FleaFavoriteRequest
import cc.topop.oqishang.bean.requestbean.FleaMarketBuyRequest
import cc.topop.oqishang.bean.responsebean.FleaMarketBuyInfo
import cc.topop.oqishang.bean.responsebean.FleaMarketDealUser
import cc.topop.oqishang.bean.responsebean.FleaMarketDetailInfo
import cc.topop.oqishang.bean.responsebean.FleaMarketDetailUserList
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProduct
import cc.topop.oqishang.bean.responsebean.FleamarketConfigRes
import cc.topop.oqishang.bean.responsebean.Product
import cc.topop.oqishang.bean.responsebean.ShareData
import cc.topop.oqishang.common.ext.getFleaMarketSellContract
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.showTipsPop
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.GlobalUtils
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.common.utils.SPUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.common.utils.WeChatUtils
import cc.topop.oqishang.databinding.FleaDetailHeaderActionBinding
import cc.topop.oqishang.databinding.LayoutCommonRecyviewBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.fleamarket.adapter.SecondHandBuyAdapter
import cc.topop.oqishang.ui.jishou.FleaViewModel
import cc.topop.oqishang.ui.main.model.PayViewModel
import cc.topop.oqishang.ui.pop.FleaBuyPop
import cc.topop.oqishang.ui.widget.BalanceView
import cc.topop.oqishang.ui.widget.YifanImageWatcherDialog
import cc.topop.oqishang.ui.yifan.view.NewYiFanBuyResultDialog

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * layoutId defaults to the shared swipe-refresh recycler layout, and getLayoutId hands it to the
 * base activity; the activity also serves as the header's content click listener.
 */
@QAPMInstrumented
class PostSaleBuyActivity2(private val layoutId: Int = R.layout.layout_common_recyview) :
    NewBaseVMActivity<FleaViewModel, LayoutCommonRecyviewBinding>() ,
    HeadView.OnContentClickListener{
    val adapter = SecondHandBuyAdapter()
    /**
     * Built directly on this activity rather than taken from mModel(), so its failure and purchase
     * results are observed separately in registerObserver.
     */
    private val payViewModel = PayViewModel(this)
    var detailInfo: FleaMarketDetailInfo? = null    //数据详情
    var shareData: ShareData? = null
    /**
     * Adapter position of the last tapped buy button; the check-result observer reads the offer at
     * this position, so it has to still point to that offer when the response arrives.
     */
    private var clickedPosition = 0     //被点击的item索引，对应接口返回时才好去更新数据
    lateinit var mHeadView: HeadView
    var fleaConfig: FleamarketConfigRes? = null
    /**
     * Payment options handed to FleaBuyPop; the list stays empty until the app config response
     * replaces it.
     */
    var payList = arrayListOf<PayItemBean>()
    /**
     * Set only in titleInit; while it is null, loadData sends no listing requests.
     */
    var buyRequest: FleaMarketBuyRequest? = null
    var isClear = false

    /**
     * Applies one page of offers: more is true for load-more responses and false for refresh
     * responses.
     */
    private fun applyUserList(users: FleaMarketDetailUserList, more: Boolean) {
        // Advanced for every applied response, refresh or load-more, and passed by loadData as the
        // page argument of the offer-list request.
        mPager++
        if (more) {
            // A load-more that returns null or no users ends paging. For example, if page 4 comes
            // back empty after three full pages, no further load-more is offered.
            if (users.users.isNullOrEmpty())
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            else {
                mBinding().swipeRefreshLayout.finishLoadMore()
                adapter.addData(users.users)
            }
        } else {
            mBinding().swipeRefreshLayout.finishRefresh()
            // A refresh replaces the whole list, so an empty response clears the offers.
            adapter.setNewData(users.users)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // Pull-to-refresh and load-more both go through loadData, which uses the flag to choose
        // which requests to send.
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            loadData(false)
        }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            loadData(true)
        }
        mBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding().recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            when (view.id) {
                R.id.oqs_common_btn_go_buy -> {
                    // The position is saved before the async check because the check result
                    // carries no item reference of its own.
                    clickedPosition = position
                    mModel().fleaMarketBuyCheck(data!!.deal_id)
                }
                R.id.iv_avatar, R.id.tv_user_name -> {
                    // Tapping the avatar or the name opens that seller's store.
                    DIntent.showUserToysStoreActivity(this, data!!.user)
                }
            }
        }
        // The header is created once and added to the adapter as its header view, so it scrolls
        // with the offers.
        mHeadView = HeadView(this)
        mHeadView.setMListener(object : HeadView.OnFavoriteListener {
            override fun onFavoriteChanged(isFavorite: Boolean) {
                // The favorite request is sent only once buyRequest is known, and the header's
                // reported state is inverted before it is passed on.
                buyRequest?.let {
                    mModel().addOrDeleteFleaFavorite(
                        !isFavorite,
                        FleaFavoriteRequest(it.sourceType, it.sourceId, it.productId)
                    )
                }
            }
        })
        mHeadView.mClickListener = this
        adapter.addHeaderView(mHeadView)
    }

    override fun loadData(isLoadMore: Boolean) {
        super.loadData(isLoadMore)
        // A first-page load fetches detail, config and page mPager of offers; a load-more fetches
        // only the next offer page.
        buyRequest?.let { request ->
            if (!isLoadMore) {
                mModel().getFleaMarketDetailInfo(request.sourceId, request.sourceType, request.productId)
                mModel().getFleaMarketBuyConfig()
                mModel().getFleaMarketDetailUserList(
                    request.sourceId, request.sourceType, request.productId, mPager
                )
            } else {
                mModel().getFleaMarketDetailUserList(
                    request.sourceId, request.sourceType, request.productId, mPager
                )
            }
        }

        // The user's own info is requested on every load, even when buyRequest is null.
        getGlobalViewModel().getMineInfo()
    }

    override fun onContentClick(data: FleaMarketMachineProduct?) {
        data?.let {
            val product = Product().also { obj ->
                obj.image = data.image
                obj.name = data.product_name
                obj.reserve = it.reserve
                // A blank predict_info falls back to a fixed default text, and a null
                // free_shipping_quantity becomes 0.
                obj.predict_info = if (!it.predict_info.isNullOrBlank()) it.predict_info else "到货时间以显示为准"
                obj.sellable = it.allow_sell
                obj.free_shipping_quantity = it.free_shipping_quantity ?: 0
            }
            // Opens the image viewer on this single product, starting at index 0.
            YifanImageWatcherDialog(this)
                .setImgDatas(mutableListOf(product), 0)
                .showOqsPop()
        }
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        //每次进入重新刷新数据
        loadData(false)
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // fleaConfig stays null until this arrives and is then passed to the buy check.
        mModel().fleamarketConfigRes.observe(this) { fleaConfig = it }
        payViewModel.buyFaileRes.observe(this) {
            showTipsPop(it)
        }
        mModel().fleaMarketDetailInfoRes.observe(this) {
            detailInfo = it
            shareData = it.share_data
            // detailInfo must be set here before any buy check result comes in, because that
            // observer dereferences it with !!.
            mHeadView.setData(it)
        }
        mModel().fleaDetailUserListRes.observe(this) {
            applyUserList(it, false)
        }
        mModel().moreFleaDetailUserListRes.observe(this) {
            applyUserList(it, true)
        }
        mModel().fleaLikeRes.observe(this) {
            detailInfo?.let {
                // Like and unlike responses update the local count and flag and redraw the header;
                // nothing is fetched again.
                it.product.favorite++
                it.product.is_favorite = true
                mHeadView.setData(it)
            }
            ToastUtils.showShortToast("收藏成功")
        }
        mModel().fleaUnLikeRes.observe(this) {
            detailInfo?.let {
                it.product.favorite--
                it.product.is_favorite = false
                mHeadView.setData(it)
            }
            ToastUtils.showShortToast("取消收藏成功")
        }
        mModel().fleaMarketBuyCheckRes.observe(this) {
            // Reads the offer saved at clickedPosition, then lets GlobalUtils compare the offer
            // price with the product cost under the current config before continuing.
            val user = adapter.getItem(clickedPosition)!!
            GlobalUtils.checkBuyFleaMarket(this, it, fleaConfig, user.price, detailInfo!!.product.cost) {
                    _ ->
                val ret = FleaMarketBuyInfo(
                    detailInfo!!.product.image,
                    detailInfo!!.product.product_name,
                    detailInfo!!.product.source_name,
                    detailInfo!!.product.free_shipping_quantity?:0,
                    user.price,
                    user.state,
                    user.expire_time
                )
                // The selected payType goes with the offer's deal_id to toBuyFlea; a failure comes
                // back through buyFaileRes as a tips pop.
                FleaBuyPop(this, ret, it, payList) {
                    payType -> payViewModel.toBuyFlea(user.deal_id, payType)
                }.showOqsPop()
            }
        }
        // The config is requested first, and payList is replaced whenever configRes emits.
        getGlobalViewModel().getAppConfig()
        getGlobalViewModel().configRes.observe(this) {
            payList = it.fleaMarketPayList
        }
        payViewModel.yifanBuyRes.observe(this) {
            // Closing the result dialog reloads the first page so that the sold offer and the new
            // balance show.
            NewYiFanBuyResultDialog(this, it).showOqsPop {
                loadData(false)
            }
        }
    }

    override fun titleInit() {
        // A missing or wrong-typed extra throws here and is swallowed, leaving buyRequest null.
        // isClear is then also left false because it is read after the cast.
        try {buyRequest = intent.getSerializableExtra("data") as FleaMarketBuyRequest
            isClear = intent.getBooleanExtra("isClear",false)
        }
        catch (e : Throwable){ }
        val topBinding =
            FleaDetailHeaderActionBinding.inflate(LayoutInflater.from(this))
        val rightView = BalanceView(this)
        rightView.useGrayBg(true)
        initTitle(rightView = topBinding.root, customRightView = rightView)
        topBinding.ivCabinet.setOnClickListener {
            DIntent.showEggCabinetActivity(this)
        }
        topBinding.conShare.setOnClickListener { view ->
            shareData?.let {
                WeChatUtils.shareWechatMiniProject(view.context, it)
            }
        }
        // The badge on the sell-rules entry stays visible until the rules are opened once.
        val notShowSellNew: Boolean = SPUtils.getInstance().getBoolean("isShowSellNew", false)
        topBinding.sellGuizeNew.visibleOrGone(!notShowSellNew)
        topBinding.sellGuize.setOnClickListener {
            // Writing true here keeps the badge hidden on later launches as well.
            SPUtils.getInstance().putBoolean("isShowSellNew", true)
            topBinding.sellGuizeNew.gone()
            RouterUtils.startActivity(it.context, getFleaMarketSellContract())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override wraps the super call with QAPM begin and end hooks for
        // performance tracing and calls nothing else.
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }


    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
