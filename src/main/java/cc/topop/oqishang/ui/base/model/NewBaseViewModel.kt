/*
 * Base ViewModel that runs coroutine network requests and patches favorite, sale and price details
 * into item lists that are already loaded. Each request helper posts a loading flag on the event
 * bus, runs the request (two of them read and write CacheStore), and hands the result to a
 * callback or to LiveData. Errors go to the caller's error callback, or to the global error event
 * when none is given. The three extra-info fetchers change the given list items in place and then
 * call their completion callback from both the success and the error path, so callers can refresh
 * after either outcome.
 */
package cc.topop.oqishang.ui.base.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import cc.topop.oqishang.bean.base.BaseBean
import cc.topop.oqishang.bean.requestbean.ClassifyDescRequestBean
import cc.topop.oqishang.bean.requestbean.FleaFavoriteRequest
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProduct
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.bean.responsebean.OuQiClassifyBox
import cc.topop.oqishang.common.utils.AppActivityManager
import cc.topop.oqishang.common.utils.TLog
import cc.topop.oqishang.data.http.HttpCenter
import cc.topop.oqishang.data.http.OqishangApi
import cc.topop.oqishang.ui.yifan.view.activity.YiFanDetailActivity2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMOkHttp3Instrumentation
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.json.JSONObject
import cache.CacheStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers

open class NewBaseViewModel : ViewModel() {

    /**
     * Default API service created when the ViewModel is constructed and used by the extra-info
     * fetchers; requestOtherServiceAny builds its own instance with the same name instead.
     */
    val mApiService: OqishangApi = HttpCenter.getNewHttpServiceInstance()

    /**
     * Sends one batch request holding the source type, source id and product id of every item,
     * then copies the returned extra fields onto the matching items; extraCall is invoked right
     * away for an empty list, after patching, and from the error path.
     */
    fun getFleaMarkExtra(fleaList: List<FleaMarketMachineProduct>, extraCall: () -> Unit) {
        if (fleaList.isEmpty()) {
            extraCall()
            return
        }
        val requests = arrayListOf<FleaFavoriteRequest>()
        fleaList.forEach {
            requests.add(FleaFavoriteRequest(it.source_type, it.source_id, it.product_id))
        }
        // The success callback runs inside the request coroutine started on Dispatchers.IO, so the
        // items are changed off the main thread before extraCall runs.
        requestNetAny(true, {
            mApiService.searchFleaMarketExtra(requests)
        }, successCall = { fleaMarketProducts ->
            fleaMarketProducts.data?.let { data ->
                data.extra.forEach { extra ->
                    val product = fleaList.find {
                        // Items are matched by product_id alone, and find returns the first match,
                        // so if two items share a product_id only the first one is updated.
                        it.product_id == extra.product_id
                    }
                    // Extras with no matching item are ignored.
                    if (product != null) {
                        product.is_favorite = extra.is_favorite
                        product.favorite = extra.favorite
                        product.on_sales = extra.on_sales
                        product.selling_price = extra.selling_price
                    }
                }
            }
            extraCall()
        }, errorCall = {
            extraCall()
        })
    }

    /**
     * A null list is handled like an empty one. The ids and sourceTypes lists are filled in the
     * same order, so position i in each belongs to the same machine.
     */
    fun getGachaExtraInfo(machineList: List<Machine>?, callBack: () -> Unit) {
        if (machineList.isNullOrEmpty()) {
            callBack()
            return
        }
        val ids = mutableListOf<Long>()
        val sourceTypes = mutableListOf<Int>()
        machineList.forEach {
            ids.add(it.id)
            sourceTypes.add(it.favoriteSrourceType)
        }
        // Goes through requestNet, so the BaseBean wrapper is removed and the callback can receive
        // null data; the safe calls below then skip patching and still reach callBack.
        requestNet(true, {
            val request = ClassifyDescRequestBean()
            request.ids = ids
            request.source_type = sourceTypes
            mApiService.getFeedExtra(request)
        }, resultCall = { machineExtras ->
            machineExtras?.machines?.run {
                for (extra in this) {
                    // As in the flea market case, a duplicate id updates only the first machine
                    // with that id.
                    val machine = machineList.find { it.id == extra.id }
                    if (machine != null) {
                        machine.favorite = extra.favorite
                        machine.is_favorite = extra.is_favorite
                    }
                }
            }
            callBack()
        }, errorCall = {
            callBack()
        })
    }

    /**
     * Only ids are sent here, with no source types, and only the two favorite fields are copied
     * back.
     */
    fun getYifanExtra(yifanList: List<OuQiClassifyBox>, extraCall: () -> Unit) {
        if (yifanList.isEmpty()) {
            extraCall()
            return
        }
        val ids = mutableListOf<Long>()
        yifanList.forEach {
            ids.add(it.id)
        }
        requestNetAny(true, {
            val request = ClassifyDescRequestBean()
            request.ids = ids
            mApiService.getYiFanExtra(request)
        }, successCall = { resultBean ->
            resultBean.data?.let { data ->
                data.boxes.forEach { extra ->
                    val box = yifanList.find {
                        it.id == extra.id
                    }
                    if (box != null) {
                        box.is_favorite = extra.is_favorite
                        box.favorite = extra.favorite
                    }
                }
            }
            extraCall()
        }, errorCall = {
            extraCall()
        })
    }

