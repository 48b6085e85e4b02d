/*
 * Replaces a span of text with a pill-shaped label. getSize reserves the label width plus its
 * trailing margin. draw paints the rounded background centered vertically in the line, then the
 * text centered on it. Both use a copy of the line's paint set to the label's own size.
 */
package span

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text as a label: textSize (sp) in textColor on a bgColor rounded rectangle with the
 * given corner radius and horizontal padding (dp), followed by marginRight (dp) of space.
 */
class RoundBackgroundSpan(
    private val textSize: Int,
    private val radius: Int,
    private val padding: Int,
    private val textColor: Int,
    private val bgColor: Int,
    private val marginRight: Int
) : ReplacementSpan() {
    /**
     * Uses system metrics, not a context's, so dp and sp follow the device's default density.
     */
    private val density = Resources.getSystem().displayMetrics

    private fun px(dp: Int) = dp * density.density

    /**
     * Works on a copy so the caller's paint keeps its size and color.
     */
    private fun labelPaint(paint: Paint) = Paint(paint).apply { textSize = this@RoundBackgroundSpan.textSize * density.scaledDensity }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (labelPaint(paint).measureText(text, start, end) + 2 * px(padding) + px(marginRight)).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = labelPaint(paint)
        val width = p.measureText(text, start, end) + 2 * px(padding)
        val fm = p.fontMetrics
        val centerY = (top + bottom) / 2f
        // Half the label height is half the ascent-to-descent span plus 2 dp, so the background
        // extends 2 dp above and below the glyphs.
        val half = (fm.descent - fm.ascent) / 2 + px(2)
        p.color = bgColor
        canvas.drawRoundRect(RectF(x, centerY - half, x + width, centerY + half), px(radius), px(radius), p)
        p.color = textColor
        // This baseline puts the midpoint of ascent and descent on centerY, since ascent is
        // negative.
        canvas.drawText(text!!, start, end, x + px(padding), centerY - (fm.descent + fm.ascent) / 2, p)
    }
}
