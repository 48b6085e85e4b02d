/*
 * Requests shared by all screens, each result landing in its own LiveData or, for own info, in
 * AccountManager. Uploads run on the IO dispatcher: fetch credentials once, send each file in
 * turn, and build each file's URL. A shared loading flag goes on before the batch and off after
 * it. Then either the callback gets the URLs or an error message is posted, never both.
 */
package cc.topop.oqishang.ui.base.model

import account.AccountManager
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import cc.topop.oqishang.bean.responsebean.AppVersionRes
import cc.topop.oqishang.bean.responsebean.newres.AppConfigRes
import cc.topop.oqishang.data.http.HttpCenter
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import java.io.File

/**
 * The calls every screen may make: app config, app version, own info (kept in AccountManager) and
 * image upload. Images go to the object storage named by the credentials of /oss/v1/cred
 * ({token, domain, upload_url}) as a form upload (token, key, file); the answer's key under domain
 * is the image's URL.
 */
class GlobalViewModel : NewBaseViewModel() {

    /**
     * Renamed on the JVM because the property's own getter would clash with the explicit
     * getConfigRes() below.
     */
    @get:JvmName("configResData")
    val configRes = MutableLiveData<AppConfigRes>()
    val appVerRes = MutableLiveData<AppVersionRes>()
    val uploadImageRes = MutableLiveData<String?>()

    /**
     * Renamed on the JVM for the same clash, with getUploadImageListRes().
     */
    @get:JvmName("uploadImageListResData")
    val uploadImageListRes = MutableLiveData<List<String>?>()

    fun getConfigRes(): MutableLiveData<AppConfigRes> = configRes

    fun getUploadImageListRes(): MutableLiveData<List<String>?> = uploadImageListRes

    fun getAppConfig() {
        // cacheKey names a cached copy of the config response for requestNet.
        requestNet(false, { mApiService.getAppConfig() }, configRes, cacheKey = "app_config")
    }

    fun getAppVerison() {
        requestNet(true, { mApiService.getAppUpgrade() }, appVerRes)
    }

    fun getMineInfo() {
        requestNet(false, { mApiService.getMeInfo() }, resultCall = { AccountManager.setUser(it) })
    }

    fun toUploadImage(path: String, activity: Activity) {
        // A single path gives a list of one URL, so first() is that image's URL; on failure
        // nothing is posted here.
        upload(listOf(path)) { uploadImageRes.postValue(it.first()) }
    }

    /** An empty list answers at once with an empty list. */
    fun toUploadImageList(paths: List<String>, activity: Activity) {
        // The empty case sets the value directly, so it must be called on the main thread. Uploads
        // post from the IO thread instead.
        if (paths.isEmpty()) uploadImageListRes.value = emptyList() else upload(paths) { uploadImageListRes.postValue(it) }
    }

    private fun upload(paths: List<String>, done: (List<String>) -> Unit) {
        scopeNetLife(Dispatchers.IO) {
            LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true)
            // One failure anywhere, in the credentials call or in any file, makes the whole batch
            // null, so callers get either every URL or none.
            val urls = runCatching {
                val api = HttpCenter.createRetrofit().create(UploadApi::class.java)
                val cred = api.cred()
                val domain = cred["domain"].toString().trimEnd('/')
                // Files are uploaded one after another, so the URLs come back in the order of
                // paths.
                paths.map { path ->
                    val file = File(path)
                    // The millisecond time plus the file name, for example "images/123_a.jpg"; two
                    // files with the same name in one millisecond would share a key.
                    val key = "images/${System.currentTimeMillis()}_${file.name}"
                    val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", cred["token"].toString())
                        .addFormDataPart("key", key)
                        .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaType()))
                        .build().parts
                    "$domain/${api.upload(cred["upload_url"] as? String ?: QINIU_UPLOAD, parts)["key"] ?: key}"
                }
            }.getOrNull()
            // The loading flag is turned off on both outcomes, before the result or the error is
            // delivered.
            LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
            if (urls == null) LiveEventBus.get<String>("APP_REQUEST_ERROR").post("图片上传失败，请稍后重试！") else done(urls)
        }
    }

    private interface UploadApi {
        /**
         * A path on the base URL of HttpCenter's Retrofit; the answer is read as a plain map of
         * fields.
         */
        @GET("/oss/v1/cred")
        suspend fun cred(): Map<String, Any?>

        @Multipart
        @POST
        suspend fun upload(@Url url: String, @Part parts: List<MultipartBody.Part>): Map<String, Any?>
    }

    private companion object {
        /**
         * Upload address used when the credentials carry no upload_url string.
         */
        const val QINIU_UPLOAD = "https://up.qiniup.com"
    }
}
