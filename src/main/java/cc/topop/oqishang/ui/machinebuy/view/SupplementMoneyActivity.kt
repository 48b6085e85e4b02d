/*
 * Runs the supplementary payment screen for one cabinet product. It reads the product from a JSON
 * intent extra, shows its amounts, and keeps a settlement preview in step with the chosen coupon.
 * The coupon comes either from the best coupon in the supplement-coupon response or from a
 * SelectCouponEvent posted back on the event bus. Either path sets couponId and queries settlement
 * again, and the response sets the shown price and the pay button state. The coupon query and
 * every settlement refresh do nothing while product is null, so loadProductFromIntent must run
 * first. A recharge success closes the screen.
 */
package cc.topop.oqishang.ui.machinebuy.view

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod

import androidx.annotation.LayoutRes

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.SelectCouponEvent
import cc.topop.oqishang.bean.local.SupplementMoneyBean
import cc.topop.oqishang.bean.local.enumtype.OqsCommonBtnType
import cc.topop.oqishang.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.oqishang.bean.requestbean.SettlementRequest
import cc.topop.oqishang.bean.responsebean.CabinetDetailProduct
import cc.topop.oqishang.bean.responsebean.CouponCondition
import cc.topop.oqishang.bean.responsebean.SettlementResponse
import cc.topop.oqishang.common.ext.showTipsPop
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivitySupplementMoneyBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.oqishang.ui.main.model.PayViewModel
import cc.topop.oqishang.ui.widget.BuyAgreementView

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * layoutId defaults to the supplement layout and is used only by getLayoutId.
 */
