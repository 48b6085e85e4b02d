// TEMPORARY placeholder until account.AccountManager is written (members used by ChannelUtils,
// DeviceUtils and CommonParamsInterceptor; the session token is read from SPUtils "token").
package account

import cc.topop.oqishang.common.utils.SPUtils

class AccountManager {
    fun getLevel(): Int = 0

    companion object {
        val instance = AccountManager()

        fun getToken(): String = SPUtils.getInstance().getString("token", "")

        fun getCustomerId(): Long = 0L
    }
}
