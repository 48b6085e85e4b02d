/*
 * A ClickableSpan that forwards clicks to a View.OnClickListener and can draw its text without an
 * underline.
 */
package cc.topop.oqishang.common.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LabelClickableSpan(listener: View.OnClickListener) : ClickableSpan() {
    var mListener: View.OnClickListener? = listener
    private var isshowUnderLine = true;

    override fun onClick(widget: View) {
        mListener?.onClick(widget)
    }

    fun setShowUnderLine(isshow: Boolean): LabelClickableSpan {
        isshowUnderLine = isshow
        return this
    }

    /**
     * When false, super is skipped, so neither the underline nor the link colour is applied and
     * the text keeps the paint's normal colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        if (isshowUnderLine) {
            super.updateDrawState(ds)
        } else
            ds.isUnderlineText = false
    }
}
