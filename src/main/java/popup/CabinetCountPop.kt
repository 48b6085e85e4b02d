package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * The badge with the number of cabinet items ready to ship, floated over the cabinet menu item:
 * it joins the bottom menu's parent (setParent) and sits on the top-right corner of the item.
 * Shown while the count is above 0 and the cabinet tab is not the one open.
 */
class CabinetCountPop(context: Context) : AppCompatTextView(context) {
    private var count = 0
    private var countVisible = true

    init {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        gravity = Gravity.CENTER
        val dp = resources.displayMetrics.density
        minWidth = (16 * dp).toInt()
        setPadding((4 * dp).toInt(), 0, (4 * dp).toInt(), 0)
        background = GradientDrawable().apply { setColor(Color.parseColor("#FF5A5A")); cornerRadius = 8 * dp }
    }

    fun setParent(parent: ViewGroup) {
        if (this.parent == null) parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (16 * resources.displayMetrics.density).toInt()))
    }

    fun setCount(count: Int): CabinetCountPop {
        this.count = count
        text = if (count > 99) "99+" else count.toString()
        showIfNeeded()
        return this
    }

    fun setCountVisible(visible: Boolean) {
        countVisible = visible
        showIfNeeded()
    }

    /** Moves the badge to the top-right corner of the given menu item. */
    fun updateLocation(anchor: View) {
        val parent = parent as? View ?: return
        anchor.post {
            val a = IntArray(2).also { anchor.getLocationInWindow(it) }
            val p = IntArray(2).also { parent.getLocationInWindow(it) }
            x = (a[0] - p[0] + anchor.width / 2 + anchor.width / 8).toFloat()
            y = (a[1] - p[1]).toFloat()
        }
    }

    private fun showIfNeeded() {
        visibility = if (count > 0 && countVisible) View.VISIBLE else View.GONE
    }
}
