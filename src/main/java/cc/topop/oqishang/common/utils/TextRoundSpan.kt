/*
 * Indents the first lines of a paragraph by a fixed margin and leaves the rest flush, so text can
 * flow around something at its start; the span draws nothing itself.
 */
package cc.topop.oqishang.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class TextRoundSpan(
    val lines: Int,
    val margin: Int
) : LeadingMarginSpan.LeadingMarginSpan2 {
    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
    }

    /**
     * Layout passes first as true for the first lines lines, so those lines get margin pixels and
     * all later lines get 0.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        if(first){
            return margin
        }
        return 0
    }

    override fun getLeadingMarginLineCount(): Int {
        return lines
    }
}
