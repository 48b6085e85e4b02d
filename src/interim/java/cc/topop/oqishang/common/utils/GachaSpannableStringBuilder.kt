// TEMPORARY placeholder until common/utils/GachaSpannableStringBuilder.kt comes into the build
package cc.topop.oqishang.common.utils

import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.View

class GachaSpannableStringBuilder(val text: String) {
    private val builder = SpannableStringBuilder(text)

    fun build(): SpannableStringBuilder = builder

    fun setSpan(what: CharacterStyle?, spanText: String, isFromStart: Boolean = true): GachaSpannableStringBuilder = this

    fun setSpanAllIndexForClickSpan(clickString: String, showUnderLine: Boolean = true, listener: (View) -> Unit): GachaSpannableStringBuilder = this

    fun setSpanAllIndexForColorSpan(color: Int, spanText: String): GachaSpannableStringBuilder = this

    fun setSpanAllIndexForImageSpanCatPaw(spanText: String): GachaSpannableStringBuilder = this
}
