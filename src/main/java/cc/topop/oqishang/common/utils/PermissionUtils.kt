/*
 * Runs permission requests against the current foreground activity and shows explanatory or denial
 * dialogs around them. requestPermission is the entry point. It calls successAction at once when
 * all permissions are already held; otherwise it either shows a rationale dialog whose button
 * calls request, or goes straight to tipNoPermission. The dialog paths force-unwrap
 * AppActivityManager.currentActivity(), so they need a foreground activity to exist.
 */
package cc.topop.oqishang.common.utils

import android.content.Intent
import android.net.Uri
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.ui.pop.TipsPop
import permission.Action
import permission.PermissionRequest

object PermissionUtils {
    fun request(
        successAction: Action<List<String>>, denyAction: Action<List<String>>,
        permissions: Array<out String>
    ) {
        PermissionRequest.with(AppActivityManager.currentActivity())
            .d().permission(permissions).onGranted { t ->
                successAction.onAction(t)
            }
            .onDenied {
                // A denial never reaches the caller; it only shows the no-permission dialog that
                // points to system settings.
                tipNoPermission()
            }
            .start()
    }

    fun requestPermission(
        successAction: Action<List<String>>, denyAction: Action<List<String>>,
        vararg permissions: String
    ) {
        // Holds canRequest's answer; when it is false the rationale dialog is skipped and the user
        // gets the settings tip instead.
        val hasPermission = PermissionRequest.canRequest(
            AppActivityManager.currentActivity(), permissions.toList()
        )
        if (PermissionRequest.hasPermissions(
                AppActivityManager.currentActivity(), permissions
            )
        ) {
            // Already granted: the success action receives the requested names and no dialog is
            // shown.
            successAction.onAction(
                permissions.toList()
            )
            return
        }
        if (hasPermission) {
            TipsPop(AppActivityManager.currentActivity()!!, "权限说明",
                "允许示例应用读取和写入手机存储权限，以及手机中的图片访问权限、相机使用权限，用于帮助您更换头像、意见反馈、保存商品或者活动信息等。", null, null, false,
                false, "去授权", null, { request(successAction, denyAction, permissions) }, null
            ).showOqsPop()
        } else {
            tipNoPermission()
        }
    }

    fun tipNoPermission() {
        val activity = AppActivityManager.currentActivity()!!
        TipsPop(
            activity, "没有权限",
            "前往 设置-应用列表-示例应用 中\n开启存储或相册访问权限即可", null, null, false,
            false, "设置", null, {
                // Opens this app's details page in system settings, where permissions can be
                // switched on by hand.
                val localIntent = Intent()
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                localIntent.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(localIntent)
            }, null
        ).showOqsPop()
    }
}
