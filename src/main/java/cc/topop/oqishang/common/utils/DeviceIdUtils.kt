package cc.topop.oqishang.common.utils

import android.content.Context

/** Ids that stand in for the IMEI where the device withholds it. */
object DeviceIdUtils {
    /** The advertising id (OAID); no OAID provider is bundled, so there is none. */
    fun getOaid(): String? = null

    /** A stable id of this install: the android id, else the stored device UUID. */
    fun getDeviceId(context: Context): String? =
        DeviceUtils.getAndroidId(context).takeIf { it != "unknown" } ?: DeviceUtils.getDeviceUUid()
}
