// TEMPORARY placeholder until common/utils/RouterUtils.kt comes into the build
package cc.topop.oqishang.common.utils

import android.content.Context

class RouterUtils {
    companion object {
        val ROUTER_CABINET = "oqishang://cabinet"
        val ROUTER_COUPON = "oqishang://coupon"

        fun startActivity(context: Context, mUrl: String, actionSuccess: ((Boolean) -> Unit)? = null): Boolean = false
    }
}
