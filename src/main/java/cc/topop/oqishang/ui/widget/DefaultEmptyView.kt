/*
 * A centred column padded 48dp above and below, holding one 14sp grey TextView with the default
 * empty text.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** What a list shows when it has nothing: a grey "暂无数据" in the middle. */
class DefaultEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Public, so a caller may change its text or style after construction.
     */
    val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val pad = (48 * resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
        textView.text = "暂无数据"
        textView.setTextColor(Color.parseColor("#999999"))
        textView.textSize = 14f
        addView(textView)
    }
}
