package cc.topop.oqishang.common.ext

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.TLog

/** Runs block; an exception is logged instead of thrown. */
inline fun <T> gachaRuncatching(block: () -> T): T? =
    runCatching(block).onFailure { TLog.e("gachaRuncatching", it.toString()) }.getOrNull()

/** Reports an error nobody caught (no crash-report service in this build, so it goes to the log). */
fun uploadError(e: Throwable) {
    TLog.e("uploadError", Log.getStackTraceString(e))
}

fun Any.toJson(): String = Constants.GLOBAL_GSON.toJson(this)

/** Puts the text on the clipboard. */
fun String.copy(context: Context) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText(null, this))
}

fun removeBeginWord(text: String?, word: String): String {
    var s = text ?: ""
    while (word.isNotEmpty() && s.startsWith(word)) s = s.substring(word.length)
    return s
}

fun removeEndWord(text: String?, word: String): String {
    var s = text ?: ""
    while (word.isNotEmpty() && s.endsWith(word)) s = s.substring(0, s.length - word.length)
    return s
}

/** The products of newProducts whose id is not yet in products. */
fun filterRepeatCabinet(
    products: List<EggCabinetResponseBean.ProductsBean>,
    newProducts: List<EggCabinetResponseBean.ProductsBean>
): Collection<EggCabinetResponseBean.ProductsBean> {
    val ids = products.map { it.id }.toHashSet()
    return newProducts.filter { it.id !in ids }
}

/** Counts the number shown in this view up (or down) to content; other text is set at once. */
fun TextView.setDynamicContent(content: String) {
    val from = text.toString().toFloatOrNull()
    val to = content.toFloatOrNull()
    (getTag(R.id.dynamic_content_animator) as? ValueAnimator)?.cancel()
    if (from == null || to == null || from == to) {
        text = content
        return
    }
    val decimals = content.substringAfter('.', "").length
    val animator = ValueAnimator.ofFloat(from, to).setDuration(500)
    animator.addUpdateListener {
        text = if (it.animatedFraction >= 1f) content else "%.${decimals}f".format(it.animatedValue as Float)
    }
    setTag(R.id.dynamic_content_animator, animator)
    animator.start()
}

fun TextView.setDynamicPrice(price: String, textView: TextView) = textView.setDynamicContent(price)
