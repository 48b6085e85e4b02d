package cc.topop.oqishang.common.utils

import android.content.Context

object DensityUtil {
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenW(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    fun getScreenH(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0
}
