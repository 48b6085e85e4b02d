/*
 * Helpers for checking the calling thread, reading the app's version name and showing or hiding a
 * view's soft keyboard; both keyboard calls get InputMethodManager from the view's own context.
 */
package cc.topop.oqishang.common.utils

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

object SystemUtils {
    fun isCurrentMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** The app's versionName, or "" when it cannot be read. */
    fun getLocalVersionName(context: Context?): String = runCatching {
        // A null context throws here, and runCatching turns that, a missing package or a null
        // versionName into the empty string.
        context!!.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: ""

    fun hideSoftInput(view: View) {
        inputManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyBoard(view: View) {
        // showSoftInput acts on the focused view, so focus is requested before the keyboard is
        // asked for.
        view.requestFocus()
        inputManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
