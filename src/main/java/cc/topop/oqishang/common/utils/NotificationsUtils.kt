/*
 * Answers whether the app may post notifications and opens the system settings screens where the
 * user can change that. isNotificationEnabled first asks AppOpsManager, through reflection,
 * whether the post-notification op is allowed. On Android O and later it replaces that answer with
 * a reflective call into the notification service. onNotificationDisableGoSetting builds on that
 * check, while openNotificationActivity always opens settings. Each reflective step is wrapped in
 * a catch, so a failure falls back to a default value instead of throwing.
 */
package cc.topop.oqishang.common.utils

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build

object NotificationsUtils {

    private val CHECK_OP_NO_THROW = "checkOpNoThrow"
    private val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

    /**
     * Reaches the hidden service behind NotificationManager through its getService method and asks
     * it whether notifications are enabled for this package and uid. Any failure, such as the
     * hidden method being absent or blocked, is swallowed and true is returned, so a failed lookup
     * counts as enabled.
     */
    private fun isEnableV26(context: Context): Boolean {
        val appInfo: ApplicationInfo = context.applicationInfo
        val pkg: String = context.applicationContext.packageName
        val uid: Int = appInfo.uid
        try {
            val service: Any
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val sServiceField = notificationManager.javaClass.getDeclaredMethod("getService")
            sServiceField.isAccessible = true
            service = sServiceField.invoke(notificationManager)
            val m = service.javaClass.getDeclaredMethod(
                "areNotificationsEnabledForPackage",
                String::class.java,
                Int::class.javaPrimitiveType
            )
            m.isAccessible = true
            return m.invoke(service, pkg, uid) as Boolean
        } catch (e: Throwable) {
        }

        return true
    }

    fun isNotificationEnabled(context: Context): Boolean {

        // Starts at true so that, below Android O, a failed AppOps lookup leaves notifications
        // counted as enabled.
        var enabled = true

        try {
            val appOps = context
                .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid

            val appOpsClass: Class<*>?

            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                CHECK_OP_NO_THROW,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            )

            val opPostNotificationValue = appOpsClass
                .getDeclaredField(OP_POST_NOTIFICATION)

            // OP_POST_NOTIFICATION is a static field, so Field.get ignores its argument and
            // returns the op code that checkOpNoThrow expects.
            val value = opPostNotificationValue.get(Int::class.java) as Int
            val result = checkOpNoThrowMethod.invoke(
                appOps, value, uid,
                pkg
            ) as Int
            // Only MODE_ALLOWED counts as enabled; ignored, errored or default modes all yield
            // false.
            enabled = result == AppOpsManager.MODE_ALLOWED

        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // On O and later the AppOps result is discarded and isEnableV26 decides alone, including
        // its default of true on failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enabled = isEnableV26(context)
        }

        return enabled
    }

    fun onNotificationDisableGoSetting(context: Context) {
        // Nothing is launched when notifications are already on.
        if (!isNotificationEnabled(context)) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        }
    }

    fun openNotificationActivity(context: Context) {
        val intent = Intent()
        try {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (e: Throwable) {
            // If launching the notification settings screen throws, the same Intent is reused for
            // the app details page, so the extras put above are still attached.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.parse("package:" + context.packageName)
            intent.putExtra("package", context.packageName)
            context.startActivity(intent)
        }
    }

}