class SupplementMoneyActivity constructor(
    @LayoutRes private val layoutId: Int = R.layout.activity_supplement_money
) : NewBaseVMActivity<EggCabinetViewModel, ActivitySupplementMoneyBinding>() {

    private var product: CabinetDetailProduct? = null

    /**
     * A null couponId means settle and pay without a coupon. It is set by the best-coupon response
     * or by a selection event, and cleared when the user picks no coupon.
     */
    private var couponId: Long? = null

    /**
     * Built directly with this activity, separate from mModel. It carries the settlement, failure,
     * recharge-success and tips streams used below.
     */
    private val payViewModel: PayViewModel = PayViewModel(this)

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        bindViewData()
    }

    override fun registerObserver() {
        // The config response fills the pay method list from commitOrderPayList.
        globalViewModel.getAppConfig()
        globalViewModel.getConfigRes().observe(this) {
            mBinding().payItemList.setYiFanList(it.commitOrderPayList)
        }

        // The first settlement happens only after this coupon response arrives, because its
        // observer always calls refreshSettlement.
        product?.let {
            mModel().getSupplementCoupon(it.id.toLong())
        }
        mModel().getSupplementCouponRes().observe(this) {
            if (it.coupons.isNullOrEmpty()) {
                mBinding().tvSelectCoupon.text = "暂无可用优惠券"
            } else {
                // A non-empty coupon list whose bestCoupon is null leaves couponId null, so
                // settlement runs with no coupon.
                couponId = it.bestCoupon?.id?.toLong()
            }
            refreshSettlement()
        }

        payViewModel.settlementRes.observe(this) {
            showSettlementInfo(it!!)
        }

        payViewModel.buyFaileRes.observe(this) {
            showTipsPop(it!!)
        }

        // This key must match the one the coupon selection screen posts its result on. The request
        // itself goes out on "select_coupon".
        LiveEventBus.get<SelectCouponEvent>("select_coupon_result").observe(this) { event ->
            onSelectCouponResult(event)
        }
        payViewModel.rechargeSuccessRes.observe(this) {
            ToastUtils.showShortToast("补款成功")
            finish()
        }

        // When the tips config arrives, it replaces the placeholder description set in
        // bindViewData.
        payViewModel.getAppTipsConfigs()
        payViewModel.tipConfigRes.observe(this) {
            mBinding().tvPayDesc.text = it.getShopBuyTip()
            mBinding().tvPayDesc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Queries settlement for the current product and couponId. It is called after every coupon
     * change so the shown price follows the coupon.
     */
    fun refreshSettlement() {
        product?.let {
            payViewModel.queryBuySettlement(
                it.id.toLong(),
                SettlementRequest(4, 1, couponId)
            )
        }
    }

    override fun titleInit() {
        loadProductFromIntent()
        initTitle(titleTxt = "付款")
    }

    /**
     * Parses the "Supplement" extra with the global Gson and keeps its mCabinetDetail. If that
     * field is null, product stays null and the product views stay empty.
     */
    fun loadProductFromIntent() {
        val supplementJson = intent.getStringExtra("Supplement")
        val supplement = Constants.GLOBAL_GSON.fromJson(supplementJson, SupplementMoneyBean::class.java)
        product = supplement.mCabinetDetail
    }

    private fun bindViewData() {
        mBinding().agreeView.setMachineText()
        product?.let {
            // Each amount is the currency label resource followed by the converted price. A
            // missing payment or field shows as a converted 0.
            var payablePrice = resources.getString(R.string.gacha_money_label)
            payablePrice += ConvertUtil.convertPrice((it.payment?.price ?: 0))
            mBinding().tvShouldPay.text = payablePrice

            var orderPay = resources.getString(R.string.gacha_money_label)
            orderPay += ConvertUtil.convertPrice((it.payment?.cost ?: 0))
            mBinding().tvOrderPay.text = orderPay

            var needFillingPay = resources.getString(R.string.gacha_money_label)
            needFillingPay += ConvertUtil.convertPrice((it.payment?.payment_due ?: 0))
            mBinding().tvNeedFillingPay.text = needFillingPay

            LoadImageUtils.loadImage(mBinding().ivCover, it.image)
            mBinding().shopNameDesc.text = it.title
        }
        //支付描述
        mBinding().tvPayDesc.text = "补款提示"
        mBinding().tvPayDesc.movementMethod = LinkMovementMethod.getInstance()
        //提交按钮的初始状态
        mBinding().oqsButtonView.commonBtnType = OqsCommonBtnType.TYPE_PINK
        // isEnable starts false until the agreement is checked. isEnabled stays true so a tap
        // still reaches the click listener's agreement prompt.
        mBinding().oqsButtonView.isEnable = false
        mBinding().oqsButtonView.isEnabled = true
        //购买协议
        mBinding().agreeView.setLis(object : BuyAgreementView.AgreementChangeLis {
            override fun onChange(isAgreement: Boolean) {
                // Checking or unchecking the agreement copies its state to isEnable, and isEnabled
                // is set true again.
                mBinding().oqsButtonView.isEnable = isAgreement
                mBinding().oqsButtonView.isEnabled = true
            }
        })

        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Posts the coupon condition, built from payment_due and source_id, before opening the
        // selection screen. The chosen coupon comes back through onSelectCouponResult.
        mBinding().tvCouponLabel.setOnClickListener {
            // 选择优惠券
            LiveEventBus.get<SelectCouponEvent>("select_coupon").post(
                SelectCouponEvent(
                    "shop", null,
                    CouponCondition(
                        true,
                        product?.payment?.payment_due,
                        product?.source_id,
                        2
                    )
                )
            )
            DIntent.showSelectCouponActivity(it.context)
        }
        // The agreement is checked first and the pay method second. toSupplement runs only when
        // both pass, and it sends the current couponId.
        mBinding().oqsButtonView.setOnClickListener {
            // 点击支付
            if (!mBinding().agreeView.isAgreement) {
                ToastUtils.showCenter(it.context, "请阅读并勾选底部协议")
                return@setOnClickListener
            }

            if (mBinding().payItemList.getCheckedPayType() == null) {
                ToastUtils.showCenter(it.context, "请选择支付方式")
                return@setOnClickListener
            }

            // 执行支付
            payViewModel.toSupplement(
                product!!.id.toLong(),
                mBinding().payItemList.getCheckedPayType()!!,
                MachineBuyCompleteRequest(couponId)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onSelectCouponResult(event: SelectCouponEvent) {
        // A null coupon means the user chose none: the label shows the no-coupon text and
        // unselected. A non-null coupon leaves the label for showSettlementInfo to fill once
        // settlement returns.
        if (event.coupon == null) {
            mBinding().tvSelectCoupon.text = "不使用优惠券"
            mBinding().tvSelectCoupon.isSelected = false
            couponId = null
        } else {
            couponId = event.coupon.id.toLong()
        }
        refreshSettlement()
    }

    @SuppressLint("SetTextI18n")
    private fun showSettlementInfo(settlementResponse: SettlementResponse) {
        // The max-coupon hint is hidden first. It reappears only when couponDetail exists and its
        // description's second part is not blank, so a response without couponDetail clears any
        // earlier hint.
        mBinding().tvMaxCoupon.gone()
        settlementResponse.couponDetail?.let {
            val result = it.getDeductDesc(it.getDeductPrice(settlementResponse.real_cost))
            mBinding().tvMaxCoupon.text = result.second
            mBinding().tvMaxCoupon.visibleOrGone(!result.second.isBlank())
            mBinding().tvSelectCoupon.text = result.first
            mBinding().tvSelectCoupon.isSelected = true
        }
        // 设置实际支付价格
        mBinding().tvPrice.text = "¥" + ConvertUtil.convertPrice(settlementResponse.real_cost)
        // The pay button is left off when the settled real_cost is zero or negative, and looks
        // payable only with the agreement checked; otherwise taps still reach the agreement prompt.
        mBinding().oqsButtonView.isEnable = settlementResponse.real_cost > 0L && mBinding().agreeView.isAgreement
        mBinding().oqsButtonView.isEnabled = settlementResponse.real_cost > 0L
    }

}
