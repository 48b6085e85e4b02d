/*
 * Renders every option of every filter as one flat row of text buttons in a horizontal scroll,
 * rebuilding them all on each change. The Sort objects' selected flags are the only state: clicks
 * change them, render reads them, and getCurSort and the params come from them. Sort clicks report
 * the chosen Sort; filter clicks gather the params of every selected option outside the first
 * filter and report the merged map.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.oqishang.bean.responsebean.Filter
import cc.topop.oqishang.bean.responsebean.FilterConfig
import cc.topop.oqishang.bean.responsebean.Sort

/**
 * The sort and filter bar over a list. The first filter of the config holds the sort orders (one
 * at a time); the options of the other filters are toggled (several at once where the filter is
 * multiple) and reported together as query params.
 */
class SortAndFilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    /**
     * Holds the config's own objects, so selection changes are written into them.
     */
    private var filters: List<Filter> = emptyList()
    private var sortListener: ((Sort?) -> Unit)? = null
    private var filterListener: ((HashMap<String, String>) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setSortListener(listener: (Sort?) -> Unit) {
        sortListener = listener
    }

    fun setFilterListener(listener: (HashMap<String, String>) -> Unit) {
        filterListener = listener
    }

    fun setSortFilterData(config: FilterConfig?) {
        filters = config?.filter.orEmpty()
        // If no sort is marked selected, the first becomes selected so getCurSort has a value.
        filters.firstOrNull()?.sorts?.let { sorts -> if (sorts.isNotEmpty() && sorts.none { it.selected }) sorts[0].selected = true }
        render()
    }

    fun getCurSort(): Sort? = filters.firstOrNull()?.sorts?.firstOrNull { it.selected }

    private fun render() {
        row.removeAllViews()
        // A sort's tag is its filter's index, and index 0 decides in onOptionClick whether a tap
        // is a sort or a filter option.
        filters.forEachIndexed { index, filter ->
            filter.sorts.forEach { sort ->
                row.addView(TextView(context).apply {
                    text = sort.name
                    textSize = 13f
                    val pad = (10 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad)
                    setTextColor(Color.parseColor(if (sort.selected) "#FF5C8D" else "#666666"))
                    setOnClickListener { onOptionClick(index, filter, sort) }
                })
            }
        }
    }

    private fun onOptionClick(index: Int, filter: Filter, sort: Sort) {
        if (index == 0) {
            // Identity comparison; tapping the sort already chosen keeps it chosen and reports it
            // again.
            filter.sorts.forEach { it.selected = it === sort }
            render()
            sortListener?.invoke(sort)
            return
        }
        val select = !sort.selected
        // A single-choice filter is cleared first and the tapped option then takes its toggled
        // value. Example: A on and B off; tapping B gives A off, B on; tapping B again gives both
        // off.
        if (!filter.multiple) filter.sorts.forEach { it.selected = false }
        sort.selected = select
        render()
        val params = HashMap<String, String>()
        // putAll lets a later option overwrite an earlier one's value for the same key.
        filters.drop(1).forEach { f -> f.sorts.filter { it.selected }.forEach { params.putAll(it.params) } }
        filterListener?.invoke(params)
    }
}
