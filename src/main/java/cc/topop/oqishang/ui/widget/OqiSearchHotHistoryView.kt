/*
 * Builds a fixed column: a history header with a 清空 action, the history box, a hot header and the
 * hot box. setHistorySearchData and setHotSearchData each wipe their own box and refill it through
 * fill, which splits the words into rows of at most four. Taps on words and on 清空 go to the
 * listener from setMSelectListener; before one is set, taps do nothing.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.oqishang.data.db.entity.SearchHistory

/**
 * The search screen's panel of earlier searches (with 清空) and hot keywords, four words a row;
 * a word tapped is handed to the listener.
 */
class OqiSearchHotHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    interface OnSelectListener {
        fun onClearHistory()
        fun onSelect(s: String?)
    }

    private var mSelectListener: OnSelectListener? = null
    private val history = LinearLayout(context).apply { orientation = VERTICAL }
    private val hot = LinearLayout(context).apply { orientation = VERTICAL }
    /**
     * 12dp in pixels, shared by the panel padding, the labels and each word.
     */
    private val pad = (12 * resources.displayMetrics.density).toInt()

    init {
        orientation = VERTICAL
        setPadding(pad, pad, pad, pad)
        val historyTitle = LinearLayout(context)
        historyTitle.addView(label("历史搜索"), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The clear action only calls the listener; the shown history stays until new data is
        // passed in.
        historyTitle.addView(label("清空").apply {
            setTextColor(Color.parseColor("#999999"))
            setOnClickListener { mSelectListener?.onClearHistory() }
        })
        addView(historyTitle)
        addView(history)
        addView(label("热门搜索"))
        addView(hot)
    }

    fun setMSelectListener(listener: OnSelectListener) {
        mSelectListener = listener
    }

    fun setHistorySearchData(data: List<SearchHistory>) = fill(history, data.map { it.query })

    fun setHotSearchData(words: List<String>) = fill(hot, words)

    private fun fill(box: LinearLayout, words: List<String>) {
        box.removeAllViews()
        // Example: nine words make rows of 4, 4 and 1; an empty list leaves the box empty.
        words.chunked(4).forEach { row ->
            val line = LinearLayout(context)
            row.forEach { word ->
                line.addView(TextView(context).apply {
                    text = word
                    gravity = Gravity.CENTER
                    setPadding(pad, pad / 2, pad, pad / 2)
                    // Each view captures its own word, so a tap reports the text of that view.
                    setOnClickListener { mSelectListener?.onSelect(word) }
                })
            }
            box.addView(line)
        }
    }

    private fun label(text: String) = TextView(context).apply {
        this.text = text
        setTextColor(Color.parseColor("#333333"))
        setPadding(0, pad, 0, pad / 2)
    }
}
