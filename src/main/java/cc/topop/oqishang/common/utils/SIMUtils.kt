/*
 * Inspects the device's SIM, mobile data switch and active connection to classify the carrier and
 * the network generation. getCellularOperatorType checks hasSim and then isMobileDataEnabled
 * before mapping the SIM's operator code to a number. getSubscriptionOperatorType skips the data
 * check and maps the registered network's operator instead. getNetworkState returns a text label
 * and works from whatever Context it is given, while the carrier checks use the application
 * context captured when the class is constructed.
 */
package cc.topop.oqishang.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import cc.topop.oqishang.OQiApplication
import java.lang.reflect.Method

class SIMUtils {
    /**
     * Taken from the application singleton at construction; the !! throws if that instance is not
     * yet set, so SIMUtils must be created after the application exists.
     */
    val context = OQiApplication.instance()!!

    @SuppressWarnings("deprecation")
    private fun hasSim(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // On Android P and later a READY SIM state is enough; on any version a non-empty SIM
        // operator code also counts as a SIM being present.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && tm.simState == TelephonyManager.SIM_STATE_READY)
                || !TextUtils.isEmpty(tm.simOperator)
    }


    /**
     * 获取SIM卡运营商类型
     * -1：无SIM卡，-2：移动数据未开启
     */
    fun getCellularOperatorType(): Int {
        if (!hasSim(context)) return -1
        // isMobileDataEnabled returns false when its reflective call fails, so such a failure also
        // produces -2 here.
        if (!isMobileDataEnabled(context)) return -2
        val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
        val simOperator: String = mTelephonyManager.simOperator
        // Unrecognised operator codes, including an empty one, map to 0.
        return when (simOperator) {
            /* 中国移动 */
            "46000", "46002", "46004", "46007" ->
                1
            /* 中国联通 */
            "46001", "46006", "46009" -> 2
            /* 中国电信 */
            "46003", "46005", "46011" -> 3
            else -> 0
        }
    }

    /**
     * 获取网络状态
     * telephonyManager.networkType
     */
    fun getNetworkState(context: Context): String {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return "未知"
            val activeNetInfo = connectivityManager.activeNetworkInfo
            // Without an active, available network the method falls through to the unknown label
            // at the end.
            if (activeNetInfo != null && activeNetInfo.isAvailable) {
                val wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                // Wi-Fi is checked first, so a connected or connecting Wi-Fi link is reported even
                // when cellular is also up.
                if (wifiNetInfo != null) {
                    val state = wifiNetInfo.state
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                        return "WiFi"
                    }
                }
                // Otherwise the label comes from the radio technology the telephony service
                // reports, grouped into generations.
                val telephonyManager=context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                //返回值为TelephonyManager.NETWORK_TYPE_xxxx
                return when (telephonyManager.networkType) {
                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN ->
                        "2G"
                    TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP ->
                        "3G"
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    // LTE_CA
                    19 -> "4G"
                    TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    else -> "未知"
                }
            }
        } catch (e: Throwable) {

        }

        return "未知"
    }

    fun getSubscriptionOperatorType(): Int {
        if (!hasSim(context)) return -1
        val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
        // Reads networkOperator, the network the device is currently registered on, rather than
        // simOperator, so while roaming this can differ from getCellularOperatorType.
        when (mTelephonyManager.networkOperator) {
            "46000", "46002", "46004", "46007" ->     //中国移动
                return 1
            "46001", "46006", "46009" ->     //中国联通
                return 2
            "46003", "46005", "46011" ->     //中国电信
                return 3
        }
        return 0
    }

    fun isMobileDataEnabled(context: Context): Boolean {
        var isEnabled = false
        try {
            // getMobileDataEnabled is looked up reflectively on ConnectivityManager; if it is
            // missing or inaccessible, the exception is only logged and the default false is
            // returned.
            val method: Method = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
            method.isAccessible = true
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            isEnabled = method.invoke(cm) as Boolean
        } catch (e: Throwable) {
            Log.d(
                "isMobileDataEnabled",
                "Check mobile data encountered exception"
            )
        }
        return isEnabled
    }

}
