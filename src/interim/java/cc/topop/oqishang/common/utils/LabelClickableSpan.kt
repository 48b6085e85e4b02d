// TEMPORARY placeholder until common/utils/LabelClickableSpan.kt comes into the build
package cc.topop.oqishang.common.utils

import android.text.style.ClickableSpan
import android.view.View

class LabelClickableSpan(private val listener: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) = listener.onClick(widget)

    fun setShowUnderLine(isshow: Boolean): LabelClickableSpan = this
}
