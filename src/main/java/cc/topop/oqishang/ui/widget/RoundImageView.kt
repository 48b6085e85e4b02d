/*
 * Clips the normal ImageView drawing to a rounded rectangle the size of the view, rebuilt on each
 * draw so size changes are followed.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView with rounded corners (radius 6dp by default). */
class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * In pixels; setting it redraws the view.
     */
    var radius = 6 * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // The save count lets restoreToCount undo exactly this clip, so drawing after super.onDraw
        // is not clipped.
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
