/*
 * Shows the products chosen for shipping from a JSON list kept in shared preferences, with a
 * header for the delivery address and a footer for postage, free-shipping coupons and payment
 * methods. loadOrderInfo asks the view model for an order preview, with or without an address id.
 * bindOrderInfo stores the address, postage, gold and coupons from that preview, then requests app
 * config. The config observer fills the payment list and redraws the footer. The commit button
 * checks the address and shows a confirmation; the order is then sent with a coupon, paid from
 * gold, or placed after a recharge succeeds.
 */
package cc.topop.oqishang.ui.buy.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.OrderStateType
import cc.topop.oqishang.bean.local.enumtype.PayType
import cc.topop.oqishang.bean.requestbean.CommitOrderRequestBean
import cc.topop.oqishang.bean.requestbean.OrderInfoNoAddressRequestBean
import cc.topop.oqishang.bean.requestbean.OrderInfoRequestBean
import cc.topop.oqishang.bean.responsebean.AddressesBean
import cc.topop.oqishang.bean.responsebean.CommitOrderResponseBean
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean
import cc.topop.oqishang.bean.responsebean.OrderInfoResponseBean
import cc.topop.oqishang.common.ext.getPostageRule
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.GachaSpannableStringBuilder
import cc.topop.oqishang.common.utils.LabelClickableSpan
import cc.topop.oqishang.common.utils.RegexUtils
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.common.utils.SPUtils
import cc.topop.oqishang.common.utils.StringUtils
import cc.topop.oqishang.databinding.ActivityCommitOrderBinding
import cc.topop.oqishang.databinding.CommitOrderFooterView2Binding
import cc.topop.oqishang.databinding.CommitOrderHeaderviewBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.buy.view.adapter.CommitOrderAdapter
import cc.topop.oqishang.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.oqishang.ui.main.model.PayViewModel
import cc.topop.oqishang.ui.pop.TipsPop

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 提交订单页面.
 */
class CommitOrderActivity(@LayoutRes private val layoutId: Int = R.layout.activity_commit_order) : NewBaseVMActivity<EggCabinetViewModel , ActivityCommitOrderBinding>(), View.OnClickListener {

    /**
     * The layout comes from a constructor parameter whose default lets Kotlin also emit a
     * no-argument constructor.
     */
    override fun getLayoutId(): Int = layoutId

    /**
     * Last order preview received; its coupons decide whether the coupon option is usable and
     * which coupon id is sent.
     */
    var orderInfo: OrderInfoResponseBean? = null

    /**
     * Products parsed from the stored JSON; they feed the list, the id list sent to the server and
     * the stamp total.
     */
    var eggCabinetResponse: EggCabinetResponseBean? = null
    /**
     * Balance from the preview, compared with postage by isGoldEnough.
     */
    private var gold: Long = 0
    /**
     * Postage from the preview; 0 hides the coupon row and payment list and forces the balance
     * path.
     */
    private var postage = 0
    /**
     * Set from the preview or from the address-picker event; null blocks commit and selects the
     * no-address preview request.
     */
    var address: AddressesBean? = null

    /**
     * Count needed for free shipping, taken from app config and shown in the footer tip.
     */
    private var freeShippingQuantity: Int = 0
    private lateinit var headerBinding: CommitOrderHeaderviewBinding
    private lateinit var footerBinding: CommitOrderFooterView2Binding
    private val adapter = CommitOrderAdapter()
    private val payViewModel = PayViewModel(this)

    override fun initView() {

        // A malformed stored value throws inside runCatching and is swallowed, so
        // eggCabinetResponse stays null and the id list is empty.
        runCatching {

            val json = SPUtils.getInstance().getString("JUMP_KEY_COMMITORDER", "")

            eggCabinetResponse = Constants.GLOBAL_GSON.fromJson(json, EggCabinetResponseBean::class.java)

        }

        // Kept disabled until bindOrderInfo receives the first preview.
        mBinding().tvCommitButton.setUnable()

        // Must run before initClick, which uses footerBinding set here.
        initViews()

        initClick()

        // address is still null here, so the first request is the no-address variant; the preview
        // supplies the address.
        loadOrderInfo()

    }

