/*
 * Reads the IMEI, Android ID and Wi-Fi MAC through platform services and returns unknown when the
 * result is null. For IMEI and MAC, a thrown exception also returns unknown.
 */
package deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager

/** The one place that reads device identifiers; each answers "unknown" when the device withholds it. */
object DeviceIdentifiers {
    private const val UNKNOWN = "unknown"

    /**
     * context!! makes a null context throw inside runCatching, so that case also ends as unknown.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun imei(context: Context?): String = runCatching {
        (context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
    }.getOrNull() ?: UNKNOWN

    /**
     * Not wrapped in runCatching, so an exception from the resolver reaches the caller.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun androidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: UNKNOWN

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun mac(context: Context): String = runCatching {
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress
    }.getOrNull() ?: UNKNOWN
}
