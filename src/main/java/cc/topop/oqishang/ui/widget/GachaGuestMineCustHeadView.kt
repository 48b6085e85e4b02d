/*
 * Builds a fixed white column of six children once in init and lets setData overwrite only the
 * parts it is given. Rows are rebuilt each time a list is passed, each row a weighted title on the
 * left and its content on the right. The button stays hidden until a button text arrives and, once
 * shown, setData never hides it again.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.oqishang.bean.local.EggListInfo

/**
 * The income header of the 扭蛋客 pages: a title, the amount with its caption, one title/content line
 * per row, an optional button and a tip. setData leaves each part given as null as it was.
 */
class GachaGuestMineCustHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val titleView = text(15f, "#333333")
    private val balanceView = text(30f, "#222222")
    private val msgView = text(12f, "#999999")
    private val rowsView = LinearLayout(context).apply { orientation = VERTICAL }
    private val button = text(14f, "#FF5C8D").apply { visibility = GONE }
    private val tipView = text(12f, "#999999")

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(Color.WHITE)
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        listOf(titleView, balanceView, msgView, rowsView, button, tipView).forEach { addView(it) }
    }

    fun setData(
        title: String?, balance: String?, msg: String?, rows: List<EggListInfo>?,
        btnText: String?, onBtnClick: (() -> Unit)?, tip: String?
    ) {
        title?.let { titleView.text = it }
        balance?.let { balanceView.text = it }
        msg?.let { msgView.text = it }
        // An empty list clears the rows; null keeps the rows from the earlier call.
        rows?.let {
            rowsView.removeAllViews()
            it.forEach { row ->
                rowsView.addView(LinearLayout(context).apply {
                    // Width 0 with weight 1 lets the title take all the space the content leaves,
                    // so the content sits at the right edge.
                    addView(text(14f, "#666666").apply { text = row.title }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                    addView(text(14f, "#333333").apply { text = row.content })
                })
            }
        }
        btnText?.let { button.text = it; button.visibility = VISIBLE }
        // A null callback keeps the previous click listener instead of clearing it.
        onBtnClick?.let { click -> button.setOnClickListener { click() } }
        tip?.let { tipView.text = it }
    }

    private fun text(size: Float, color: String) = TextView(context).apply {
        textSize = size
        setTextColor(Color.parseColor(color))
        // This padding is in raw pixels, not dp, unlike the padding of the view itself.
        setPadding(0, 8, 0, 8)
    }
}
