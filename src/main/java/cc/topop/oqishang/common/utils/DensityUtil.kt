/*
 * Converts dp to pixels and reads the screen size from display metrics.
 */
package cc.topop.oqishang.common.utils

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    /**
     * Adding 0.5 rounds the result: 10 dp at density 2.75 gives 28 px. A null context falls back
     * to the system resources.
     */
    fun dip2px(context: Context?, dp: Float): Int = (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    fun getScreenW(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    fun getScreenH(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0
}
