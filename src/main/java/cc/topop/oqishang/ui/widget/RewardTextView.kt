package cc.topop.oqishang.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A prize level badge ("A赏" ...) in the level's colour. */
class RewardTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    /**
     * color is "#RRGGBB"; rate is the background's opacity (0..1). fill paints the badge in the
     * colour with white text, otherwise the colour outlines it and colours the text.
     */
    fun setRewardText(name: String?, color: String?, rate: Float?, fill: Boolean) {
        text = name
        val c = runCatching { Color.parseColor(color) }.getOrDefault(Color.GRAY)
        val density = resources.displayMetrics.density
        val alpha = ((rate ?: 1f).coerceIn(0f, 1f) * 255).toInt()
        setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
        setTextColor(if (fill) Color.WHITE else c)
        background = GradientDrawable().apply {
            cornerRadius = 3 * density
            setColor(if (fill) c else Color.argb(alpha, Color.red(c), Color.green(c), Color.blue(c)))
            if (!fill) setStroke(density.toInt().coerceAtLeast(1), c)
        }
    }
}