    /**
     * Request helper for responses wrapped in BaseBean. expireTime is in milliseconds: the default
     * 3 * 60 * 1000 is 180000 ms, or three minutes. isForce skips the cached value and lets the
     * fresh response replace the stored one.
     */
    fun <T> requestNet(
        showPb: Boolean,
        request: suspend () -> BaseBean<T>,
        liveData: MutableLiveData<T>? = null,
        resultCall: ((T?) -> Unit)? = null,
        cacheKey: String = "", // 缓存key
        expireTime: Long = 3 * 60 * 1000,
        isForce: Boolean = false, // 是否强制刷新
        errorCall: ((String) -> Unit)? = null
    ) {

        // All steps below, including the callbacks, run in this one coroutine on the IO
        // dispatcher.
        scopeNetLife(Dispatchers.IO) {

            if (showPb) {
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true)
            }

            runCatching {
                // The lookup runs even when isForce is set; its result is then ignored.
                val cData = CacheStore.get<T>(cacheKey)
                // A cached value is used unless a refresh is forced
                if (cData == null || isForce) request() else BaseBean<T>().apply {
                    // A cache hit skips request and is wrapped with only code and data set, so
                    // it goes through the same success checks as a network response.
                    code = 1
                    data = cData
                }
            }.onSuccess { resultBean ->
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                // A response that fails success() is reported with its error text rather than
                // treated as data.
                if (resultBean.success()) {
                    // A successful response carrying receives data posts it for the receive pop-up
                    // after a delay: 500 ms normally, or 2000 ms when the current activity is
                    // YiFanDetailActivity2.
                    if (resultBean.hasReceives()) {
                        val currentActivity = AppActivityManager.currentActivity()
                        var delayTime = 500L
                        if (currentActivity is YiFanDetailActivity2) {
                            delayTime = 2000L
                        }
                        LiveEventBus.get<Any?>("SHOW_RECEIVE_POP")
                            .postDelay(resultBean.receivesData, delayTime)
                    }
                    val data = resultBean.data
                    //缓存
                    if (data != null && cacheKey.isNotBlank() && expireTime > 0 && !CacheStore.isCached(
                            cacheKey
                        )
                    ) {
                        CacheStore.put(cacheKey, data, expireTime = expireTime)
                    } else if (isForce && cacheKey.isNotBlank() && expireTime > 0 && data != null) {
                        CacheStore.put(cacheKey, data, expireTime = expireTime)
                    }
                    // A resultCall takes precedence, and liveData is left untouched when
                    // one is given.
                    if (resultCall != null) {
                        // resultCall is invoked even when data is null, so callers must handle
                        // null.
                        resultCall.invoke(data)
                    } else {
                        liveData?.postValue(data)
                    }
                } else {
                    // Without an errorCall, the failure goes to the global APP_REQUEST_ERROR
                    // event.
                    if (errorCall == null) {
                        LiveEventBus.get<String>("APP_REQUEST_ERROR")
                            .post(resultBean.error)
                    } else {
                        errorCall(resultBean.error)
                    }

                }
            }.onFailure {
                // onSuccess and onFailure run outside runCatching, so an exception thrown by
                // resultCall or errorCall is not caught by this helper.
                TLog.e("requestNet", "请求异常  ${it.message}")
                if (it is HttpException) {
                    // When the HttpException has no response or no error body, the failure is only
                    // logged, and just the loading flag is cleared below.
                    it.response()?.errorBody()?.string()?.run {
                        // The error body is parsed inside its own runCatching. If it is not a JSON
                        // object, it is read as one without a "message" field.
                        runCatching {
                            TLog.e("requestNet", "请求异常  $this")
                            // For example, the body {"message":"x"} yields "x", while {"code":5}
                            // has no message field and yields the generic text.
                            val error = runCatching { JSONObject(this) }.getOrElse { JSONObject() }.optString(
                                "message",
                                "出错了请稍后重试！"
                            )
                            if (errorCall == null) {
                                LiveEventBus.get<String>("APP_REQUEST_ERROR").post(error)
                            } else {
                                errorCall(error)
                            }
                        }
                    }
                } else if (it !is CancellationException) {
                    // Any other failure (no connection, a timeout, an unreadable answer) reports
                    // the generic text; a cancelled request reports nothing.
                    if (errorCall == null) {
                        LiveEventBus.get<String>("APP_REQUEST_ERROR").post("出错了请稍后重试！")
                    } else {
                        errorCall("出错了请稍后重试！")
                    }
                }
                // In this helper the loading flag is cleared only after the error has been routed,
                // whereas the two helpers below clear it first.
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
            }
        }
    }


    /**
     * Request helper for responses that are not wrapped in BaseBean. Any non-null result counts as
     * success, and there is no isForce and no receive pop-up.
     */
    fun <T> requestNetAny(
        showPb: Boolean = true,
        request: suspend () -> T,
        liveData: MutableLiveData<T>? = null,
        successCall: ((T) -> Unit)? = null,
        cacheKey: String = "", // 缓存key
        expireTime: Long = 3 * 60 * 1000,
        errorCall: ((String) -> Unit)? = null
    ) {

        scopeNetLife(Dispatchers.IO) {

            if (showPb) {
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true)
            }

            runCatching {
                val cData = CacheStore.get<T>(cacheKey)
                // A cache hit returns the stored value without calling request.
                if (cData == null) request() else cData
            }.onFailure {
                TLog.e("requestNetAny", "请求异常  ${it.message}")
                // Loading is cleared before the error is routed.
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                if (it is HttpException) {
                    it.response()?.errorBody()?.string()?.run {
                        runCatching {
                            TLog.e("requestNetAny", "请求异常  $this")
                            val error = runCatching { JSONObject(this) }.getOrElse { JSONObject() }.optString(
                                "message",
                                "出错了请稍后重试！"
                            )
                            if (errorCall == null) {
                                LiveEventBus.get<String>("APP_REQUEST_ERROR").post(error)
                            } else {
                                errorCall(error)
                            }
                        }
                    }
                } else if (it !is CancellationException) {
                    if (errorCall == null) {
                        LiveEventBus.get<String>("APP_REQUEST_ERROR").post("出错了请稍后重试！")
                    } else {
                        errorCall("出错了请稍后重试！")
                    }
                }
            }.onSuccess {
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                // A null result is reported as an error with the generic text.
                if (it != null) {
                    val data = it
                    //缓存
                    if (cacheKey.isNotBlank() && expireTime > 0 && !CacheStore.isCached(cacheKey)) {
                        CacheStore.put(cacheKey, data, expireTime = expireTime)
                    }
                    if (successCall != null) {
                        successCall.invoke(data)
                    } else {
                        liveData?.postValue(data)
                    }
                } else {
                    if (errorCall == null) {
                        LiveEventBus.get<String>("APP_REQUEST_ERROR")
                            .post("出错了请稍后重试！")
                    } else {
                        errorCall("出错了请稍后重试！")
                    }

                }
            }
        }
    }

    /**
     * 适配请求不同的BASEURL所需的网络请求
     */
    fun <T> requestOtherServiceAny(
        showLoading: Boolean = true,
        baseurl: String,
        requestFun: suspend (mApiService: OqishangApi) -> T,
        successData: MutableLiveData<T>? = null,
        successCallBack: ((T) -> Unit)? = null,
        errorCallBack: ((String) -> Unit)? = null
    ) {
        // Uses no cache and no forced refresh. Null handling and error routing follow
        // requestNetAny.
        scopeNetLife(Dispatchers.IO) {
            if (showLoading) {
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true)
            }
            runCatching {
                // Each call builds a new instrumented OkHttp client and a new Retrofit instance.
                // If baseUrl is not accepted by Retrofit, for example a URL with a path that does
                // not end in "/", the exception lands in onFailure and the generic error text is
                // reported.
                val builder = QAPMOkHttp3Instrumentation.init().newBuilder()
                // This local service shadows the class field, so requestFun gets a service bound
                // to baseurl rather than the default one.
                val mApiService = Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(QAPMOkHttp3Instrumentation.builderInit(builder))
                    .build()
                    .create(OqishangApi::class.java)
                requestFun(mApiService)
            }.onFailure {
                TLog.e("requestOtherServiceAny", "请求异常  ${it.message}")
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                if (it is HttpException) {
                    it.response()?.errorBody()?.string()?.run {
                        runCatching {
                            TLog.e("requestOtherServiceAny", "请求异常  $this")
                            val error = runCatching { JSONObject(this) }.getOrElse { JSONObject() }.optString(
                                "message",
                                "出错了请稍后重试！"
                            )
                            if (errorCallBack == null) {
                                LiveEventBus.get<String>("APP_REQUEST_ERROR").post(error)
                            } else {
                                errorCallBack(error)
                            }
                        }
                    }
                } else if (it !is CancellationException) {
                    if (errorCallBack == null) {
                        LiveEventBus.get<String>("APP_REQUEST_ERROR").post("出错了请稍后重试！")
                    } else {
                        errorCallBack("出错了请稍后重试！")
                    }
                }
            }.onSuccess {
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                // A null result is routed as an error, as in requestNetAny.
                if (it != null) {
                    if (successCallBack != null) {
                        successCallBack.invoke(it)
                    } else {
                        successData?.postValue(it)
                    }
                } else {
                    if (errorCallBack == null) {
                        LiveEventBus.get<String>("APP_REQUEST_ERROR").post("出错了请稍后重试！")
                    } else {
                        errorCallBack("出错了请稍后重试！")
                    }

                }
            }
        }
    }

}
