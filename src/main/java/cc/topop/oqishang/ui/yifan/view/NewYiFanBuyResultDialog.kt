/*
 * Shows the result of a purchase as a full-screen popup: the products won, merged by id with a
 * count for each, laid out in a grid whose shape depends on how many distinct products there are,
 * plus an energy total and two action buttons. onCreate binds the layout and runs initView, which
 * fills the texts, renders the list and wires the buttons; onShow may then lay a first-run guide
 * over the real buttons. When the host is YiFanDetailActivity2 and isEnergyPlay is false, the
 * second button becomes a batch sell: showSellConfirm asks for confirmation, requestDontWantBuy
 * sends the cabinet ids through EggCabinetViewModel, and markSold changes buyResultRes in place
 * and re-renders it. Every renderResults call rebuilds idCountMap and uniqueProducts, which the
 * item adapters and the image viewer then read.
 */
package cc.topop.oqishang.ui.yifan.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.RarityType
import cc.topop.oqishang.bean.requestbean.DontWantBuyRequestBean
import cc.topop.oqishang.bean.responsebean.EggDetailResponseBean
import cc.topop.oqishang.bean.responsebean.PlayEggResponseBean
import cc.topop.oqishang.bean.responsebean.setText
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.showTipsPop
import cc.topop.oqishang.common.ext.toArrayList
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.ext.viewExt.visibleOrInvisible
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.ext.viewExt.setTopMarginCon
import cc.topop.oqishang.common.ext.viewExt.setLeftMarginCon
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.DensityUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.SPUtils
import cc.topop.oqishang.common.utils.decoration.GridItemDecoration
import cc.topop.oqishang.databinding.LayoutNewYifanbuyResultDialogBinding
import cc.topop.oqishang.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.oqishang.ui.playegg.view.GachaponActivity2
import cc.topop.oqishang.ui.pop.TipsPop
import cc.topop.oqishang.ui.widget.GachaImageWatcherDialog
import cc.topop.oqishang.ui.widget.RewardTextView
import cc.topop.oqishang.ui.yifan.view.activity.YiFanDetailActivity2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * buyResultRes is shared and changed by markSold. isgacha shows rarity labels on items, isEnergy
 * shows the per-item and total energy numbers, and isEnergyPlay set to true turns off the
 * batch-sell mode even inside the detail activity.
 */
