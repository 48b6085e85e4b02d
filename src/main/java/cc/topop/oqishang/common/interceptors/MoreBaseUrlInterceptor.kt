package cc.topop.oqishang.common.interceptors

import cc.topop.oqishang.data.http.HttpCenter
import cc.topop.oqishang.data.http.OqishangApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The shared Retrofit keeps the API base it was built with; this sends each request made on it
 * to the API base of the moment (OqishangApi.getBaseUrl()). Requests to other hosts pass as they are.
 */
class MoreBaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val built = HttpCenter.retrofit?.baseUrl()
        if (built == null || request.url.host != built.host || request.url.port != built.port) {
            return chain.proceed(request)
        }
        val base = OqishangApi.getBaseUrl().toHttpUrl()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
