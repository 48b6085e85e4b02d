package cc.topop.oqishang.bean.responsebean

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** The result of a purchase: the products won, a short tip and a coloured tip; `mFromType` 1 when it comes from the gacha screen. */
data class PlayEggResponseBean(
    var result: List<EggDetailResponseBean.ProductsBean>? = null,
    var simple_tips: String? = null,
    var tips: List<TipsText>? = null
) {
    var mFromType: Int = 0
}

/** A piece of a server tip, in `color` ("#RRGGBB") when given. */
data class TipsText(var text: String = "", var color: String? = null)

/** Shows a tip made of coloured pieces. */
fun TextView.setText(tips: List<TipsText>?) {
    val builder = SpannableStringBuilder()
    tips?.forEach { piece ->
        val start = builder.length
        builder.append(piece.text)
        val color = runCatching { Color.parseColor(piece.color) }.getOrNull()
        if (color != null) builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
}
