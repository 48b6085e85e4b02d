// TEMPORARY placeholder until common/utils/GlobalUtils.kt comes into the build (members the mine screens use)
package cc.topop.oqishang.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import cc.topop.oqishang.bean.responsebean.AppVersionRes
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.ui.pop.TipsPop

object GlobalUtils {
    fun openBrowser(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        else RouterUtils.startActivity(context, url ?: "")
    }

    fun appVersionCheck(ver: AppVersionRes, context: AppCompatActivity, isToast: Boolean = false) {
        if (ver.upgrade || ver.force) {
            TipsPop(context, "发现新版本", ver.tip, confirmText = "立即更新", cancelText = if (ver.force) "" else "下次再说",
                confirmLis = { openBrowser(context, "https://frontend.example/download.html") })
                .showOqsPop(outSideDismiss = false, dismissCallback = { if (ver.force) context.finish() })
        } else if (isToast) {
            ToastUtils.show(context, "您已是最新版本")
        }
    }
}
