package cc.topop.oqishang.common.interceptors

import account.AccountManager
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.common.utils.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response

/** Adds what every API request carries: the session token, the channel and the device info. */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("channel", ChannelUtils.getChannel())
            .header("X-Info", DeviceUtils.getGachaUploadXInfo())
        val token = AccountManager.getToken()
        if (token.isNotEmpty()) builder.header("Authorization", "Bearer $token")
        return chain.proceed(builder.build())
    }
}