    /**
     * 初始化View
     */
    private fun initViews() {

        adapter.setType("TYPE_COMMIT_ORDE")

        with(mBinding()){
            recyData.layoutManager = LinearLayoutManager(this@CommitOrderActivity)
            recyData.adapter = adapter
        }

        // Inflated with no parent, bound for later access, then handed to the adapter as the list
        // header.
        val headView = LayoutInflater.from(this).inflate(R.layout.commit_order_headerview, null)

        headerBinding = CommitOrderHeaderviewBinding.bind(headView)

        with(headerBinding) {
            viewHeadAddress.setOnClickListener(this@CommitOrderActivity)
            conEditAddress.setOnClickListener(this@CommitOrderActivity)
        }

        adapter.addHeaderView(headView)

        val footerView = LayoutInflater.from(this).inflate(R.layout.commit_order_footer_view2, null)

        footerBinding = CommitOrderFooterView2Binding.bind(footerView)

        adapter.addFooterView(footerView)
        // Passes null when the stored JSON could not be parsed.
        adapter.setNewData(eggCabinetResponse?.products)

    }


    /**
     * 获取订单信息
     */
    private fun loadOrderInfo(){
        // With an address, its id goes in the request; otherwise only the product ids are sent.
        address?.let {
            mModel().getOrderInfo(OrderInfoRequestBean(it.id, getProductIdList()))
        } ?: mModel().getOrderInfoNoAddress(OrderInfoNoAddressRequestBean(getProductIdList()))
    }

    /**
     * 初始化点击事件.
     */
    private fun initClick() {

        mBinding().tvCommitButton.setOnClickListener(this)

        // Choosing the coupon row clears every payment method, so the coupon and a payment method
        // are never both chosen.
        footerBinding.clPostageBg.setOnClickListener {

            footerBinding.commitOrderPay.setAllNotChecked()

            footerBinding.sckPostageSelcetCheckView.isChecked = true

            refreshFooter()

        }

        // Choosing a payment method unchecks the coupon, the reverse of the row click above.
        footerBinding.commitOrderPay.setOnPayItemClick { payType ->

            footerBinding.sckPostageSelcetCheckView.isChecked = false

            refreshFooter()

        }

    }

    /**
     * 刷新运费
     */
    fun refreshFooter(){

        // Reads the isSelected state, the same state that onClick and buildConfirmText test for
        // the coupon path.
        val isSelect = footerBinding.sckPostageSelcetCheckView.isSelected

        updatePostageText(isSelect)

        // With the coupon selected the tip shows 0 postage instead of the preview amount.
        footerBinding.tvTip.text = buildPostageText(if (isSelect) 0 else postage, freeShippingQuantity)

        // Without this movement method the LabelClickableSpan on the rule link would not receive
        // taps.
        footerBinding.tvTip.movementMethod = LinkMovementMethod.getInstance()

        // The postage summary shows only when an address exists; the empty-address tip shows
        // otherwise.
        mBinding().tvPostageShow.visibleOrGone(address != null)

        mBinding().emptyAddrTips.visibleOrGone(address == null)

    }

    /**
     * 设置邮费字样的可点击状态.
     * @param enabled 是否可点击
     */
    private fun setPostageEnabled(enabled: Boolean) {

        // Disabling clPostageBg also stops its click handler, so the coupon cannot be picked when
        // no coupon is usable.
        if (enabled) {

            footerBinding.tvStampPostageLabel.setTextColor(resources.getColor(R.color.gacha_color_font_dark))

            footerBinding.tvRemainStamp.setTextColor(resources.getColor(R.color.oqs_color_red))

            footerBinding.tvStampPostageLabel.isEnabled = true

            footerBinding.tvRemainStamp.isEnabled = true

            footerBinding.clPostageBg.isEnabled = true

        } else {

            footerBinding.tvStampPostageLabel.isEnabled = false

            footerBinding.tvRemainStamp.isEnabled = false

            footerBinding.clPostageBg.isEnabled = false

            footerBinding.tvStampPostageLabel.setTextColor(resources.getColor(R.color.gacha_color_gray))

            footerBinding.tvRemainStamp.setTextColor(resources.getColor(R.color.gacha_color_gray))

        }

    }

