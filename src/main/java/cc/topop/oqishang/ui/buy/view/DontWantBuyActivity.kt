/*
 * Sells off the products checked on this buy screen. onOkClick totals their ids and sell_off_luck,
 * then shows a confirmation popup. Confirming stores the ids in sellIds and calls dontWantBuy on
 * the view model. The dontWantBuyRes observer registered in initView then calls showSellSuccess,
 * which reads sellIds, so that field must be set before the request goes out.
 */
package cc.topop.oqishang.ui.buy.view

import android.text.style.AbsoluteSizeSpan

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.requestbean.DontWantBuyRequestBean
import cc.topop.oqishang.bean.responsebean.DontWantBuyResponseBean
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.GachaSpannableStringBuilder
import cc.topop.oqishang.databinding.ActivityBaseBuyBinding
import cc.topop.oqishang.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.oqishang.ui.pop.TipsPop

import com.jeremyliao.liveeventbus.LiveEventBus

class DontWantBuyActivity : BaseBuyActivity<EggCabinetViewModel, ActivityBaseBuyBinding>() {

    /**
     * Holds the ids from the last confirmed sale. showSellSuccess uses its size as the sold count
     * and removes these ids from the list.
     */
    private var sellIds = arrayListOf<Long>()

    override fun initView() {
        super.initView()
        mBinding().iBottom.tvNeedFreight.gone()
        mBinding().iBottom.tvAllCompute.visible()
        mModel().dontWantBuyRes.observe(this) {
            showSellSuccess(it!!)
        }
    }

    override fun onOkClick() {
        val ids = arrayListOf<Long>()
        var sellLu = 0
        // Sums the luck of all checked products. For example, two products with 3 and 5 give
        // sellLu = 8.
        getCheckedProducts().forEach {
            ids.add(it.id)
            sellLu += it.sell_off_luck
        }
        val sellCount = "￥" + ConvertUtil.convertPrice(getTotalPrice())
        val products = ids.size.toString()
        val luckText = "能量值增加$sellLu "
        // The energy part is added only when sellLu is above zero, so a sale with no luck leaves
        // that text out.
        val message = "是否变卖所有选中扭蛋?\n 当前选中" + products +
                "个，变卖可得" + sellCount + "，" + (if (sellLu <= 0) "" else luckText) +
                "\n 一经变卖不可找回! \n*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!"
        val builder = GachaSpannableStringBuilder(message)
        // The red spans are found by matching the given text, not by position, so each argument
        // must appear in the message exactly as written.
        builder.setSpanAllIndexForColorSpan(resources.getColor(R.color.oqs_color_red), products)
        builder.setSpanAllIndexForColorSpan(resources.getColor(R.color.oqs_color_red), sellCount)
        builder.setSpanAllIndexForColorSpan(resources.getColor(R.color.oqs_color_red), sellLu.toString())
        builder.setSpanAllIndexForColorSpan(
            resources.getColor(R.color.oqs_color_red),
            "*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!"
        )
        builder.setSpan(
            AbsoluteSizeSpan(resources.getDimension(R.dimen.gacha_font_title_2).toInt()),
            "*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!"
        )
        val spannable = builder.build()
        TipsPop(
            context = this,
            centerMsg = "",
            centerMsgBuilder = spannable,
            dismissTouchOut = true,
            confirmLis = {
                sellIds = ids
                mModel().dontWantBuy(DontWantBuyRequestBean(sellIds))
            }
        ).showOqsPop()
    }

    private fun showSellSuccess(responseBean: DontWantBuyResponseBean) {
        val totalLuck = "\n能量值增加${responseBean.total_luck}"
        // The luck line is appended only when total_luck is positive. The amount comes from
        // total_worth, not from the price shown in the confirmation.
        val hint =
            "恭喜你卖出了${sellIds.size}个扭蛋\n已获得￥${
                ConvertUtil.convertPrice(responseBean.total_worth)
            }收入${if (responseBean.total_luck <= 0) "" else totalLuck}"
        // Removes the sold products before the popup appears.
        onProductsRemoved(sellIds)
        TipsPop(context = this,
            title = "成功",
            centerMsg = hint,
            cancelText = "",
            dismissTouchOut = true
        ).showOqsPop {
            finish()
        }
        // This is posted as soon as the popup is shown, not when it is dismissed. The key and the
        // payload are the same string.
        LiveEventBus.get<String>("BUY_CABINET_SUCCESS").post("BUY_CABINET_SUCCESS")
    }
}
