package core

import android.app.Application
import cc.topop.oqishang.common.utils.TLog

/** The hook InitUtils.init runs after the user agreed to the privacy terms, on every call. */
object SdkInitializer {
    fun init(app: Application) {
        TLog.d("SdkInitializer", "sdk init after agreement: ${app.packageName}")
    }
}