    fun getProductIdList(): ArrayList<Long> {

        val idList = arrayListOf<Long>()

        // Returns an empty list when no products were parsed.
        eggCabinetResponse?.products?.forEach { bean ->
            idList.add(bean.id)
        }

        return idList

    }

    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.view_head_address, R.id.con_edit_address -> {

                // Passes -1 when there is no current address.
                DIntent.showMineAddressActivity(this, true, address?.id ?: -1)

            }

            R.id.tv_commit_button -> {

                // Checks run in order: a missing address, then a user name rejected by
                // RegexUtils.checkAddress, then the confirmation dialog.
                if (address == null) {

                    TipsPop(this, centerMsg = resources.getString(R.string.please_write_validate_address_info), cancelText = "").showOqsPop()

                } else if (!RegexUtils.checkAddress(address?.user_name?:"")) {

                    TipsPop(this, centerMsg = resources.getString(R.string.please_input_user_name_again), cancelText = "").showOqsPop()

                } else {

                    TipsPop(this, centerMsg = "", centerMsgBuilder = buildConfirmText(), confirmLis = {

                        when {

                            // Coupon path: sends the first coupon id with the flag false, no
                            // payment needed.
                            footerBinding.sckPostageSelcetCheckView.isSelected -> {

                                val couponId = orderInfo?.coupons?.firstOrNull()?.id

                                mModel().commitOrder(CommitOrderRequestBean(address!!.id, couponId, false, getProductIdList()))

                            }

                            else -> {

                                // Postage 0 always uses Balance; otherwise the checked method,
                                // falling back to Balance when none is checked.
                                var payType = if (postage == 0) PayType.Balance else footerBinding.commitOrderPay.getCheckedPayType() ?: PayType.Balance

                                // For example gold 800 and postage 1200 with Balance chosen shows
                                // the recharge prompt instead of committing.
                                if (!isGoldEnough() && payType == PayType.Balance) {

                                    TipsPop(this, centerMsg = resources.getString(R.string.balance_not_enough_go_pay), cancelText = "", confirmLis = {

                                        DIntent.showRechargeActivity(this)

                                    }).showOqsPop()

                                } else {

                                    if (payType == PayType.Balance) {

                                        mModel().commitOrder(CommitOrderRequestBean(address!!.id, null, true, getProductIdList()))

                                    } else {

                                        // Pays the postage with the chosen method; the order is
                                        // committed later by the rechargeSuccessRes observer.
                                        payViewModel.toRecharge(postage.toLong(), payType)

                                    }

                                }

                            }

                        }

                    }).showOqsPop()

                }

            }

        }

    }

    private fun buildConfirmText(): SpannableStringBuilder {

        // A coupon counts only when the coupon view is selected and isCouponUsable holds, so it
        // needs nonzero postage.
        val couponId = if (footerBinding.sckPostageSelcetCheckView.isSelected && isCouponUsable()) {

            orderInfo?.coupons?.takeIf { it.isNotEmpty() }?.get(0)?.id

        } else {

            null

        }

        var payStr: String? = null

        var postageStr = "0"

        // Picks the label: coupon, then free postage, then the checked payment description with
        // the converted postage amount; the first two leave the amount as "0".
        when {

            couponId != null -> {

                payStr = "包邮券"

            }

            postage == 0 -> {

                payStr = "免邮费"

            }

            else -> {

                postageStr = ConvertUtil.convertPrice(postage)

                payStr = footerBinding.commitOrderPay.getCheckedPayType()?.payTypeDesc

            }

        }

        val title = resources.getString(R.string.commit_order_confirm)

        val addrContent = ("收货地址：" + address?.province + address?.city + address?.district + address?.detail + "\n")

        val name = address?.user_name

        val phoneNum = address?.user_tel

        val payContent = ("收货人：" + name + "\n" + "手机号：" + phoneNum + "\n" + addrContent + "支付方式：" + payStr + "\n" + "支付金额：" + postageStr + "元")

        val content = title + "\n" + payContent

        val builder = SpannableStringBuilder(content)

        // content starts with the title, so this is 0 and the red span covers exactly the title.
        val titleStart = content.indexOf(title)

        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), titleStart, titleStart + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val addrStart = content.indexOf(addrContent)

        // First line keeps no indent; wrapped address lines are indented by px_69, aligning them
        // under the text after the label.
        builder.setSpan(LeadingMarginSpan.Standard(0, resources.getDimension(R.dimen.px_69).toInt()), addrStart, addrStart + addrContent.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        return builder

    }

    private fun buildPostageText(postage: Int, totalCount: Int): SpannableStringBuilder {

        val sb: SpannableStringBuilder

        // The two trailing spaces are part of the substring, so the red and bold spans cover them
        // too.
        val postageStr = "${ConvertUtil.convertPrice(postage)}元  "

        val totalCountStr = totalCount.toString()

        val key1 = "运费: "

        val key2 = "[<猫爪>]"

        val key3 = "包邮规则>"

        // For postage 0 and totalCount 5 this reads the key1 label, the converted 0 with 元, the
        // "集满5" clause, the paw marker and the rule link.
        val content: String = key1 + postageStr + " 单笔订单集满" + totalCountStr + " " + key2 + " 即可包邮！包邮规则>"

        // Each span is located by searching content for the given substring.
        sb = GachaSpannableStringBuilder(content)

                .setSpan(LabelClickableSpan {

                    RouterUtils.startActivity(this@CommitOrderActivity, getPostageRule())

                }, key3)

                .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_blue)), key3)             //蓝色

                .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), postageStr)             //红色

                .setSpan(ForegroundColorSpan(resources.getColor(R.color.gacha_color_font_dark)), key1)

                .setSpanAllIndexForSizeSpan(resources.getDimension(R.dimen.gacha_font_title_1).toInt(), postageStr)                     //字体

                .setSpanAllIndexForBoldSpan(postageStr)

                .setSpanAllIndexForSizeSpan(resources.getDimension(R.dimen.gacha_font_title_1).toInt(), key1)                     //字体

                .setSpanAllIndexForBoldSpan(key1)

                .setSpanAllIndexForBoldSpan(key3)                       //粗体

                .setSpanAllIndexForImageSpanCatPaw(key2)             //图片

                .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_home_progress_pink)), totalCountStr, false)

                .build()

        return sb

    }

    /**
     * With postage 0 this holds for any non-negative gold.
     */
    private fun isGoldEnough() = gold >= postage

    /**
     * 订单需要运费，且列表中有包邮券时，返回 true。
     */
    private fun isCouponUsable() = orderInfo?.coupons != null && !orderInfo?.coupons!!.isEmpty() && postage != 0

    /**
     * Preview, config, recharge, commit and address-picker results drive the screen through these
     * observers.
     */
    override fun registerObserver() {

        mModel().orderInfoRes.observe(this) {

            bindOrderInfo(it)

        }

        getGlobalViewModel().configRes.observe(this){

            // The payment list is filled only when postage is due; if a coupon is usable, payment
            // choices are cleared so the coupon stays the selection.
            if (postage !=0) {

                footerBinding.commitOrderPay.setYiFanList(it.commitOrderPayList)

                if (isCouponUsable())  footerBinding.commitOrderPay.setAllNotChecked()

            }

            freeShippingQuantity = it.free_shipping_quantity

            refreshFooter()
        }


        payViewModel.rechargeSuccessRes.observe(this) {

            // After a successful recharge the order is sent with the flag true and no coupon, as
            // on the balance path.
            mModel().commitOrder(CommitOrderRequestBean(address!!.id, null, true, getProductIdList()))

        }

        mModel().commitOrderRes.observe(this) {

            showOrderSuccessPop(it)

        }

        // A newly picked address replaces the current one and re-requests the preview with its id.
        LiveEventBus.get<AddressesBean>("CHOOSE_ADDRESS_SUCCESS").observe(this) {

            address = it

            loadOrderInfo()

        }

    }

    /**
     * 绑定订单信息
     */
    private fun bindOrderInfo(responseBean: OrderInfoResponseBean) {

        // The preview's address replaces any current one, including null.
        bindAddress(responseBean.address)

        // orderInfo and postage must be set before isCouponUsable below, which reads both.
        orderInfo = responseBean

        postage = responseBean.postage

        gold = responseBean.gold

        mBinding().tvCommitButton.setEnable(true)

        // A coupon checked for an earlier preview is cleared when this one has none to use.
        if (!isCouponUsable()) footerBinding.sckPostageSelcetCheckView.isChecked = false

        //邮费
        if (postage == 0) {

            footerBinding.clPostageBg.gone()

            footerBinding.commitOrderPay.gone()

        } else {

            footerBinding.clPostageBg.visible()

            footerBinding.commitOrderPay.visible()

            // Counts coupons, 0 for null or empty lists.
            val couponsSize = if (responseBean.coupons == null || responseBean.coupons.isEmpty()) 0 else responseBean.coupons.size

            footerBinding.tvRemainStamp.text = "剩余包邮券" + couponsSize + "张"

            // When no coupon applies, the check view and row are disabled and the summary is drawn
            // without a coupon.
            if (!isCouponUsable()) {

                footerBinding.sckPostageSelcetCheckView.isEnabled = false

                setPostageEnabled(false)

                updatePostageText(false)

            } else {

                footerBinding.sckPostageSelcetCheckView.isChecked = true

            }

        }

        // The config response reaches the configRes observer, which calls refreshFooter, so the
        // footer updates after every preview.
        getGlobalViewModel().getAppConfig()

    }

    /**
     * 绑定地址信息
     */
    private fun bindAddress(addressBean: AddressesBean?) {

        address = addressBean

        if (addressBean == null) {
            with(headerBinding) {
                tvGetAddressPerson.text = resources.getString(R.string.tmp_no_address)
                tvPhoneNum.text = ""
                tvAddress.text = resources.getString(R.string.add_new_address_please)
            }

        } else {

            with(headerBinding){
                tvGetAddressPerson.text = addressBean.user_name
                tvPhoneNum.text = addressBean.user_tel
                // Joins province, city and district, with two spaces before the detail.
                tvAddress.text = StringUtils.genStrByStringBuilder(*arrayOf(
                    "",
                    addressBean.province,
                    addressBean.city,
                    addressBean.district,
                    "  ${addressBean.detail}"))
            }

        }

    }

    private fun updatePostageText(isUseCoupon: Boolean) {

        // A coupon zeroes the shown price; otherwise the preview postage is converted.
        val showPrice = if (isUseCoupon) "0" else ConvertUtil.convertPrice(postage)

        var useGoldStr = ""

        var totalStampsNumStr = "0"

        if (isUseCoupon) {

            useGoldStr = "已使用包邮券，"

        } else {

            var totalStamps = 0

            // Sums each product's free_shipping_quantity, skipping nulls; quantities 3 and null
            // give 3.
            eggCabinetResponse?.products?.forEach {

                val quantity = it.free_shipping_quantity

                if (quantity != null) {

                    totalStamps += quantity.toInt()

                }

            }

            totalStampsNumStr = totalStamps.toString() + " "

            // A total of 0 omits the stamp prefix, leaving only the postage text.
            if (totalStamps > 0) {

                useGoldStr = "已集" + totalStampsNumStr + "[<猫爪>]，"

            }

        }

        val typeStr = "运费"

        val priceAndCharacterStr = showPrice + "元"

        // The stamp count is colored, the paw marker becomes an image and the price is red.
        mBinding().tvPostageShow.text = GachaSpannableStringBuilder(useGoldStr + typeStr + priceAndCharacterStr).setSpanAllIndexForColorSpan(resources.getColor(R.color.oqs_color_home_progress_pink), totalStampsNumStr)                     //红色
                .setSpanAllIndexForImageSpanCatPaw("[<猫爪>]")             //图片
                .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), showPrice, false)             //红色
                .build()

    }

    /**
     * 展示订单结果
     */
    private fun showOrderSuccessPop(responseBean: CommitOrderResponseBean) {

        // The event is posted before the dialog shows, so listeners update even if the dialog is
        // not confirmed.
        postCommitEvent()

        // Dismissing the dialog by any route finishes this screen; confirming first opens the
        // wait-to-ship order list.
        TipsPop(this, centerMsg = "您已成功下单，订单号：" + responseBean.id + "，欧气赏\n将会尽快为您发货。", confirmText = "查看订单", cancelText = "", confirmLis = {

            DIntent.showMineOrderActivity(this, OrderStateType.TYPE_WAIT_SHIP)

        }).showOqsPop(dismissCallback = {

            finish()

        })
    }

    override fun titleInit() {
        initTitle(title = "提交订单")
    }

    /**
     * 提交订单之后 post 事件
     */
    private fun postCommitEvent() {
        // The key and the payload are the same string.
        LiveEventBus.get<String>("COMMIT_CABINET_ORDER").post("COMMIT_CABINET_ORDER")
    }

}
