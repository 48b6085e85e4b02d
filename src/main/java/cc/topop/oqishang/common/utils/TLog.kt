package cc.topop.oqishang.common.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

/** The app's log: messages reach Logcat while the app is debuggable (or before initLog runs). */
object TLog {
    private var enabled = true

    @JvmStatic
    fun initLog(context: Context) {
        enabled = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (enabled) Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (enabled) Log.e(tag, msg ?: "null")
    }
}
