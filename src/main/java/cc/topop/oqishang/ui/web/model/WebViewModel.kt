/*
 * Sends two network requests and publishes each result through its own LiveData. Each method
 * passes a request lambda to requestNet with the progress indicator on, naming the field that
 * receives the response.
 */
package cc.topop.oqishang.ui.web.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.InDistinctResponse
import cc.topop.oqishang.data.http.OqishangApi
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class WebViewModel : NewBaseViewModel() {

    val payOrderRes = MutableLiveData<InDistinctResponse>()
    val userinfoRes = MutableLiveData<JsonObject>()


    fun directPayFormH5( path: String, body: String,channel:String?) {
        // The raw body string is sent as-is, labelled as UTF-8 JSON, so callers must pass
        // already-serialized JSON.
        val body = body.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        // No separator is inserted, so path is appended directly to the base URL.
        val url = OqishangApi.urls.baseUrl() + path
        requestNet(
            showPb = true,
            request = {
                mApiService.postUrl(url, body)
            },
            liveData = payOrderRes
        )
    }

    /**
     * Map entries are passed straight to the open-platform user-info call; the result lands in
     * userinfoRes.
     */
    fun getOpenPlatformUserInfo(map:HashMap<String,String>) {
        requestNet(
            showPb = true,
            request = {
                mApiService.getOpenPlatformUserInfo(map)
            },
            liveData = userinfoRes
        )
    }
}
