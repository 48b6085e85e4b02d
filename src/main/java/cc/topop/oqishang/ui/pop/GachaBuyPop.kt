package cc.topop.oqishang.ui.pop

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.PayType
import cc.topop.oqishang.bean.responsebean.EggDetailResponseBean
import cc.topop.oqishang.bean.responsebean.newres.AppConfigRes
import cc.topop.oqishang.common.utils.ConvertUtil
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Confirms playing a gacha machine `count` times: shows the total and the pay options of the app
 * config (the balance when there is none), and hands the count, coupon (none) and chosen pay type on.
 */
class GachaBuyPop(
    context: Context,
    private val count: Int,
    private val detail: EggDetailResponseBean?,
    private val config: AppConfigRes?,
    private val onPay: (Int, Long?, PayType) -> Unit
) : FullScreenPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_gacha_buy

    override fun onCreate() {
        super.onCreate()
        val machine = detail?.machine
        findViewById<TextView>(R.id.tv_buy_title).text = "${machine?.title ?: ""} ×$count"
        findViewById<TextView>(R.id.tv_buy_total).text =
            "合计：￥${ConvertUtil.convertPrice((machine?.price ?: 0).toLong() * count)}"
        val group = findViewById<RadioGroup>(R.id.rg_pay_type)
        group.addPayOptions(config)
        findViewById<View>(R.id.tv_buy_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_buy_confirm).setOnClickListener {
            val type = group.checkedPayType() ?: return@setOnClickListener
            dismiss()
            onPay(count, null, type)
        }
    }
}

/** One option per pay option of the app config (the balance when there is none), the first checked. */
fun RadioGroup.addPayOptions(config: AppConfigRes?) {
    val options = config?.commitOrderPayList.orEmpty()
        .mapNotNull { item -> PayType.values().firstOrNull { it.value == item.type }?.let { it to item.name } }
        .ifEmpty { listOf(PayType.Balance to PayType.Balance.payTypeDesc) }
    options.forEachIndexed { index, (type, name) ->
        addView(RadioButton(context).apply {
            id = View.generateViewId()
            text = name
            tag = type
            isChecked = index == 0
        })
    }
}

/** The pay type of the checked option. */
fun RadioGroup.checkedPayType(): PayType? = findViewById<View>(checkedRadioButtonId)?.tag as? PayType
