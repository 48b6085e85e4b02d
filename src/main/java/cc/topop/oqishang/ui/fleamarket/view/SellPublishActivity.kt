/*
 * Lets the user put a cabinet product up for consignment on the flea market, or change the price
 * of one already listed, by typing a whole-yuan price on a custom keyboard. titleInit reads the
 * product from the intent, initView requests its consignment detail, and the detail observer
 * stores and displays the result. The title button and the keyboard's confirm key both start
 * validateAndSubmitPrice. It checks the text, compares the price with the detail's limits, the
 * product's shop price and its worth, and may show warning dialogs before a final confirmation.
 * Confirming calls publish or modify on the view model, whose result observers show a toast, post
 * a bus event and finish.
 */
package cc.topop.oqishang.ui.fleamarket.view

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.requestbean.CabinetConsignmentRequest
import cc.topop.oqishang.bean.requestbean.CabinetSellProduct
import cc.topop.oqishang.bean.responsebean.FleaMarketConsignmentDetail
import cc.topop.oqishang.common.ext.getFleaMarketSellContract
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.DensityUtil
import cc.topop.oqishang.common.utils.GachaSpannableStringBuilder
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.RegexUtils
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.common.utils.ScrollViewClickListener
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivitySellToysPublishBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.jishou.FleaViewModel
import cc.topop.oqishang.ui.pop.TipsPop
import cc.topop.oqishang.ui.widget.OqsCommonButtonRoundView
import cc.topop.oqishang.ui.widget.gachakeybord.GachaKeyBoard
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Android needs to create the activity.
 */
class SellPublishActivity(private val layoutId: Int = R.layout.activity_sell_toys_publish) : NewBaseVMActivity<FleaViewModel, ActivitySellToysPublishBinding>(), GachaKeyBoard.OnGachaKeyClickListener {

    override fun getLayoutId(): Int = layoutId

    private lateinit var gachaKeyBoard: GachaKeyBoard
    /**
     * Stays null when the "product" extra is missing or is not a CabinetSellProduct.
     */
    private var cabinetSellProduct: CabinetSellProduct? = null
    /**
     * Set only by the detail observer. Until the detail arrives, price validation stops after its
     * text checks and opens no dialog.
     */
    private var consignmentDetail: FleaMarketConsignmentDetail? = null
    /**
     * Modify mode reprices an existing listing instead of publishing a new one. It is false when
     * there is no product.
     */
    private fun isModifyPrice(): Boolean {
        return cabinetSellProduct?.modifyPrice ?: false
    }
    override fun initView() {
        // A tap on the scroll area closes the custom keyboard.
        mBinding.scrollView.setOnTouchListener(ScrollViewClickListener {
            hideKeyboardIfShown()
        })
        initKeyBoard()
        // This reads cabinetSellProduct, which titleInit fills in. Without a product, the detail
        // is requested for id 0.
        mModel.getConsignmentDetail(cabinetSellProduct?.id ?: 0)
    }

