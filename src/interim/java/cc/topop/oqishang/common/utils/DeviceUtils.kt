// TEMPORARY placeholder until common/utils/DeviceUtils.kt comes into the build
package cc.topop.oqishang.common.utils

import android.content.Context

object DeviceUtils {
    fun getDeviceImei(context: Context?): String = "unknown"

    fun base64(text: String): String = java.util.Base64.getEncoder().encodeToString(text.toByteArray())
}
