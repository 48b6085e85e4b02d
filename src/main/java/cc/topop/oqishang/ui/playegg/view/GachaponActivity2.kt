/*
 * Runs a gachapon machine detail screen: it loads one machine's products, description and
 * recommendations, handles favorites, sound and popups, and drives the draw flow from button tap
 * to result dialog. `onResume` and pull-to-refresh call `refreshGachaData`, and the view model's
 * LiveData results flow back through the observers in `registerObserver` into `bindEggDetail` and
 * the adapters. A purchase goes through `processGachaponViewClick`, `GachaBuyPop`,
 * `startBuyAnimation` and `runBuyGacha`. The buy result or failure is held in `pendingAction`
 * while the animation layout is visible, and it is released in `onAnimationEnd`.
 */
package cc.topop.oqishang.ui.playegg.view

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.oqishang.bean.local.enumtype.GachaBuyType
import cc.topop.oqishang.bean.local.enumtype.PayType
import cc.topop.oqishang.bean.local.enumtype.RarityType
import cc.topop.oqishang.bean.responsebean.EggDetailResponseBean
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.bean.responsebean.PlayEggResponseBean
import cc.topop.oqishang.bean.responsebean.newres.AppConfigRes
import cc.topop.oqishang.common.ext.favorite
import cc.topop.oqishang.common.ext.getGachaponRulePage
import cc.topop.oqishang.common.ext.setDynamicContent
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.showTipsPop
import cc.topop.oqishang.common.ext.toArrayList
import cc.topop.oqishang.common.ext.unFavorite
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.isVisible
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.ext.viewExt.visibleOrInvisible
import cc.topop.oqishang.common.utils.AudioUtils
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.Constants.EGG_RESULT_FROM_TYPE
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.DensityUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.common.utils.SPUtils
import cc.topop.oqishang.common.utils.TimeUtils
import cc.topop.oqishang.common.utils.WeChatUtils
import cc.topop.oqishang.common.utils.decoration.GridItemDecoration
import cc.topop.oqishang.databinding.ActivityGachaponBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.home.adapter.GachaCommonAdapter
import cc.topop.oqishang.ui.main.model.PayViewModel
import cc.topop.oqishang.ui.playegg.model.GachaDetailViewModel
import cc.topop.oqishang.ui.pop.GachaBuyPop
import cc.topop.oqishang.ui.pop.TipsPop
import cc.topop.oqishang.ui.widget.GachaImageWatcherDialog
import cc.topop.oqishang.ui.widget.ImageWatcherDialog
import cc.topop.oqishang.ui.yifan.view.YiFanBuyResultDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.button.SleTextButton
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.oqishang.R

import account.AccountManager

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The lifecycle overrides near the end only wrap the superclass calls with QAPM begin/end tracing
 * hooks; the screen's own work starts in `initView` and `registerObserver`.
 */
