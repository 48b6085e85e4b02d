/*
 * Lists pay options as SelectCheckView rows and keeps one ticked through check, which reports the
 * chosen PayType to the click listener.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cc.topop.oqishang.bean.local.PayItemBean
import cc.topop.oqishang.bean.local.enumtype.PayType

/** The pay options of the app config, one ticked at a time (the first one to start with). */
class PayListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var items: List<PayItemBean> = emptyList()
    private var onPayItemClick: ((PayType) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setYiFanList(list: List<PayItemBean>?) {
        // Items whose type matches no PayType value are dropped, so children and items share the
        // same indices.
        items = list.orEmpty().filter { item -> PayType.values().any { it.value == item.type } }
        removeAllViews()
        items.forEachIndexed { index, item ->
            addView(SelectCheckView(context).apply {
                text = item.name
                // The first row starts ticked without calling the listener.
                isChecked = index == 0
                setOnClickListener { check(index) }
            })
        }
    }

    private fun check(index: Int) {
        // Index -1 (setAllNotChecked) unticks every row, and then no listener is called since
        // nothing is checked.
        for (i in 0 until childCount) (getChildAt(i) as SelectCheckView).isChecked = i == index
        getCheckedPayType()?.let { onPayItemClick?.invoke(it) }
    }

    fun setAllNotChecked() = check(-1)

    fun setOnPayItemClick(listener: (PayType) -> Unit) {
        onPayItemClick = listener
    }

    fun getCheckedPayType(): PayType? {
        val index = (0 until childCount).firstOrNull { (getChildAt(it) as SelectCheckView).isChecked } ?: return null
        // The child index reads items, relying on the index-for-index match setYiFanList builds.
        return PayType.values().first { it.value == items[index].type }
    }
}