    override fun onBackPressed() {
        // If the custom keyboard needs closing, the first back press only hides it and does not
        // leave the screen.
        if (hideKeyboardIfNeeded()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Releases the keyboard before the base class tears down the activity.
        gachaKeyBoard.release()
        super.onDestroy()
    }
    private fun hideKeyboardIfNeeded(): Boolean {
        if (gachaKeyBoard.stillNeedOptManually(false)) {
            gachaKeyBoard.hideKeyboard()
            return true
        }
        return false
    }

    override fun onKeyClick(keyCode: Int, text: String) {
        // -4: the keyboard's confirm key
        if (keyCode == -4) {
            validateAndSubmitPrice()
        }
    }

    override fun registerObserver() {
        // Keeps the detail, because later validation and the confirm dialog read its limits,
        // worth, fee and points.
        var function:(FleaMarketConsignmentDetail?) ->Unit = {
            consignmentDetail = it
            bindDetail(it!!)
        }
        mModel.consignmentDetailRes.observe(this, function)
        // After a successful publish, the event is posted with a 300 ms delay and the screen
        // finishes.
        var publisFunction:(BaseBeanNoData) ->Unit = {
            ToastUtils.show(this@SellPublishActivity, "寄售成功")
            LiveEventBus.get<String>("PUBLISH_CABINET_FLEAMARKET")
                .postDelay("PUBLISH_CABINET_FLEAMARKET", 300)
            finish()
        }
        mModel.consignmentPublishRes.observe(this, publisFunction)
        // After a successful price change, the event is posted at once rather than delayed.
        var modifyFuction:(BaseBeanNoData) ->Unit = {
            ToastUtils.show(this@SellPublishActivity, "寄售修改成功")
            LiveEventBus.get<String>("MODIFY_CABINET_FLEAMARKET").post("MODIFY_CABINET_FLEAMARKET")
            finish()
        }
        mModel.consignmentModifyRes.observe(this, modifyFuction)
    }

    override fun titleInit() {
        // A missing extra makes the non-null cast throw, and runCatching turns that into null.
        cabinetSellProduct = runCatching {
            intent.getSerializableExtra("product") as CabinetSellProduct
        }.getOrNull()
        val rightView = OqsCommonButtonRoundView(this, null, 0)
        // The title button is 60×28 dp with a 12 dp top margin.
        rightView.layoutParams =
            FrameLayout.LayoutParams(DensityUtil.dip2px(rightView.context, 60f), DensityUtil.dip2px(rightView.context, 28f)).apply {
                topMargin = DensityUtil.dip2px(rightView.context, 12f)
            }
        rightView.setText("发布")
        rightView.setOnClickListener {
            validateAndSubmitPrice()
        }
        initTitle(
            title = "寄售扭蛋",
            rightView = rightView
        )
    }

    private fun validateAndSubmitPrice() {
        val trim = mBinding.etOfferingPriceLabel.text.toString().trim()
        if (!RegexUtils.isInteger(trim)) {
            ToastUtils.showShortToast("请输入整数")
            return
        }
        // && binds tighter than ||, so any text starting with "0" is rejected, such as "0" or
        // "05".
        if (trim.isNotEmpty() && trim.split(".").size > 2 || trim.startsWith("0")) {
            ToastUtils.showShortToast("请输入有效价格")
            return
        }
        // Allowing at most 8 digits keeps the price at 99,999,999 yuan or less, so multiplying by
        // 100 below cannot overflow a Long.
        if (trim.length > 8) {
            Toast.makeText(this, "请输入合理的价格", Toast.LENGTH_SHORT).show()
            return
        }
        consignmentDetail?.run {
            // Converts yuan to fen, for example "26" becomes 2600. max_limit and min_limit are
            // compared in the same unit.
            val price = trim.toLong() * 100
            if (price > max_limit) {
                ToastUtils.showShortToast(
                    "该商品售卖价格不能大于￥" + ConvertUtil.convertPrice(max_limit)
                )
            } else if (price < min_limit) {
                ToastUtils.showShortToast(
                    "该商品售卖价格不能小于￥" + ConvertUtil.convertPrice(min_limit)
                )
            } else {
                val shopPrice = cabinetSellProduct?.shopPrice ?: 0
                // With a shop price of 5000, a price of 2000 is below 2500, so the low-price
                // warning appears. A price of 12000 is above 10000, so the high-price warning
                // appears. A shop price of 0 skips the high check.
                if (price < shopPrice / 2) {
                    showTipsDialog("您填写的价格可能大幅低于商品价值，有可能会给您造成损失，确定要以此价格寄售吗？") {
                        // After either warning, confirming goes straight to the final dialog and
                        // skips the worth check.
                        showSellConfirmDialog(price,this)
                    }
                } else if (shopPrice != 0 && price > shopPrice * 2) {
                    showTipsDialog("您填写的价格可能大幅高于商品价值，可能难以售出，确定要以此价格寄售吗？") {
                        showSellConfirmDialog(price,this)
                    }
                } else {
                    checkWorthBeforeSell(this, price)
                }
            }
        }
    }

    /**
     * A price change costs no points. Only a new listing costs use_point.
     */
    private fun getConsumedPoint(): Int {
        return if (isModifyPrice()) {
            0
        } else {
            consignmentDetail?.use_point ?: 0
        }
    }

    private fun checkWorthBeforeSell(details: FleaMarketConsignmentDetail, price: Long) {
        // The below-worth warning appears only for sellable products. For example, a price of 800
        // against a worth of 1000 shows it.
        if (price < details.worth && cabinetSellProduct!!.isSellable) {
            showTipsDialog("当前设置的寄售价格${ConvertUtil.convertPrice(price)}元，已经低于变卖价格${ConvertUtil.convertPrice(details.worth)}元,是否继续发布寄售？",
                    "低于变卖价格") {
                showSellConfirmDialog(price,details)
            }
        } else {
            showSellConfirmDialog(price,details)
        }
    }

    /**
     * The title defaults to "提示". confirmLis runs only when the user chooses "继续发布".
     */
    private fun showTipsDialog(msg: String, titles: String = "提示", confirmLis: () -> Unit) {

        TipsPop(this@SellPublishActivity, titles, msg, confirmText = "继续发布", cancelText = "再想想", confirmLis = confirmLis).showOqsPop()
    }

    private fun showSellConfirmDialog(price: Long,details: FleaMarketConsignmentDetail){
        val sellInfoView:View = LayoutInflater.from(this).inflate(R.layout.fragment_dialog_fleamarket_sell_product,null)
        val sellInfoTV:TextView = sellInfoView.findViewById(R.id.tv_product_sell_info)
        val sellTipsTV:TextView = sellInfoView.findViewById(R.id.tv_product_tip)
        sellInfoView.findViewById<TextView>(R.id.tv_sell_contract).setOnClickListener {
            RouterUtils.startActivity(this,getFleaMarketSellContract())
        }
        // The same point cost is shown on the main screen by bindDetail.
        val consumedPoint = getConsumedPoint()
        val handlingFee = details.handling_fee ?: 0
        // If no fee title is supplied, one is built from the percentage, for example "5%手续费".
        var handling_fee_title = details.handling_fee_title ?: "${details.handling_fee}%手续费"
        val sellPrice = "￥${ConvertUtil.convertPrice(price)}"
        val consumedText = "$consumedPoint"
        // handlingFee is a percent and price is in fen, so the fee is in fen (a fraction of a fen is
        // dropped: 5 * 2599 / 100 = 129) and shows in yuan: ￥1.29.
        var handlingFeeWillLost = if(handlingFee == 0){
            "暂免"
        }else{
            "￥${ConvertUtil.convertPrice(handlingFee*price/100)}"+"(${handling_fee_title})"
        }
        // The four-line summary shows the price, the points consumed and the fee. The three values
        // are coloured dark below.
        val sellInfo = "请确认当前寄售信息\n寄售价：${sellPrice}\n消耗小饼干：${consumedText}\n手续费：${handlingFeeWillLost}"
        val span = GachaSpannableStringBuilder(sellInfo)
        span.setSpan(ForegroundColorSpan(resources.getColor(R.color.gacha_color_font_dark)),sellPrice)
        span.setSpan(ForegroundColorSpan(resources.getColor(R.color.gacha_color_font_dark)),consumedText)
        span.setSpan(ForegroundColorSpan(resources.getColor(R.color.gacha_color_font_dark)),handlingFeeWillLost)
        sellInfoTV.text = span.build()
        sellTipsTV.text = "注意：寄售商品收入的欧币不可提现"
        // The dialog's centre holds the inflated summary view in place of a text message.
        // Confirming sends a modify request or a publish request depending on the mode. Nothing is
        // sent when the product has no id.
        TipsPop(this@SellPublishActivity,
                 "商品寄售提示",
                 "",
                centerView = sellInfoView ,
                 confirmLis = {
                     if(isModifyPrice()){
                         cabinetSellProduct?.id?.run {
                             mModel.modifyConsignmentPrice(CabinetConsignmentRequest(this, price))
                         }
                     }else{
                         cabinetSellProduct?.id?.run {
                             mModel.consignmentPublish(CabinetConsignmentRequest(this, price))
                         }
                     }
                                }
                ).showOqsPop()
    }

    private fun initKeyBoard() {
        // The keyboard is given the main root and the scroll view along with its own container and
        // layout.
        gachaKeyBoard = GachaKeyBoard(
            applicationContext, mBinding.layoutKeyBoard, R.layout.item_key_board,
            R.id.kv_key_board, mBinding.mainRoot, mBinding.scrollView
        )
        gachaKeyBoard.setOnKeyClickListener(this)
        // The price field becomes the keyboard's input target, and key presses come back through
        // onKeyClick.
        gachaKeyBoard.putEditText(mBinding.etOfferingPriceLabel)
        mBinding.etOfferingPriceLabel.requestFocus()
        // After 100 ms, the system keyboard that the focus request may have raised is hidden, and
        // the custom keyboard is shown.
        mBinding.etOfferingPriceLabel.postDelayed({
            gachaKeyBoard.hideSystemKeyBoard(mBinding.etOfferingPriceLabel)
            gachaKeyBoard.showKeyboard()
        },100)
    }
    private fun bindDetail(consignmentDetail: FleaMarketConsignmentDetail) {
        LoadImageUtils.loadImage(mBinding.ivCover,consignmentDetail.image)
        mBinding.tvProductName.text = consignmentDetail.product_name
        mBinding.tvProductDesc.text = consignmentDetail.machine_name
        // Shows the points this action costs next to the user's total, for example "10小饼干（总共120）".
        mBinding.tvServiceCharge.text = "${getConsumedPoint()}小饼干（总共${consignmentDetail.my_point}）"
        mBinding.tvHandllingFee.text = consignmentDetail.handling_fee_title ?: "${consignmentDetail.handling_fee}%手续费"
        mBinding.tvSellDesc.text = consignmentDetail.description.toString()
    }

    private fun hideKeyboardIfShown() {
        // Only hides the keyboard when it is showing, so taps on an already closed keyboard do
        // nothing.
        if (gachaKeyBoard.isShow) {
            gachaKeyBoard.hideKeyboard()
        }
    }
}
