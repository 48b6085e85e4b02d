/*
 * A settings row built entirely in code. It reads android:text from the layout's attributes for
 * the title, then adds, left to right, the title (which takes the free width), a hidden red badge,
 * a grey message and an arrow glyph. msgCount drives the badge's text and visibility together, and
 * setRightMsg and setRightMsgTextColor change only the message.
 */
package cc.topop.oqishang.ui.mine.myinfo.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A settings row: the title (android:text in the layout), then on the right a red count badge, a
 * message and an arrow.
 */
class MineSettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Pixels per dp; for example, 16 dp at density 3 gives 48 px.
     */
    private val dp = resources.displayMetrics.density
    private val titleView = TextView(context)
    private val badgeView = TextView(context)
    private val msgView = TextView(context)

    /** Unread count shown in the badge; 0 hides it. */
    var msgCount: Int = 0
        set(value) {
            field = value
            // Counts above 99 are capped in the text. For example, 150 shows "99+", and 0 sets "0"
            // but stays hidden.
            badgeView.text = if (value > 99) "99+" else value.toString()
            badgeView.visibility = if (value > 0) VISIBLE else GONE
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        // White is the fallback only when the layout gave the row no background.
        if (background == null) setBackgroundColor(Color.WHITE)
        // The TypedArray must be recycled after use. getText returns null when the attribute is
        // absent, which leaves the title empty.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleView.text = a.getText(0)
        a.recycle()
        titleView.setTextColor(Color.parseColor("#333333"))
        titleView.textSize = 15f
        // Zero width with weight 1 gives the title all the leftover space and pushes the other
        // views to the right edge.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        badgeView.setTextColor(Color.WHITE)
        badgeView.textSize = 10f
        badgeView.gravity = Gravity.CENTER
        badgeView.minWidth = (16 * dp).toInt()
        badgeView.background = GradientDrawable().apply { cornerRadius = 8 * dp; setColor(Color.parseColor("#FF3B30")) }
        // The badge stays hidden until msgCount is set above 0.
        badgeView.visibility = GONE
        addView(badgeView)
        msgView.setTextColor(Color.parseColor("#999999"))
        msgView.textSize = 13f
        msgView.setPadding((8 * dp).toInt(), 0, (4 * dp).toInt(), 0)
        addView(msgView)
        // The arrow is a plain text glyph, not an image.
        addView(TextView(context).apply { text = "›"; textSize = 18f; setTextColor(Color.parseColor("#CCCCCC")) })
    }

    fun setRightMsg(msg: String) {
        msgView.text = msg
    }

    fun setRightMsgTextColor(color: Int) {
        msgView.setTextColor(color)
    }
}