class NewYiFanBuyResultDialog constructor(
    contex: Context,
    val buyResultRes: PlayEggResponseBean,
    val isgacha: Boolean = false, val isEnergy: Boolean = false,
    val isEnergyPlay: Boolean = false
) :
    FullScreenPopupView(contex) {
    private lateinit var binding: LayoutNewYifanbuyResultDialogBinding
    /**
     * Set once in initView from the host activity type; together with !isEnergyPlay it decides the
     * sell mode for the button image, its word, the tips text, the guide text and the per-item
     * sell badge.
     */
    private var fromYiFanDetail = false

    override fun getImplLayoutId() = R.layout.layout_new_yifanbuy_result_dialog

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initView, because every later method, including onShow and
        // the click handlers, reads views through it.
        binding = LayoutNewYifanbuyResultDialogBinding.bind(popupImplView)

        initView()
    }

    override fun onShow() {
        super.onShow()
        // The flag defaults to true, so the guide appears until the user taps it once; the tap
        // below stores false and later dialogs return here.
        if (!SPUtils.getInstance().getBoolean("NewYiFanBuyResultGuide", true)) {
            return
        }

        binding.guideLayout.visible()
        //拿到一栏到状态栏的距离
        val array = IntArray(2)
        // Positions are read at show time, after the views have been laid out, so the guide copies
        // can be placed exactly over the real buttons by their window coordinates; the same array
        // is reused for the second button.
        binding.ivTogoToy.getLocationInWindow(array)
        val topTo = array[1]
        binding.guideTogoToy.setTopMarginCon(topTo)
        binding.guideTogoToy.setLeftMarginCon(array[0])

        binding.ivTogoTest.getLocationInWindow(array)
        binding.guideTogoTest.setTopMarginCon(array[1])
        binding.guideTogoTest.setLeftMarginCon(array[0])

        // The test-button guide follows the same channel check that hides totestGroup, and its
        // word label copies the resulting visibility so the two never disagree.
        binding.guideTogoTest.visibleOrGone(ChannelUtils.isHightLevel())
        binding.root.findViewById<TextView>(R.id.guideTogoTestWord).visibility = binding.guideTogoTest.visibility

        binding.resultGuideLayout.setOnClickListener {
            binding.guideLayout.gone()
            SPUtils.getInstance().putBoolean("NewYiFanBuyResultGuide", false)
        }

    }

    /**
     * One row of the layout used for five or more distinct products; the row adapter reads only
     * items from it.
     */
    inner class ResultRow {
        var items = ArrayList<EggDetailResponseBean.ProductsBean>()
        var count = items.size
    }

    /**
     * Distinct products in display order, refilled by renderResults; showImageWatcher uses it to
     * build the pager list and find the start index.
     */
    private val uniqueProducts = ArrayList<EggDetailResponseBean.ProductsBean>()

    /**
     * Keeps the first product seen for each id and counts every occurrence in idCountMap. For ids
     * [3, 5, 3, 3] it returns the products with ids 3 and 5 and leaves the map as {3: 3, 5: 1},
     * which the item adapter shows as "X3" and "X1".
     */
    private fun distinctById(tempList: List<EggDetailResponseBean.ProductsBean>): List<EggDetailResponseBean.ProductsBean> {
        // Cleared first so that a re-render after markSold counts only the current result list and
        // not the totals from the earlier pass.
        idCountMap.clear()
        val distinctList = mutableListOf<EggDetailResponseBean.ProductsBean>()
        for (item in tempList) {
            if (idCountMap.containsKey(item.id)) {
                idCountMap[item.id] = (idCountMap[item.id] ?: 0) + 1
            } else {
                idCountMap[item.id] = 1
                distinctList.add(item)
            }
        }
        return distinctList
    }

    private val idCountMap = HashMap<Int, Int>()
    private fun initView() {
        // Must be set before the button texts and renderResults below, since both read it.
        fromYiFanDetail = activity is YiFanDetailActivity2
        LoadImageUtils.loadImageAPng(binding.buyResultStarBg, R.drawable.oqs_yifan_buy_result_bg_star, null)

        // The background keeps spinning for as long as the popup exists; see startRotateAnimation
        // for the timing.
        startRotateAnimation()

        val res = buyResultRes
        binding.toToyTips.setText(res.simple_tips ?: "")

        binding.resultTips.setText(res.tips)

        // Done before updateLuckNum; both read the same result list, and markSold later calls them
        // again in the reverse order.
        renderResults(res)

        updateLuckNum(res)

        binding.toGoBuy.setOnClickListener {
            dismiss()
        }

        binding.ivTogoToy.setOnClickListener {
            DIntent.showEggCabinetActivity(it.context)
        }

        // In sell mode the button sells; in every other case it opens the toy cabinet, the same as
        // ivTogoToy.
        binding.ivTogoTest.setOnClickListener {
            //一键变卖
            if (fromYiFanDetail && !isEnergyPlay) {
                // Only items that the server allows to be sold and that have not already been sold
                // in this dialog are offered, so pressing it again after a sale finds nothing new.
                val sellList = buyResultRes.result?.filter { bean ->
                    bean.allow_sell && !bean.isSelled
                }
                if (!sellList.isNullOrEmpty()) {
                    showSellConfirm(sellList)
                } else {
                    it.context.showTipsPop("暂无符合条件的商品呀")
                }
                return@setOnClickListener
            }
            DIntent.showEggCabinetActivity(it.context)
        }

        // The tips text, the button image, the guide image and both word labels below all depend
        // on the same sell-mode test, so a change to that rule has to be made in every one of
        // them.
        binding.toTestTips.text =
            if (fromYiFanDetail && !isEnergyPlay)
                "系统已为您自动匹配到优质变卖方案，您可以快捷的进行一键批量变卖啦！"
            else
                "若商品不想要了，也可换成欧币哦~更多功能等你体验"

        binding.ivTogoTest.setImageResource(
            if (fromYiFanDetail && !isEnergyPlay) R.mipmap.oqs_icon_yijian_bianmai
            else R.mipmap.oqs_icon_new_yifan_result_button_totest
        )
        // Channels that fail isHightLevel hide the second button, so their guide text mentions
        // only the cabinet button.
        binding.guideDesc.text =
            if (!ChannelUtils.isHightLevel())
                "主人，点击“去玩具柜”可对\n获得的扭蛋进行相关操作"
            else
                if (fromYiFanDetail && !isEnergyPlay)
                    "主人，点击“去玩具柜”或“一键变卖”可对\n获得的扭蛋进行相关操作"
                else "主人，点击“去玩具柜”或“去体验”可对\n获得的扭蛋进行相关操作"
        binding.guideTogoTest.setImageResource(
            if (fromYiFanDetail && !isEnergyPlay) R.mipmap.oqs_icon_yijian_bianmai
            else R.mipmap.oqs_icon_new_yifan_result_button_totest
        )
        // The placeholder button art has no word: the word laid over each button follows its image.
        for (word in intArrayOf(R.id.togoTestWord, R.id.guideTogoTestWord)) {
            binding.root.findViewById<TextView>(word).text = if (fromYiFanDetail && !isEnergyPlay) "一键变卖" else "去体验"
        }
        // Hides the whole second-button group for channels that fail isHightLevel, matching the
        // guide handling in onShow.
        binding.totestGroup.visibleOrGone(ChannelUtils.isHightLevel())

        // 触摸点落在结果列表范围内时，把事件交给结果列表处理
        binding.resultScrollView.setOnTouchListener { _, event ->
            if (event.y > binding.buyResultContent.top && event.y < binding.buyResultContent.bottom) {
                binding.buyResultContent.onTouchEvent(event)
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Created directly by this dialog and used only for the sell request and its response.
     */
    private val cabinetViewModel = EggCabinetViewModel()

    /**
     * Adds up sell_luck and worth and collects cabinet_id from each sellable item. For two items
     * worth 500 and 300 with sell_luck 2 and 0, it gives price 800, luck 2 and ids of size 2; the
     * energy line is left out of the message when luck is 0.
     */
    private fun showSellConfirm(sellList: List<EggDetailResponseBean.ProductsBean>) {
        var price = 0L
        var luck = 0
        val array = java.util.ArrayList<Long>()
        sellList.forEach {
            luck += it.sell_luck
            price += it.worth
            array.add(it.cabinet_id)
        }
        val priceTxt = "￥${ConvertUtil.convertPrice(price)}"
        val txt = "${array.size}"
        val txt2 = "能量值增加$luck "
        val info =
            "是否变卖所有选中扭蛋?\n 当前选中${txt}个，变卖可得${priceTxt}，${if (luck > 0) txt2 else ""} \n 一经变卖不可找回! \n*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!"
        // Colours the count, the price, the luck digits and the closing warning red, and shrinks
        // the warning. If any setSpan call throws, for example on a -1 index, the message is shown
        // as plain text instead.
        val spb = runCatching {
            val builder = SpannableStringBuilder(info)
            // The first digit in the message belongs to the count, because no digits come before
            // it in the text, so indexOf finds the count itself.
            builder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                info.indexOf(txt),
                info.indexOf(txt) + txt.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                info.indexOf(priceTxt),
                info.indexOf(priceTxt) + priceTxt.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (luck > 0) {
                // The luck part reads "能量值增加" followed by the number and a space, so +5 skips the
                // five-character prefix and -1 drops the trailing space. For luck 12 the part is 8
                // characters long and the span covers only "12".
                builder.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                    info.indexOf(txt2) + 5,
                    info.indexOf(txt2) + txt2.length - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // 34 is the length of the warning sentence from its asterisk to its final mark, so
            // this span and the size span below cover exactly that sentence.
            builder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                info.indexOf("*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!"),
                info.indexOf("*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!") + 34,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val fontRes = resources.getDimension(R.dimen.gacha_font_title_2).toInt()

            builder.setSpan(
                AbsoluteSizeSpan(fontRes),
                info.indexOf("*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!"),
                info.indexOf("*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!") + 34,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder
        }.getOrDefault(SpannableStringBuilder(info))

        // On confirm the result list is hidden at once and the sell request is sent with the
        // collected cabinet ids.
        TipsPop(
            context, centerMsg = "", centerMsgBuilder = spb,
            confirmLis = {
                binding.resultScrollView.gone()
                requestDontWantBuy(array)
            }
        ).showOqsPop()
    }

    /**
     * After the response arrives, the items are first marked sold locally. Then a success popup
     * shows the item count and total worth, and the energy line only when total_luck is above
     * zero; closing that popup dismisses this dialog too.
     */
    private fun requestDontWantBuy(ids: ArrayList<Long>) {
        cabinetViewModel.dontWantBuy(DontWantBuyRequestBean(ids))
        // The observer is registered after the request is sent, on the LiveData held by this
        // dialog's own view model.
        cabinetViewModel.dontWantBuyRes.observe(this) {
            markSold(ids)

            val luck = "\n能量值增加${it.total_luck}"
            val tips = "恭喜你卖出了${ids.size}个扭蛋\n已获得￥${ConvertUtil.convertPrice(it.total_worth)}收入${if (it.total_luck <= 0) "" else luck}"

            TipsPop(activity!!, "成功", tips, cancelText = "").showOqsPop {
                dismiss()
            }
        }
    }

    /**
     * For each sold cabinet id, the first result entry with that id is marked sold and its luck is
     * set to 0; ids with no match are skipped. The totals and the list are then recomputed, so
     * sold items drop out of the energy sum and their badges read "已变卖".
     */
    private fun markSold(ids: ArrayList<Long>) {
        ids.forEach { id ->
            val idx: Int = buyResultRes.result?.indexOfFirst { it.cabinet_id == id }
                ?: -1
            if (idx >= 0) {
                buyResultRes.result?.get(idx)?.isSelled = true
                buyResultRes.result?.get(idx)?.luck = 0
            }
        }
        updateLuckNum(buyResultRes)

        renderResults(buyResultRes)
    }

    /**
     * A full turn around the view's centre at a constant speed: 10000 / 2.5 gives 4000 ms per
     * turn, it repeats without end and starts after a 10 ms offset.
     */
    private fun startRotateAnimation() {

        val anim: Animation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        val li: LinearInterpolator = LinearInterpolator()
        anim.interpolator = li
        anim.duration = (10000 / 2.5).toLong()
        anim.repeatCount = Animation.INFINITE
        anim.fillAfter = true
        anim.startOffset = 10
        binding.buyResultBg.setAnimation(anim)
    }

    /**
     * Binds a grid of products to listView with count columns. It is called once for the main list
     * and again for every bound row in the multi-row layout, so it replaces the layout manager and
     * adapter each time.
     */
    fun setupRecycler(
        listView: RecyclerView,
        itemDecor: GridItemDecoration,
        count: Int,
        layoutId: Int,
        result: List<EggDetailResponseBean.ProductsBean>,
        isBig: Boolean = false
    ) {
        // Recycled row views and re-renders after a sale call this again on the same RecyclerView,
        // so the decoration is only added when none exists, which stops the spacing from stacking.
        if (listView.itemDecorationCount == 0) {
            listView.addItemDecoration(itemDecor)
        }
        listView.layoutManager = GridLayoutManager(context, count, GridLayoutManager.VERTICAL, false)

        listView.adapter =
            object : BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder>(
                layoutId,
                result
            ) {
                init {
                    // A tap opens the image viewer on that item; the viewer only opens inside
                    // GachaponActivity2.
                    setOnItemClickListener { adapter, view, position ->
                        showImageWatcher(result[position])
                    }
                }

                override fun convert(helper: BaseViewHolder, item: EggDetailResponseBean.ProductsBean) {
                    // The sell badge is shown only for sellable items in sell mode. Its text
                    // changes to the sold label once markSold has set isSelled and the list has
                    // been rendered again.
                    helper.setVisible(R.id.gachaLableImg, isgacha)
                        .setVisible(R.id.levelTitle, false)
                        .setVisible(R.id.newBuyResultImg, true)
                        .setVisible(
                            R.id.canBianMai,
                            item.allow_sell && fromYiFanDetail && !isEnergyPlay
                        )
                        .setText(
                            R.id.canBianMai,
                            if (item.isSelled) "已变卖" else "一键变卖"
                        )


                    // When the rarity type is 0, the label is hidden even in gacha mode; any other
                    // type picks its icon from getRarityIcon.
                    if (isgacha) {
                        helper.getView<ImageView>(R.id.gachaLableImg)
                            .setImageResource(getRarityIcon(isBig, item.rarity.type))
                        helper.setVisible(R.id.gachaLableImg, item.rarity.type != 0)
                    }

                    // The count comes from idCountMap, filled by distinctById in the same
                    // renderResults pass that built this list.
                    helper.setText(R.id.buyReslutNum, "X${idCountMap[item.id]}")
                        .setText(R.id.buyResultName, item.name)
                    val rwd = helper.getView<RewardTextView>(R.id.resultRewardText)
                    // The reward text is filled only when both a name and a colour are present,
                    // but its visibility depends on the name alone.
                    if (!item.level_name.isNullOrBlank() && !item.level_color.isNullOrBlank()) {
                        rwd.setRewardText(
                            item.level_name, item.level_color, item.level_transparency_rate, count == 1
                        )
                    }
                    rwd.visibleOrGone(!item.level_name.isNullOrBlank())
                    val itemImg = helper.getView<ImageView>(R.id.newBuyResultImg)
                    LoadImageUtils.loadRoundImage(itemImg, item.image, R.dimen.dp_6)

                    val luckNumView = helper.getView<TextView>(R.id.itemLuckNum)
                    val luckNumView1 = helper.getView<TextView>(R.id.itemLuckNum1)
                    val luckNumView2 = helper.getView<TextView>(R.id.itemLuckNum2)
                    // A zero or positive luck gets a plus sign and a red shadow, while a negative
                    // value already carries its minus and gets a green shadow. All three luck
                    // views receive the same text and shadow.
                    if (item.luck >= 0) {
                        luckNumView.text = " +${item.luck} "
                        luckNumView1.text = " +${item.luck} "
                        luckNumView2.text = " +${item.luck} "
                        setRedShadow(luckNumView)
                        setRedShadow(luckNumView1)
                        setRedShadow(luckNumView2)
                    } else {
                        luckNumView.text = " ${item.luck} "
                        luckNumView1.text = " ${item.luck} "
                        luckNumView2.text = " ${item.luck} "
                        setGreenShadow(luckNumView)
                        setGreenShadow(luckNumView1)
                        setGreenShadow(luckNumView2)
                    }
                    // A luck of exactly 0 is never shown, and no luck is shown unless the dialog
                    // was opened with isEnergy.
                    luckNumView.visibleOrInvisible(isEnergy && item.luck != 0)
                    luckNumView1.visibleOrInvisible(isEnergy && item.luck != 0)
                    luckNumView2.visibleOrInvisible(isEnergy && item.luck != 0)
                }
            }
    }

    /**
     * Builds the viewer's pages from the host activity's product list, matched by id in
     * uniqueProducts order. startIndex is the position of the tapped product in uniqueProducts, so
     * tapping the second distinct product opens at index 1.
     */
    fun showImageWatcher(productsBean: EggDetailResponseBean.ProductsBean) {
        if (activity is GachaponActivity2) {
            val datas = ArrayList<EggDetailResponseBean.ProductsBean>()
            var startIndex = 0
            uniqueProducts.forEachIndexed { index, bean ->
                (activity as GachaponActivity2).getProducts()?.firstOrNull() { it.id == bean.id }
                    ?.let { datas.add(it) }
                if (bean.id == productsBean.id) startIndex = index
            }
            GachaImageWatcherDialog(activity as GachaponActivity2)
                .setImgDatas(datas, startIndex)
                .showOqsPop()
        }
    }

    fun setGreenShadow(textView: TextView) {
        textView.setShadowLayer(6f, 1f, 1f, Color.GREEN)
    }

    fun setRedShadow(textView: TextView) {
        textView.setShadowLayer(6f, 1f, 1f, Color.RED)
    }

    /**
     * Sums luck over every result, including negative values. For luck values [5, -2, 0] the total
     * is 3, shown as "+3" with a red shadow; a total of -4 shows "-4" in green.
     */
    private fun updateLuckNum(playEggResponseBean: PlayEggResponseBean) {
        var totalLuck = 0
        playEggResponseBean.result?.forEach {
            totalLuck += it.luck
        }
        if (totalLuck >= 0) {
            binding.curLuckNum.text = "本次能量值结算：+$totalLuck"
            binding.curLuckNum1.text = "本次能量值结算：+$totalLuck"
            binding.curLuckNum2.text = "本次能量值结算：+$totalLuck"
            setRedShadow(binding.curLuckNum)
            setRedShadow(binding.curLuckNum1)
            setRedShadow(binding.curLuckNum2)
        } else {
            binding.curLuckNum.text = "本次能量值结算：$totalLuck"
            binding.curLuckNum1.text = "本次能量值结算：$totalLuck"
            binding.curLuckNum2.text = "本次能量值结算：$totalLuck"
            setGreenShadow(binding.curLuckNum)
            setGreenShadow(binding.curLuckNum1)
            setGreenShadow(binding.curLuckNum2)
        }
        // The energy icon is drawn 12dp square and placed after the text in all three labels;
        // setCompoundDrawables needs the bounds set first or the icon has no size.
        val rect =
            DensityUtil.dip2px(context, 12f)
        val luckDraw = binding.curLuckNum.context.getDrawable(R.mipmap.oqs_icon_energy)
        luckDraw?.setBounds(0, 0, rect, rect)
        binding.curLuckNum.setCompoundDrawables(null, null, luckDraw, null)
        binding.curLuckNum1.setCompoundDrawables(null, null, luckDraw, null)
        binding.curLuckNum2.setCompoundDrawables(null, null, luckDraw, null)
        // The total is shown only in energy mode and only when it is not zero, so after every
        // luck-bearing item is sold the labels disappear.
        binding.curLuckNum.visibleOrGone(isEnergy && totalLuck != 0)
        binding.curLuckNum1.visibleOrGone(isEnergy && totalLuck != 0)
        binding.curLuckNum2.visibleOrGone(isEnergy && totalLuck != 0)
    }

    /**
     * Maps a rarity type to its label icon, with a larger icon when isBig is set. Every type other
     * than the four listed falls through to the last pair.
     */
    fun getRarityIcon(isBig: Boolean, rarityType: Int): Int {
        return when (rarityType) {
            RarityType.PLATINUM.value -> {
                if (isBig) R.mipmap.oqs_icon_gacha_bojin_big else R.mipmap.oqs_icon_gahca_bojin

            }
            RarityType.DIAMOND.value -> {
                if (isBig) R.mipmap.oqs_icon_gacha_zuanshi_big else R.mipmap.oqs_icon_gacha_zuanshi
            }
            RarityType.LEGEND.value -> {
                if (isBig) R.mipmap.oqs_icon_gacha_chuanshuo_big else R.mipmap.oqs_icon_gacha_chuanshuo
            }
            RarityType.EPIC.value -> {
                if (isBig) R.mipmap.oqs_icon_gacha_shishi_big else R.mipmap.oqs_icon_gacha_shishi
            }
            else -> {
                if (isBig) R.mipmap.oqs_icon_gacha_heitie_big else R.mipmap.oqs_icon_gacha_heitie
            }
        }
    }

    /**
     * Picks the layout by the number of distinct products: 1 uses a single column, 2 or 3 put all
     * items in one row, 4 uses a 2 by 2 grid, and 5 or more are split into rows. An absent or
     * empty result list leaves the current list unchanged.
     */
    fun renderResults(playEggResponseBean: PlayEggResponseBean) {

        val result = playEggResponseBean.result ?: return
        if (result.isNullOrEmpty()) {
            return
        }
        val result0 = distinctById(result)

        // Refilled before the empty check so the image viewer always matches the list that was
        // just rendered.
        uniqueProducts.clear()
        uniqueProducts.addAll(result0)

        if (result0.size == 0) {
            return
        }
        when (result0.size) {
            1 -> {
                val itemDecor1 = GridItemDecoration.Builder(context).color(0)
                    .size(DensityUtil.dip2px(context, 0f)).setBorder(true).build()
                setupRecycler(
                    binding.buyResultContent,
                    itemDecor1,
                    1,
                    R.layout.layout_yifan_buy_result_item_1,
                    result0,
                    isgacha
                )
            }
            2, 3 -> {
                val itemDecor2 =
                    GridItemDecoration.Builder(context).color(0)
                        .size(DensityUtil.dip2px(context, 6f)).setBorder(true).build()
                setupRecycler(
                    binding.buyResultContent,
                    itemDecor2,
                    result0.size,
                    R.layout.layout_yifan_buy_result_item_2or3,
                    result0
                )
            }
            4 -> {
                val itemDecor4 =
                    GridItemDecoration.Builder(context).color(0)
                        .size(DensityUtil.dip2px(context, 4f)).setBorder(true).build()
                setupRecycler(
                    binding.buyResultContent,
                    itemDecor4,
                    2,
                    R.layout.layout_yifan_buy_result_item_45orn,
                    result0
                )
            }
            else -> {
                // Row width for five or more products: 5 or 6 give rows of 3, 7 or 8 give rows of
                // 4, and anything larger gives rows of 5.
                val drawCount = when (result0.size) {
                    5, 6 -> 3
                    7, 8 -> 4
                    else -> 5
                }
                var rows = arrayListOf<ResultRow>()
                var resultsBeanRows = ResultRow()
                rows.add(resultsBeanRows)
                // Fills the current row and, when it reaches drawCount, starts a new one. Seven
                // products with a width of 4 give rows of 4 and 3; six products with a width of 3
                // give rows of 3, 3 and a trailing empty row, which the filter below removes.
                result0.forEach {
                    if (resultsBeanRows.items.size != drawCount) {
                        resultsBeanRows.items.add(it)
                    }
                    if (resultsBeanRows.items.size == drawCount) {
                        resultsBeanRows = ResultRow()
                        rows.add(resultsBeanRows)
                    }
                }

                rows = rows.filter { it.items.size != 0 }.toArrayList()
                binding.buyResultContent.layoutManager = LinearLayoutManager(context)
                binding.buyResultContent.adapter =
                    object : BaseQuickAdapter<ResultRow, BaseViewHolder>(
                        R.layout.layout_yifan_buy_result_item_muilt,
                        rows
                    ) {

                        override fun convert(helper: BaseViewHolder, item: ResultRow) {
                            val itemDecor6 =
                                GridItemDecoration.Builder(context).color(0)
                                    .size(DensityUtil.dip2px(context, 4f)).setBorder(true).build()
                            val rv = helper.getView<RecyclerView>(R.id.muiltRecy)
                            // Each row's inner grid has as many columns as that row has items, so
                            // a short last row spreads its items across the full width; for seven
                            // products the second row uses three columns.
                            setupRecycler(
                                rv,
                                itemDecor6,
                                item.items.size,
                                R.layout.layout_yifan_buy_result_item_45orn,
                                item.items.toList()
                            )
                        }
                    }
            }
        }
    }

}
