package cc.topop.oqishang.ui.pop

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.PayItemBean
import cc.topop.oqishang.bean.local.enumtype.PayType
import com.lxj.xpopup.impl.FullScreenPopupView

/** Picks how to pay a recharge among the given pay options; a tap outside closes it. */
class RechargePop(
    context: Context,
    private val items: ArrayList<PayItemBean>,
    private val onPay: (PayType) -> Unit
) : FullScreenPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_recharge

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.recharge_root).setOnClickListener { dismiss() }
        val list = findViewById<LinearLayout>(R.id.ll_pay_items)
        list.setOnClickListener { }
        addPayItems(list, items, onPay)
        if (list.childCount == 1) list.addView(TextView(context).apply { text = "暂无可用的支付方式" })
    }
}

/** One row per pay option the app knows, in the popup's list; tapping one closes the popup and pays with it. */
internal fun FullScreenPopupView.addPayItems(list: LinearLayout, items: List<PayItemBean>, onPay: (PayType) -> Unit) {
    val padding = (12 * resources.displayMetrics.density).toInt()
    items.forEach { item ->
        val type = PayType.values().firstOrNull { it.value == item.type } ?: return@forEach
        list.addView(TextView(context).apply {
            text = item.name
            setPadding(0, padding, 0, padding)
            setOnClickListener {
                dismiss()
                onPay(type)
            }
        })
    }
}