@QAPMInstrumented
class GachaponActivity2(private val layoutId: Int = R.layout.activity_gachapon) :
        NewBaseVMActivity<GachaDetailViewModel, ActivityGachaponBinding>() {

    /**
     * Machine id read from the launching intent; every detail, recommend, collect and buy request
     * uses it, and it stays 0 when the extra is absent.
     */
    private var eggId = 0L
    private var machine: Machine? = null
    private var eggDetail: EggDetailResponseBean? = null
    private var appConfig: AppConfigRes? = null
    /**
     * Id whose collect request is in flight; the collect observers compare it with `eggId` to
     * decide whether the response updates the header icon or a recommend-list row.
     */
    private var selectedMachineId = 0L
    /**
     * Measured height of the product grid, captured after layout and used as the scroll threshold
     * for the back-to-top button.
     */
    private var goodsRecyHeight: Int = 0
    /**
     * Gate for the draw buttons; it is set in `bindEggDetail` from the machine, and only
     * `TYPE_OPEN_BUY` lets `processGachaponViewClick` open the buy popup.
     */
    private var buyType: GachaBuyType = GachaBuyType.TYPE_DEFALUT_NO_DATA

    private val gachaAdapter = GachaCommonAdapter()

    private val payViewModel = PayViewModel(this)

    override fun getLayoutId(): Int = layoutId

    /**
     * Returns null until the first detail response has been bound.
     */
    fun getProducts(): List<EggDetailResponseBean.ProductsBean>? = 
        eggDetail?.products

    // 蛋机商品列表
    private val goodsAdapter =
        object : BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder>(R.layout.item_gacha_recycleview) {
            init {
                // Opens the product image viewer at the tapped index, with the whole product list
                // of the current detail response.
                setOnItemClickListener { _, _, position ->
                    GachaImageWatcherDialog(this@GachaponActivity2)
                            .setImgDatas(eggDetail?.products as ArrayList<EggDetailResponseBean.ProductsBean>, position)
                            .showOqsPop()
                }
            }

            // Each product cell is styled by its rarity type. The front color is the text color
            // with a partial alpha channel, shown over a light background, with a matching label
            // icon; any type not listed falls into the last branch.
            override fun convert(helper: BaseViewHolder, item: EggDetailResponseBean.ProductsBean) {
                val color: Int
                val bgColor: Int
                val txtColor: Int
                val drawableId: Int
            
                when(item.rarity.type) {
                    RarityType.EPIC.value -> {
                        color = Color.parseColor("#C4FF264F")
                        bgColor = Color.parseColor("#FDEBF0")
                        txtColor = Color.parseColor("#FF264F")
                        drawableId = R.mipmap.oqs_icon_gacha_shishi
                    }
                    RarityType.LEGEND.value -> {
                        color = Color.parseColor("#C4FCA043")
                        bgColor = Color.parseColor("#FDF3EB")
                        txtColor = Color.parseColor("#FCA043")
                        drawableId = R.mipmap.oqs_icon_gacha_chuanshuo
                    }
                    RarityType.DIAMOND.value -> {
                        color = Color.parseColor("#C4AB29F4")
                        bgColor = Color.parseColor("#F7EBFD")
                        txtColor = Color.parseColor("#AB29F4")
                        drawableId = R.mipmap.oqs_icon_gacha_zuanshi
                    }
                    RarityType.PLATINUM.value -> {
                        color = Color.parseColor("#C427C1DE")
                        bgColor = Color.parseColor("#DBF2F7")
                        txtColor = Color.parseColor("#27C1DE")
                        drawableId = R.mipmap.oqs_icon_gahca_bojin
                    }
                    else -> {
                        color = Color.parseColor("#C4363636")
                        bgColor = Color.parseColor("#E3E4E5")
                        txtColor = Color.parseColor("#363636")
                        drawableId = R.mipmap.oqs_icon_gacha_heitie
                    }
                }
            
                val frontView = helper.getView<SleTextButton>(R.id.itemBg1)
                val backView = helper.getView<SleTextButton>(R.id.itemBg2)
                val landmarkImgV = helper.getView<ImageView>(R.id.itemLable)
                val productView = helper.getView<ImageView>(R.id.itemImg)
            
                frontView.setColor(color)
                backView.setColor(bgColor)
                landmarkImgV.setImageResource(drawableId)
                LoadImageUtils.loadRoundImage(productView, item.image)
                helper.setText(R.id.itemName, item.name)
                helper.setTextColor(R.id.itemName, txtColor)
            }
        }


    override fun initView() {

        // The extra is read as an Int and widened, so an id sent under this key as a Long would
        // not be picked up here and `eggId` would stay 0.
        eggId = intent.getIntExtra("EGG_ID", 0).toLong()

        bindClickListeners()
        // Products are shown three per row and recommended machines two per row below, each with
        // 6dp transparent spacing.
        mBinding().gachaGoodRecy.layoutManager = GridLayoutManager(this, 3)
        mBinding().gachaGoodRecy.addItemDecoration(GridItemDecoration.Builder(this).size(DensityUtil.dip2px(this, 6f)).color(Color.TRANSPARENT).build())
        mBinding().gachaGoodRecy.adapter = goodsAdapter
        mBinding().gachaDetailLayout.gachaFooterRecy.layoutManager = GridLayoutManager(this, 2)
        mBinding().gachaDetailLayout.gachaFooterRecy.addItemDecoration(GridItemDecoration.Builder(this).size(DensityUtil.dip2px(this, 6f)).color(Color.TRANSPARENT).build())
        // 设置点赞监听
        gachaAdapter.setOnItemChildClickListener { adapter, view, position -> onLikeChildClick(adapter, view, position) }
        // 设置条目点击事件
        gachaAdapter.setOnItemClickListener { adapter, view, position -> onMachineItemClick(adapter, view, position) }
        mBinding().gachaDetailLayout.gachaFooterRecy.adapter = gachaAdapter
        // The icon is chosen from the current `AudioUtils` sound state, using the same mapping as
        // `toggleSound`, so the icon is right before the first toggle.
        mBinding().imgGachaMusic.setImageResource(if (AudioUtils.isGachaSound()) {
            R.mipmap.oqs_icon_gacha_music_close
        } else {
            R.mipmap.oqs_icon_gacha_music_open
        })
        // 订阅用户信息
        AccountManager.userLiveData().observe(this@GachaponActivity2) {
            // A null user means logged out, so the coin slot shows a label instead of a balance.
            if (it == null) {
                mBinding().gachaCoinNum.text = "未登录"
            } else {
                mBinding().gachaCoinNum.setDynamicContent(ConvertUtil.convertPrice(it.gold).toString())
            }
        }

        mBinding().gachaAnimView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}
            // When the draw animation finishes, the overlay is hidden and loading is shown, then
            // any buy result or failure saved while the animation ran is replayed once and
            // cleared.
            override fun onAnimationEnd(p0: Animator) {
                mBinding().gachaAnimLayout.gone()
                showLoading()
                pendingAction?.invoke()
                pendingAction = null
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationStart(p0: Animator) {}

        })
        // Image assets for the draw animation are loaded from this assets subfolder.
        mBinding().gachaAnimView.imageAssetsFolder = "gachaanim/images"
        mBinding().gachaDetailLayout.llPhotos.layoutManager = LinearLayoutManager(this);
        // Adapter for the machine's extra detail images in a vertical list; its data is replaced
        // by `bindOtherImages`.
        mBinding().gachaDetailLayout.llPhotos.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_machine_detail_images, arrayListOf()) {
            init {
                setOnItemClickListener {adapter,view,position->
                    ImageWatcherDialog(this@GachaponActivity2).setImgDatas(mData.toArrayList(), position, ratio = 1.0f)
                            .showOqsPop(isFullScreen = true)
                }
            }

            override fun convert(baseViewHolder: BaseViewHolder, item: String) {
                val detailImg = baseViewHolder.getView<ImageView>(R.id.detailImg)
                // 按图片比例铺满屏幕宽度
                LoadImageUtils.loadImageView(detailImg.context, item, object : SimpleTarget<Bitmap>() {
                    // Scales each image to the screen width while keeping its aspect ratio; for
                    // example, a 750x1500 bitmap on a 1080px-wide screen gets a height of
                    // 1080*1500/750 = 2160.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val realWidth = resource.width
                        val realHeight = resource.height
                        val screenW = DensityUtil.getScreenW(detailImg.context)

                        detailImg.layoutParams.width = screenW //detailImg 宽度
                        detailImg.layoutParams.height = screenW * realHeight / realWidth //detailImg 高度
                        detailImg.setImageBitmap(resource)
                    }
                })
            }
        }
    }

    override fun onResume() {
        // The superclass call sits between the QAPM begin/end hooks so the resume timing covers
        // it. The refresh runs on every resume, so data updated on other screens shows up on
        // return.
        QAPMAppInstrumentation.activityResumeBeginIns(GachaponActivity2::class.java.name)
        super.onResume()
        refreshGachaData()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Deferred UI work for a buy response that arrives while the draw animation is still visible;
     * it is run and reset to null in `onAnimationEnd`.
     */
    private var pendingAction: (() -> Unit)? = null
    override fun registerObserver() {
        // App config is stored only so it can be handed to `GachaBuyPop` when a draw button is
        // tapped.
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) {
            appConfig = it
        }
        // Every detail response goes to `bindEggDetail`; the `!!` assumes the view model never
        // posts null here.
        mModel().gachaDetailRes.observe(this) {
            bindEggDetail(it!!)
        }
        mModel().recommendGachaRes.observe(this) {
            gachaAdapter.setNewData(it.allMachineList)
        }
        mModel().addCollectRes.observe(this) {
            // The same collect response serves both the header favorite button and the recommend
            // list; `selectedMachineId` tells them apart, and for list rows the row at
            // `selectedPosition` is updated.
            if (selectedMachineId == eggId) {
                machine?.is_favorite = true
                mBinding().imgGachaCollect.setImageResource(R.mipmap.oqs_icon_gacha_collect_selected)
            } else {
                gachaAdapter.favorite(this, selectedPosition)
            }
        }
        mModel().deleteCollectRes.observe(this) {
            if (selectedMachineId == eggId) {
                machine?.is_favorite = false
                mBinding().imgGachaCollect.setImageResource(R.mipmap.oqs_icon_gacha_collect_normal)
            } else {
                gachaAdapter.unFavorite(this, selectedPosition)
            }
        }
        mModel().refreshGachaList.observe(this) {
            onRefreshList(it)
        }
        payViewModel.yifanBuyRes.observe(this) {
            // If the animation overlay is still showing, the result dialog waits until the
            // animation ends, so the dialog does not cover the animation; otherwise it is shown at
            // once.
            if(mBinding().gachaAnimLayout.isVisible()){
                pendingAction = {showBuyResult(it!!)}
            }else{
               showBuyResult(it!!)
            }
        }
        payViewModel.buyFaileRes.observe(this) {
            // A failure is treated the same way: loading is dismissed and the tip is shown only
            // after the animation ends, if it is still running.
            if(mBinding().gachaAnimLayout.isVisible()){
                pendingAction = {dismissLoading()
                showTipsPop(this@GachaponActivity2, it!!)}
            }else{
                dismissLoading()
                showTipsPop(this@GachaponActivity2, it!!)
            }
        }
    }

    override fun titleInit() {
        initTitle(
                false,
                isNeedStateManage = false
        )
    }
    private fun bindClickListeners() {
        // 刷新控制
        mBinding().gachaRefLayout.setEnableLoadMore(false)
        // Load-more is off; pull-to-refresh reloads the detail and the recommend list through the
        // same path as `onResume`.
        mBinding().gachaRefLayout.setOnRefreshListener { refreshGachaData() }
        // 返回
        mBinding().gachaImgBack.setOnClickListener { closeActivity(it) }
        // 客服
        mBinding().gachaImgKefu.setOnClickListener { openCustomerService(it) }
        // 规则
        mBinding().gachaImgRule.setOnClickListener { openRules(it) }
        // 蛋柜
        mBinding().gachaImgCabinet.setOnClickListener { openCabinet(it) }

        // 充值
        mBinding().coinBg2.setOnClickListener { openRecharge(it) }
        // 分享
        mBinding().imgGachaShare.setOnClickListener { shareMachine(it) }
        // 收藏
        mBinding().imgGachaCollect.setOnClickListener { toggleCollect(it) }
        // 回到顶部
        mBinding().imgGachaToping.setOnClickListener { scrollToTop(it) }
        // 顶部声音开关
        mBinding().imgGachaMusic.setOnClickListener { toggleSound(it) }
        // 中奖概率弹窗
        mBinding().imgProBtn.setOnClickListener { showProbability(it) }

        // The height is read in a posted runnable because it is 0 before layout. Until the
        // runnable runs, any positive scroll shows the back-to-top button.
        mBinding().gachaGoodRecy.post { goodsRecyHeight = mBinding().gachaGoodRecy.height }
        // 滚动时切换回到顶部按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The scroll listener is only attached on API 23+, so on older devices the back-to-top
            // button never changes visibility from scrolling.
            mBinding().gachaDetailScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
                onScrollChanged(v, scrollY)
            })
        }
        // 一次
        mBinding().gachaBtnOne.setOnClickListener { playOne(it) }
        // 三连
        mBinding().gachaBtnThree.setOnClickListener { playThree(it) }
        // 十连
        mBinding().gachaBtnTen.setOnClickListener { playTen(it) }
        // 抽到的记录
        mBinding().gahcaRecord.setOnClickListener { openRecord(it) }
    }
    // 刷新扭蛋数据
    private fun refreshGachaData() {
        // The detail is always requested again. The recommend list is fetched fresh only when it
        // is empty; otherwise the current rows are sent to be refreshed, and the result comes back
        // through `refreshGachaList`.
        mModel().getGachaDetail(eggId)
        if (gachaAdapter.data.isNullOrEmpty()) {
            mModel().getGachaRecommendList(eggId)
        } else {
            mModel().refreshGachaList(gachaAdapter.toGachaList(mBinding().gachaDetailLayout.gachaFooterRecy))
        }
    }
    /**
     * Adapter index of the recommend row whose like was tapped; it is -1 until the first tap.
     */
    private var selectedPosition = -1
    // 推荐列表中的子条目收藏/取消收藏点击事件
    private fun onLikeChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.like_layout -> {
                this.selectedPosition = position
                // Only taps on the like area send a request; the new state is the inverse of the
                // row's current `is_favorite`.
                val machine = adapter.data[position] as Machine
                selectedMachineId = machine.id
                mModel().addOrDeleteGachaCollect(machine.id, !machine.is_favorite)
            }
        }
    }
    // 推荐列表中的条目点击事件
    private fun onMachineItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping a recommended machine opens that machine through `DIntent` rather than reloading
        // this screen.
        val machine = adapter.data[position] as Machine
        DIntent.showSwitchTwistEggDirectBuyActivity(this@GachaponActivity2,machine)
    }
    // 刷新推荐列表
    private fun onRefreshList(any: Any?) {
        // The observed value is not used; the adapter is redrawn from the data it already holds.
        gachaAdapter.notifyDataSetChanged()
    }
    // 分享
    private fun shareMachine(it: View) {
        // Nothing happens when the detail, the machine or its share data has not loaded yet.
        eggDetail?.machine?.share_data?.let {shareData->
            WeChatUtils.shareWechatMiniProject(this@GachaponActivity2, shareData)
        }
    }
    private fun toggleCollect(it: View) {
        // Marks the in-flight collect request as the header machine's, so the response updates the
        // header icon.
        selectedMachineId = eggId
        // Sends true only when the machine is loaded and not a favorite; a null machine also
        // yields false.
        mModel().addOrDeleteGachaCollect(eggId, machine?.is_favorite==false)
    }
    private fun scrollToTop(it: View) {
        mBinding().gachaDetailScroll.smoothScrollTo(0, 0)
    }
    // 顶部声音开关
    private fun toggleSound(it: View) {
        // Branches on the current `AudioUtils` state, then reads the state again to choose the
        // icon, so the icon always shows whatever state `AudioUtils` ends up in.
        if (AudioUtils.isGachaSound()) {
            AudioUtils.openGachaSound()
        } else {
            AudioUtils.closeGachaSound()
        }

        mBinding().imgGachaMusic.setImageResource(if (AudioUtils.isGachaSound()) {
            R.mipmap.oqs_icon_gacha_music_close
        } else {
            R.mipmap.oqs_icon_gacha_music_open
        })
    }
    // 中奖概率弹窗
    private fun showProbability(it: View) {
        // Before the detail loads, the dialog gets an empty probability string.
        GachaponProDialog(this@GachaponActivity2).setProbability(eggDetail?.machine?.probability ?: "").showOqsPop()
    }
    // 回到顶部
    private fun onScrollChanged(v: View, scrollY: Int) {
        // Invisible rather than gone, so showing or hiding the button does not shift the layout.
        mBinding().imgGachaToping.visibleOrInvisible(scrollY > goodsRecyHeight)
    }

    // 一次
    private fun playOne(it: View) {
        // Each of the three draw buttons passes only its draw count (1, 3 or 10) into the shared
        // gate below.
        processGachaponViewClick(1)
    }
    // 三连
    private fun playThree(it: View) {
        processGachaponViewClick(3)
    }
    // 十连
    private fun playTen(it: View) {
        processGachaponViewClick(10)
    }
    // 扭蛋记录
    private fun openRecord(it: View) {
        eggDetail?.apply {
            // Does nothing before the first detail response; if the machine is missing, the record
            // dialog is opened with id 0.
            GachaponRecordDialog(this@GachaponActivity2).setMachineId(this.machine?.id ?: 0L).showOqsPop()
        }
    }
    // 关闭页面
    private fun closeActivity(it: View) {
        this@GachaponActivity2.finish()
    }
    // 用户充值
    private fun openRecharge(v: View) {
        DIntent.showRechargeActivity(this@GachaponActivity2)
    }
    // 客服
    private fun openCustomerService(v: View) {
        DIntent.showCustServiceActivity(this@GachaponActivity2, null)
    }
    // 本页规则
    private fun openRules(v: View) {
        RouterUtils.startActivity(this@GachaponActivity2, getGachaponRulePage())
    }
    // 打开扭蛋柜
    private fun openCabinet(v: View) {
        DIntent.showEggCabinetActivity(this@GachaponActivity2)
    }
     // 购买结果
     fun showBuyResult(it: PlayEggResponseBean) {
        // Loading was shown when the animation ended, so it is dismissed before the result dialog
        // appears.
        dismissLoading()
        //播放结束声音
        AudioUtils.playAudio(intArrayOf(R.raw.gacha_buy_result), true)
        it.apply {
            this.mFromType = EGG_RESULT_FROM_TYPE.TYPE_EGG
        }
        // Closing the result dialog reloads the user's info (coin balance) and this machine's
        // data, so stock and balance reflect the draw.
        YiFanBuyResultDialog(this@GachaponActivity2, it, false, true).showOqsPop(
                dismissCallback = {
                    // 全局更新个人信息
                    globalViewModel.getMineInfo()
                    refreshGachaData()
                }
        )
    }
    // 绑定内容
    fun bindEggDetail(responseBean: EggDetailResponseBean) {
        // Ends the pull-to-refresh spinner, whether the response came from a pull or from
        // `onResume`.
        mBinding().gachaRefLayout.finishRefresh()
        eggDetail = responseBean
        // `eggDetail` is assigned before `bindTitlePrice` runs, so the product count in the title
        // comes from this response; for example, 12 products give "<title> 共12款".
        goodsAdapter.setNewData(responseBean.products)
        // 默认加载首个产品图
        responseBean.products?.firstOrNull()?.apply {
            // The header background uses the first product's image; when there are no products it
            // is left as it was.
            LoadImageUtils.loadRoundImage(mBinding().gachabgImg, image)
        }
        responseBean.machine?.apply {
            // Inside this `apply`, `machine` and `this` both point to the response's machine, so
            // the field and the bound views stay in sync.
            machine = responseBean.machine
            if (is_favorite) {
                mBinding().imgGachaCollect.setImageResource(R.mipmap.oqs_icon_gacha_collect_selected)
            } else {
                mBinding().imgGachaCollect.setImageResource(R.mipmap.oqs_icon_gacha_collect_normal)
            }
            // When `isOpenMoreNow()` returns true the draw buttons are gated to the not-open tip;
            // otherwise they can open the buy popup.
            buyType = if (isOpenMoreNow()) GachaBuyType.TYPE_NOT_OPEN_BUY else GachaBuyType.TYPE_OPEN_BUY
            bindTitlePrice(this@apply)
            bindDescription(this@apply)
            // 过期蛋机提示
            if (isEndTimeLessThanNow()) {
                // An expired machine only shows a removal tip; the daily probability popup and the
                // probability button update in the else branch are skipped.
                TipsPop(this@GachaponActivity2, centerMsg = "该蛋机已下架", cancelText = "").showOqsPop()
            } else {
                // 概率弹窗key
                val probabilityKey = TimeUtils.getTodayTime() + this.id
                // The key joins today's time with the machine id, so the popup shows at most once
                // per machine per day, and only when a probability text exists. It is marked as
                // shown only when the dialog is dismissed.
                if (!SPUtils.getInstance().getBoolean(probabilityKey, false) and !probability.isNullOrBlank()) {
                    GachaponProDialog(this@GachaponActivity2).setProbability(this.probability).showOqsPop(
                            dismissCallback = {
                                SPUtils.getInstance().putBoolean(probabilityKey, true)
                            }
                    )
                }

                // The probability button is shown only when there is probability text.
                mBinding().imgProBtn.visibleOrGone(!this.probability.isNullOrBlank())
            }
        }
    }

    fun bindOtherImages(machine : Machine) {
        // Data is replaced only when the new list is non-empty, so a response without extra images
        // keeps the previously shown ones.
        if (!machine.other_images.isNullOrEmpty()) {
            (mBinding().gachaDetailLayout.llPhotos.adapter as? BaseQuickAdapter<String, BaseViewHolder>)?.setNewData(machine.other_images)
        }
    }

    fun bindDescription(machine : Machine) {
        mBinding().gachaDetailLayout.tvGoodDetailDescription.apply { 
            visibleOrGone(!machine.desc.isNullOrBlank())
            text = machine.desc
        }
        bindOtherImages(machine)
    }

    fun bindTitlePrice(machine : Machine) {
        // The price line shows the converted machine price per draw, after the localized money
        // label.
        mBinding().gachaGoodName.text = machine.title + " 共${eggDetail?.products?.size}款"
        mBinding().gachaGoodPrice.text = resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(machine.price) + "/次 " 
        mBinding().gachaGoodNum.apply { 
            // The stock label is shown only when `residue_quantity_v2` is non-null; a value of 0
            // is still shown.
            visibleOrGone(machine.residue_quantity_v2 != null)
            if(machine.residue_quantity_v2 != null){
                text = "库存"+machine.residue_quantity_v2.toString()
            }
        }
    }

    /**
     * Plays the opening sound, then waits 300 ms before the animation and order start.
     */
    fun startBuyAnimation(count : Int, coupoid : Long?, payType: PayType) {
        AudioUtils.playAudio(intArrayOf(R.raw.gacha_buy_opening), true)
        // The delay is posted on the root view, so it runs on the main thread.
        mBinding().root.postDelayed({
            runBuyGacha(count, coupoid,payType)
        }, 300)
    }
    // 播放扭蛋动画并下单
    fun runBuyGacha(count:Int, coupoid:Long?, payType: PayType) {
        // The overlay is made visible before the order is sent; the buy observers check this
        // visibility to decide whether to defer the result.
        mBinding().gachaAnimLayout.visible()
        mBinding().gachaAnimView.playAnimation()
        // The order runs at the same time as the animation; its outcome arrives through
        // `yifanBuyRes` or `buyFaileRes`.
        payViewModel.toBuyGacha(eggId, count, coupoid,payType)
    }

    // 一次、连抽按钮点击事件拦截
    private fun processGachaponViewClick(count : Int) {
        // Users who are not logged in are sent to the login guide and no purchase UI opens.
        if (AccountManager.isLogin()) {
            if (buyType == GachaBuyType.TYPE_OPEN_BUY) {
                // A non-blank machine tip replaces the buy popup entirely, so no purchase can
                // start while it is set.
                if (!eggDetail?.machine?.tips.isNullOrBlank()) {
                    showTipsPop(this@GachaponActivity2, eggDetail?.machine?.tips!!)
                } else {
                    GachaBuyPop(this@GachaponActivity2, count, eggDetail, appConfig) { mCount, canpoid, payType ->
                        startBuyAnimation(mCount, canpoid, payType)
                    }.showOqsPop()
                }
            } else {
                // 未开放
                val msg = if (machine?.reserve == true) {
                    "蛋机尚未开放购买"
                } else {
                    "蛋机尚未开放购买\n开放时间${TimeUtils.getTime((machine?.open_time?:0L) * 1000)}"
                }
                // For a machine that is not reserved, the open time is converted from seconds to
                // milliseconds for display; a missing time is treated as 0.
                showTipsPop(this@GachaponActivity2, msg)
            }
        } else {
            DIntent.showGuideLoginActivity(this@GachaponActivity2)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before the superclass `onCreate` so the create timing includes it.
        QAPMTraceEngine.startTracing(GachaponActivity2::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports the key press to QAPM and then keeps the default key handling.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, GachaponActivity2::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Like the other lifecycle overrides, the begin and end QAPM calls wrap the superclass
        // call.
        QAPMAppInstrumentation.activityRestartBeginIns(GachaponActivity2::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        // The start event is reported before the superclass call and the end hook after it.
        QAPMApplicationStateMonitor.getInstance().activityStarted(GachaponActivity2::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop event is reported before the superclass `onStop`.
        QAPMApplicationStateMonitor.getInstance().activityStopped(GachaponActivity2::class.java.name)
        super.onStop()
    }

}
