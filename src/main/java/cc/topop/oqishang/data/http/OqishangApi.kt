/*
 * Declares the app's HTTP API as a Retrofit service interface, plus a companion that decides which
 * host requests go to. Each abstract method maps one annotated verb and path to a call. Most are
 * suspend functions returning the decoded body, usually wrapped in BaseBean, and Retrofit's
 * suspend support throws HttpException on a non-2xx status. The companion takes the API base from
 * a host stored through SPUtils under Constants.SERVER_URL, falling back to the host picked by
 * getServiceFlag(); the frontend base comes from the flag alone. Many paths are declared by
 * several methods that differ only in name, in extra query values or in the type the body is
 * parsed into.
 */
package cc.topop.oqishang.data.http

import cc.topop.oqishang.bean.base.BaseBean
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.local.CommentBean
import cc.topop.oqishang.bean.local.CommentContainer
import cc.topop.oqishang.bean.local.Image
import cc.topop.oqishang.bean.local.NickName
import cc.topop.oqishang.bean.local.ReportRequest
import cc.topop.oqishang.bean.requestbean.AddCommentRequestBean
import cc.topop.oqishang.bean.requestbean.AddUpdateAddressRequestBean
import cc.topop.oqishang.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.oqishang.bean.requestbean.BindWechatRequestBean
import cc.topop.oqishang.bean.requestbean.BlackList
import cc.topop.oqishang.bean.requestbean.BlackRequest
import cc.topop.oqishang.bean.requestbean.CabinetConsignmentRequest
import cc.topop.oqishang.bean.requestbean.ClassifyDescRequestBean
import cc.topop.oqishang.bean.requestbean.CommitOrderRequestBean
import cc.topop.oqishang.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.oqishang.bean.requestbean.DontWantBuyRequestBean
import cc.topop.oqishang.bean.requestbean.FeedBackRequest
import cc.topop.oqishang.bean.requestbean.FleaFavoriteRequest
import cc.topop.oqishang.bean.requestbean.FleaMarketTradeRequest
import cc.topop.oqishang.bean.requestbean.ForgetPwdRequestBean
import cc.topop.oqishang.bean.requestbean.GoBuyRequestBean
import cc.topop.oqishang.bean.requestbean.LoginRequestBean
import cc.topop.oqishang.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.oqishang.bean.requestbean.OrderInfoNoAddressRequestBean
import cc.topop.oqishang.bean.requestbean.OrderInfoRequestBean
import cc.topop.oqishang.bean.requestbean.PlaceOrderRequestBean
import cc.topop.oqishang.bean.requestbean.PlayEggRequestBean
import cc.topop.oqishang.bean.requestbean.PostRequest
import cc.topop.oqishang.bean.requestbean.ProtectRequestBean
import cc.topop.oqishang.bean.requestbean.PutForwardRequestBean
import cc.topop.oqishang.bean.requestbean.QiniuToken
import cc.topop.oqishang.bean.requestbean.RaffleJoinRequest
import cc.topop.oqishang.bean.requestbean.SettlementRequest
import cc.topop.oqishang.bean.requestbean.WxLoginBindPhoneRequestBean
import cc.topop.oqishang.bean.responsebean.AchieveFloatIcon
import cc.topop.oqishang.bean.responsebean.AchieveListRes
import cc.topop.oqishang.bean.responsebean.AdResultResponse
import cc.topop.oqishang.bean.responsebean.AddressesBean
import cc.topop.oqishang.bean.responsebean.AlipayOrderResponse
import cc.topop.oqishang.bean.responsebean.AppBottomMenuRes
import cc.topop.oqishang.bean.responsebean.AppVersionRes
import cc.topop.oqishang.bean.responsebean.BindPhoneNumReponseBean
import cc.topop.oqishang.bean.responsebean.BindWeichatResponseBean
import cc.topop.oqishang.bean.responsebean.CabinetCount
import cc.topop.oqishang.bean.responsebean.CabinetDetailProductResponse
import cc.topop.oqishang.bean.responsebean.CollectionResponseBean
import cc.topop.oqishang.bean.responsebean.CommitOrderResponseBean
import cc.topop.oqishang.bean.responsebean.CouponResponseBean
import cc.topop.oqishang.bean.responsebean.CouponValidList
import cc.topop.oqishang.bean.responsebean.DescribeMachineContainer
import cc.topop.oqishang.bean.responsebean.DontWantBuyResponseBean
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean
import cc.topop.oqishang.bean.responsebean.EggDetailResponseBean
import cc.topop.oqishang.bean.responsebean.ExchangeCouponPrize
import cc.topop.oqishang.bean.responsebean.ExchangeProductPrize
import cc.topop.oqishang.bean.responsebean.ExchangeRequest
import cc.topop.oqishang.bean.responsebean.ExperenceResponseBean
import cc.topop.oqishang.bean.responsebean.FeedBackResponse
import cc.topop.oqishang.bean.responsebean.FeedbackDetailResponse
import cc.topop.oqishang.bean.responsebean.FeedbackTypes
import cc.topop.oqishang.bean.responsebean.FeedbackUnReadResponse
import cc.topop.oqishang.bean.responsebean.Feedbacks
import cc.topop.oqishang.bean.responsebean.FilterConfig
import cc.topop.oqishang.bean.responsebean.FleaMarketBanner
import cc.topop.oqishang.bean.responsebean.FleaMarketConsignmentDetail
import cc.topop.oqishang.bean.responsebean.FleaMarketDetailInfo
import cc.topop.oqishang.bean.responsebean.FleaMarketDetailUserList
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProducts
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProductsExtra
import cc.topop.oqishang.bean.responsebean.FleaMarketPreCheckRes
import cc.topop.oqishang.bean.responsebean.FleamarketConfigRes
import cc.topop.oqishang.bean.responsebean.FunctionCardsResponse
import cc.topop.oqishang.bean.responsebean.GachaponRecordRes
import cc.topop.oqishang.bean.responsebean.GetAccountResponseBean
import cc.topop.oqishang.bean.responsebean.GetCollectionResponseBean
import cc.topop.oqishang.bean.responsebean.GetFishPointDetailResponseBean
import cc.topop.oqishang.bean.responsebean.HomeConfig
import cc.topop.oqishang.bean.responsebean.HomeMeConfigs
import cc.topop.oqishang.bean.responsebean.HomeRecommendResponse
import cc.topop.oqishang.bean.responsebean.HotIdsResponse
import cc.topop.oqishang.bean.responsebean.InDistinctResponse
import cc.topop.oqishang.bean.responsebean.IncomeListResponse
import cc.topop.oqishang.bean.responsebean.IncomeRedeemResponse
import cc.topop.oqishang.bean.responsebean.LoginResponseBean
import cc.topop.oqishang.bean.responsebean.LogisticResponseBean
import cc.topop.oqishang.bean.responsebean.MachineContainer
import cc.topop.oqishang.bean.responsebean.MachineGuestResponse
import cc.topop.oqishang.bean.responsebean.MeShareCustomerResponse
import cc.topop.oqishang.bean.responsebean.MeShareMonthRedeemResponse
import cc.topop.oqishang.bean.responsebean.MeShareYesterdayResponse
import cc.topop.oqishang.bean.responsebean.MessageResponseBean
import cc.topop.oqishang.bean.responsebean.MineAddressResponseBean
import cc.topop.oqishang.bean.responsebean.MineFunMenuData
import cc.topop.oqishang.bean.responsebean.MineOrderResponseBean
import cc.topop.oqishang.bean.responsebean.MyFleaMarketToys
import cc.topop.oqishang.bean.responsebean.MysticalMachineContainer
import cc.topop.oqishang.bean.responsebean.NoobConfig
import cc.topop.oqishang.bean.responsebean.NoobCouponImgRes
import cc.topop.oqishang.bean.responsebean.NoobDepositReceivePrizes
import cc.topop.oqishang.bean.responsebean.NoobDepositTaskInfo
import cc.topop.oqishang.bean.responsebean.NoobInfo
import cc.topop.oqishang.bean.responsebean.NotifyMsgResponseBean
import cc.topop.oqishang.bean.responsebean.OrderInfoResponseBean
import cc.topop.oqishang.bean.responsebean.OuCardResponse
import cc.topop.oqishang.bean.responsebean.OuQiClassifyBox
import cc.topop.oqishang.bean.responsebean.OuQiRecommendResponse
import cc.topop.oqishang.bean.responsebean.OuQiResponse
import cc.topop.oqishang.bean.responsebean.PayConfigResponse
import cc.topop.oqishang.bean.responsebean.PayOrderResponse
import cc.topop.oqishang.bean.responsebean.PlayEggResponseBean
import cc.topop.oqishang.bean.responsebean.PointTasks
import cc.topop.oqishang.bean.responsebean.Post
import cc.topop.oqishang.bean.responsebean.PostNew
import cc.topop.oqishang.bean.responsebean.PostNewContainer
import cc.topop.oqishang.bean.responsebean.PostUser
import cc.topop.oqishang.bean.responsebean.PutforwardResponseBean
import cc.topop.oqishang.bean.responsebean.RaffleAssist
import cc.topop.oqishang.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.oqishang.bean.responsebean.Raffles
import cc.topop.oqishang.bean.responsebean.RechargeCardDetailList
import cc.topop.oqishang.bean.responsebean.RechargeCardList
import cc.topop.oqishang.bean.responsebean.RecommendBoxs
import cc.topop.oqishang.bean.responsebean.RecommendMachineContainer
import cc.topop.oqishang.bean.responsebean.SettlementResponse
import cc.topop.oqishang.bean.responsebean.SwapShopResponse
import cc.topop.oqishang.bean.responsebean.TipsConfigsResponse
import cc.topop.oqishang.bean.responsebean.UPPayOrderResponse
import cc.topop.oqishang.bean.responsebean.UnaliPayOrderResponse
import cc.topop.oqishang.bean.responsebean.User
import cc.topop.oqishang.bean.responsebean.UserInfoResponseBean
import cc.topop.oqishang.bean.responsebean.WXPlaceOrderResponseBean
import cc.topop.oqishang.bean.responsebean.WalletActions
import cc.topop.oqishang.bean.responsebean.WalletResponse
import cc.topop.oqishang.bean.responsebean.WelfareBannerRes
import cc.topop.oqishang.bean.responsebean.WelfareListResponse
import cc.topop.oqishang.bean.responsebean.YiFanDetailRecordResponseBean
import cc.topop.oqishang.bean.responsebean.YiFanHeadResponse
import cc.topop.oqishang.bean.responsebean.YiFanRankListRes
import cc.topop.oqishang.bean.responsebean.YiFanResponse
import cc.topop.oqishang.bean.responsebean.YifanCouponResBean
import cc.topop.oqishang.bean.responsebean.YifanPlayConfigRes
import cc.topop.oqishang.bean.responsebean.newres.AppConfigRes
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.SPUtils

import com.google.gson.JsonObject

import retrofit2.Call

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit parses each method's annotations on first use and caches the result, so a malformed
 * annotation only fails when that method is first called. The interface itself holds no per-call
 * state.
 */
interface OqishangApi {

    /**
     * Companion members are functions rather than stored values, so every call to getBaseUrl
     * re-reads the stored override instead of fixing a host once at class load.
     */
    companion object {
        /**
         * API hosts for the three environments: getApiUrl maps OFFLINE to the dev host, ONLINE to
         * the production host and every other flag to stage.
         */
        const val API_DEV_URL = "https://api-dev.shop.example"
        const val API_STAGE_URL = "https://api-stage.shop.example"
        const val API_URL = "https://api.shop.example"
        /**
         * Frontend counterparts of the API hosts, chosen by getFrontendUrl with the same
         * flag-to-environment mapping.
         */
        const val FRONTEND_DEV_URL = "https://frontend-dev.shop.example"
        const val FRONTEND_URL = "https://frontend.shop.example"
        const val FRONTEND_STAGE_URL = "https://frontend-stage.shop.example"

        // The service environment is fixed to the online one.
        fun getServiceFlag(): ServiceFlag {
            // Because this return is unconditional, getApiUrl and getFrontendUrl resolve to
            // API_URL and FRONTEND_URL.
            return ServiceFlag.ONLINE
        }

        /**
         * Picks the API host from the flag; the else arm sends any ServiceFlag value other than
         * OFFLINE and ONLINE to the stage host.
         */
        fun getApiUrl(): String {
            return when (getServiceFlag()) {
                ServiceFlag.OFFLINE -> API_DEV_URL
                ServiceFlag.ONLINE -> API_URL
                else -> API_STAGE_URL
            }
        }

        /**
         * Same selection as getApiUrl but over the frontend hosts, so for a given flag both always
         * land in the same environment.
         */
        fun getFrontendUrl(): String {
            return when (getServiceFlag()) {
                ServiceFlag.OFFLINE -> FRONTEND_DEV_URL
                ServiceFlag.ONLINE -> FRONTEND_URL
                else -> FRONTEND_STAGE_URL
            }
        }

        /**
         * Turns the flag into a short label and writes it through SPUtils under the literal key
         * "localServiceFlag": OFFLINE becomes "dev", ONLINE becomes "online" and every other flag
         * becomes "stage", the same three-way split getApiUrl uses.
         */
        fun saveServiceFlag(flag: ServiceFlag) {
            val value = when (flag) {
                ServiceFlag.OFFLINE -> "dev"
                ServiceFlag.ONLINE -> "online"
                else -> "stage"
            }
            SPUtils.getInstance().putString("localServiceFlag", value)
        }

        /**
         * The API base: the one stored under Constants.SERVER_URL (e.g. a local server, written
         * without a trailing slash like the hosts above), else getApiUrl().
         */
        fun getBaseUrl(): String = SPUtils.getInstance().getString(Constants.SERVER_URL, null).ifEmpty { getApiUrl() }

        /** H5 pages (notices, policies, activities) are served by the API host. */
        fun getH5BaseUrl(): String = getBaseUrl()

        /**
         * Delegates to getFrontendUrl only. Unlike getBaseUrl it ignores the SERVER_URL override,
         * so pointing the API at another host leaves frontend links on the flag's host.
         */
        fun getFrontBaseUrl(): String = getFrontendUrl()

        /**
         * Exposes the Urls object through the companion, so OqishangApi.urls.baseUrl() and
         * OqishangApi.getBaseUrl() return the same value.
         */
        val urls = Urls
    }

    /**
     * Holds no state of its own. baseUrl() defers to the companion on every call, so a new value
     * stored under Constants.SERVER_URL is returned by the next call.
     */
    object Urls {
        fun baseUrl(): String = getBaseUrl()
    }

    /**
     * No id is sent, unlike getUserInfo, which names the user in the path.
     */
    @GET("/v1/me/info")
    suspend fun getMeInfo(): BaseBean<User>
    @GET("/v1/levels")
    suspend fun getLevels(): BaseBean<ExperenceResponseBean>
    @GET("/v1/me/accounts")
    suspend fun getAccounts(): BaseBean<GetAccountResponseBean>
    /**
     * The converter turns the map into an object with one field per entry, so callers must use the
     * exact key names the server reads.
     */
    @POST("/v1/me/nickname")
    suspend fun updateNickname(@Body map: Map<String, String>): BaseBean<NickName>
    /**
     * Same map-body pattern as updateNickname, but the reply is parsed as Image rather than
     * NickName.
     */
    @POST("/v1/me/avatar")
    suspend fun updateAvatar(@Body map: Map<String, String>): BaseBean<Image>
    /**
     * page becomes a query value; for example, page = 2 gives /v1/points/logs?page=2.
     */
    @GET(value = "/v1/points/logs")
    suspend fun getPointLogs(@Query("page") page: Int): BaseBean<GetFishPointDetailResponseBean>
    /**
     * Parsed into the same GetFishPointDetailResponseBean as getPointLogs, so both logs share one
     * result type.
     */
    @GET(value = "/v1/me/luck/logs")
    suspend fun getLuckLogs(@Query("page") page: Int): BaseBean<GetFishPointDetailResponseBean>
    /**
     * platform fills the {platform} segment and is percent-encoded, so a value containing "/"
     * becomes %2F instead of adding a path level.
     */
    @POST(value = "/v1/me/link/{platform}")
    suspend fun linkPlatformAccount(@Path("platform") platform: String, @Body loginAuthRequestBean: BindWechatRequestBean): BaseBean<BindWeichatResponseBean>
    // vip相关 start
    @GET(value = "/v1/vip/benefits")
    suspend fun getVipBenefits(): BaseBean<OuCardResponse>
    // vip相关 end
    @GET(value = "/v1/me/cabinet/count/all")
    suspend fun getCabinetCountAll(): BaseBean<CabinetCount>
    /**
     * Shares CabinetCount with the count/all endpoint just above, so both counts decode into one
     * type.
     */
    @GET(value = "/v1/me/cabinet/expire")
    suspend fun getExpiringCabinetCount(): BaseBean<CabinetCount>

    /**
     * With no leading slash, Retrofit appends this path to the base URL's path instead of
     * replacing it. With a bare-host base such as the companion's hosts, the final URL is the same
     * either way.
     */
    @GET("v1/me/coupons")
    suspend fun getCoupons(): BaseBean<CouponResponseBean>

    /**
     * For example, id = 5, quantity = 2 and productId = 9 give GET
     * v1/gacha/coupon/5?quantity=2&productId=9 relative to the base.
     */
    @GET(value = "v1/gacha/coupon/{id}")
    suspend fun getGachaCoupons(@Path("id") id: Long, @Query("quantity") quantity: Int, @Query("productId") productId: Long): BaseBean<CouponValidList>
    /**
     * Same CouponValidList result as getGachaCoupons, but keyed only by the machine id, with no
     * quantity or product.
     */
    @GET(value = "v1/gacha/machine/coupon/{id}")
    suspend fun getMachineCoupons(@Path("id") id: Long): BaseBean<CouponValidList>
    /**
     * Reads under the same cabinet/{id}/complete path that completeCabinet and
     * getSupplementOrderResult post to.
     */
    @GET(value = "v1/cabinet/{id}/complete/coupon")
    suspend fun getCompleteCoupons(@Path("id") id: Long): BaseBean<CouponValidList>
    /**
     * keyword goes out as q and is percent-encoded, so spaces and non-ASCII text need no escaping
     * by the caller.
     */
    @GET(value = "/v1/cabinet/search")
    suspend fun searchCabinets(@Query("q") keyword: String, @Query("page") page: Int): BaseBean<EggCabinetResponseBean>
    /**
     * MachineContainer is also the result of searchFeed, filterGacha, getRelatedMachines and
     * searchCircleMachines.
     */
    @GET(value = "/v1/recommend/cabinet")
    suspend fun getRecommendedCabinets(@Query("page") page: Int): BaseBean<MachineContainer>
    /**
     * DELETE with no path id and no body, so the request itself does not name the account.
     */
    @DELETE(value = "/v1/me/delete")
    suspend fun deleteAccount(): BaseBean<BaseBeanNoData>
    /**
     * These configuration reads take no parameters, and each call hits the network, because
     * nothing in this interface caches results.
     */
    @GET(value = "/v1/home/configs")
    suspend fun getHomeConfig(): BaseBean<HomeConfig>
    @GET(value = "/v1/home/me/configs")
    suspend fun getHomeMeConfigs(): BaseBean<HomeMeConfigs>
    @GET(value = "/v1/tips/configs")
    suspend fun getTipsConfigs(): BaseBean<TipsConfigsResponse>
    /**
     * Returns a raw JsonObject with no BaseBean envelope, so callers read fields by name without
     * type checking.
     */
    @GET(value = "/v1/home/color/control")
    suspend fun getColorControl(): JsonObject
    /**
     * The envelope's data is a list, which the converter is asked to build as an ArrayList.
     */
    @GET("/v1/home/me/menu/profile")
    suspend fun getProfileMenu(): BaseBean<ArrayList<MineFunMenuData>>
    /**
     * Slash-less path, resolved relative to the base like getCoupons.
     */
    @GET("v1/me/favorite/fleaMarket/product")
    suspend fun getFavoriteFleaProducts(@Query("page") page: Int): BaseBean<FleaMarketMachineProducts>
    @GET(value = "/v1/function/card/me")
    suspend fun getFunctionCards(@Query("page") page: Int): BaseBean<FunctionCardsResponse>
    /**
     * The HashMap body is serialized entry by entry, so its key names must match what the server
     * expects; nothing here fixes them.
     */
    @POST("/v1/me/redeem")
    suspend fun redeemCode(@Body code: HashMap<String, String>): BaseBean<BaseBeanNoData>
    /**
     * One of several endpoints that decode into FilterConfig, alongside getCabinetProfile,
     * getGachaFilterConfig, getYiFanFilterConfig and getFleaMarketFilterConfig.
     */
    @GET("/v1/welfare/search/profile")
    suspend fun getWelfareSearchProfile(): BaseBean<FilterConfig>
    /**
     * Sits outside the versioned /v1 tree but on the same base host, and the JsonObject comes back
     * without a BaseBean envelope.
     */
    @GET("/asset/address.json")
    suspend fun getAddressJson(): JsonObject
    @GET(value = "/v1/me/share/yesterday")
    suspend fun getShareYesterday(): BaseBean<MeShareYesterdayResponse>
    /**
     * GET on /v1/me/share/redeem; redeemShare POSTs to the same path, so the verb alone decides
     * between reading and submitting.
     */
    @GET(value = "/v1/me/share/redeem")
    suspend fun getShareRedeem(): BaseBean<IncomeRedeemResponse>
    @GET(value = "/v1/me/share/customer")
    suspend fun getShareCustomers(@Query("page") page: Int): BaseBean<MeShareCustomerResponse>
    /**
     * POST counterpart of getShareRedeem on the same path, carrying a PutForwardRequestBean body.
     */
    @POST(value = "/v1/me/share/redeem")
    suspend fun redeemShare(@Body requestBean: PutForwardRequestBean): BaseBean<PutforwardResponseBean>
    @GET(value = "/v1/me/pay/cards")
    suspend fun getRechargeCards(@Query("page") page: Int): BaseBean<RechargeCardList>
    /**
     * Both page and id are query values; for example, page = 1 and id = 42 give
     * /v1/me/pay/cards/detail?page=1&id=42.
     */
    @GET(value = "/v1/me/pay/cards/detail")
    suspend fun getRechargeCardDetail(@Query("page") page: Int, @Query("id") id: Long): BaseBean<RechargeCardDetailList>
    @POST("/v1/feedback/new")
    suspend fun submitFeedback(@Body body: FeedBackRequest): BaseBean<FeedBackResponse>
    /**
     * status is nullable, and Retrofit drops a null query value, so getFeedbacks(null, 1) requests
     * /v1/feedback?page=1 with no status parameter.
     */
    @GET(value = "/v1/feedback")
    suspend fun getFeedbacks(@Query("status") status: Int?, @Query("page") page: Int): BaseBean<Feedbacks>
    /**
     * A separate circle endpoint, getFeedbackTypes, returns the same FeedbackTypes type from
     * /v1/circle/feedBack/types.
     */
    @GET(value ="/v1/feedback/type")
    suspend fun getFeedbackType(): BaseBean<FeedbackTypes>
    @GET(value = "/v1/feedback/unread")
    suspend fun getUnreadFeedback(): BaseBean<FeedbackUnReadResponse>
    @GET(value = "/v1/feedback/detail/{id}")
    suspend fun getFeedbackDetail(@Path("id") id: Int): BaseBean<FeedbackDetailResponse>
    @GET(value = "/v1/circle/feedBack/types")
    suspend fun getFeedbackTypes(): BaseBean<FeedbackTypes>
    /**
     * POSTing to an existing id here updates that address, while addAddress posts the same body
     * type to the collection path without an id.
     */
    @POST("/v1/me/address/{id}")
    suspend fun updateAddress(@Path("id") id: Int, @Body newAddress: AddUpdateAddressRequestBean): BaseBean<AddressesBean>
    @POST("/v1/me/address")
    suspend fun addAddress(@Body newAddress: AddUpdateAddressRequestBean): BaseBean<AddressesBean>

    /**
     * Same address id path as updateAddress, reached with DELETE and no body.
     */
    @DELETE(value = "/v1/me/address/{id}")
    suspend fun deleteAddress(@Path("id") id: Int): BaseBean<BaseBeanNoData>

    @GET("/v1/me/addresses")
    suspend fun getAddresses(@Query("page") page: Int): BaseBean<MineAddressResponseBean>

    /**
     * Sends a fixed page plus free-form filters. Retrofit appends the map entries after page
     * without merging keys, so a "page" entry in params would be sent twice. A null key or value
     * in the map makes Retrofit throw IllegalArgumentException before sending.
     */
    @GET(value = "/v2/me/cabinet")
    suspend fun getCabinets(@Query("page") page: Int, @QueryMap params: HashMap<String, String>): BaseBean<EggCabinetResponseBean>

    /**
     * action is nullable and omitted when null; date is passed through as given, so the caller
     * sets its format.
     */
    @GET("/v1/me/log/wallet/month")
    suspend fun getMonthlyWalletLog(@Query("page") page: Int, @Query("date") date: String, @Query("action") action: String?): BaseBean<WalletResponse>

    /**
     * isShop is converted with toString, so the query reads isShop=true or isShop=false.
     */
    @GET("/v1/me/favorite/machine")
    suspend fun getFavoriteMachines(@Query("page") page: Int, @Query("isShop") isShop: Boolean): BaseBean<GetCollectionResponseBean>

    @GET("/v1/me/favorite/yifan")
    suspend fun getFavoriteYiFan(@Query("page") page: Int): BaseBean<YiFanResponse>

    /**
     * id is a Long path segment; for example, 42 gives /v1/user/42/info.
     */
    @GET(value = "/v1/user/{id}/info")
    suspend fun getUserInfo(@Path("id") id: Long): BaseBean<UserInfoResponseBean>

    /**
     * Decodes into EggDetailResponseBean, the same type getEggShopDetail returns for a shop id.
     */
    @GET(value = "/v1/gacha/machine/{id}")
    suspend fun getMachineDetail(@Path("id") id: Long): BaseBean<EggDetailResponseBean>

    @GET(value = "/v1/me/cabinet/{id}/detail")
    suspend fun getCabinetDetail(@Path("id") id: Long): BaseBean<CabinetDetailProductResponse>

    /**
     * Filters travel only in the map, so an empty map sends the bare path with no query string.
     */
    @GET(value = "/v2/gacha/filterConfig")
    suspend fun getGachaFilterConfig(@QueryMap map: HashMap<String, String>): BaseBean<FilterConfig>

    @GET(value = "/v1/me/cabinet/profile")
    suspend fun getCabinetProfile(): BaseBean<FilterConfig>

    @GET(value = "/v1/mystical/machines")
    suspend fun getMysticalMachines(@Query("page") page: Int): BaseBean<MysticalMachineContainer>

    /**
     * GET on the same path that cancelConsignment sends DELETE to, so one cabinet resource is both
     * read and deleted here.
     */
    @GET(value = "/v1/fleaMarket/consignment/{cabinetId}")
    suspend fun getConsignmentDetail(@Path("cabinetId") cabinetId: Long): BaseBean<FleaMarketConsignmentDetail>

    @GET(value = "/v1/regulation/portal")
    suspend fun getRegulationPortal(): BaseBean<AchieveListRes>

    @GET(value = "/v1/portal/profile")
    suspend fun getPortalProfile(): BaseBean<AchieveFloatIcon>

    @GET(value = "/v1/fleaMarket/miniCode")
    suspend fun getFleaMarketMiniCode(): JsonObject?

    @GET(value = "/v1/gacha/records")
    suspend fun getGachaRecords(@Query("sourceId") sourceId: Long,
                                @Query("page") page: Int,
                                @Query("level") level: Int): BaseBean<GachaponRecordRes>

    /**
     * Paged results for one box; getYiFanBoxRecommendTags fetches tags for the same id without
     * paging.
     */
    @GET(value = "/v1/yifan/box/{id}/recommend")
    suspend fun getYiFanBoxRecommend(@Path("id") id: Long, @Query("page") page: Int): BaseBean<YiFanResponse>

    @GET(value = "/v1/yifan/box/{id}/recommend/tag")
    suspend fun getYiFanBoxRecommendTags(@Path("id") id: Long): BaseBean<RecommendBoxs>

    @GET(value = "/v1/recommend/machine/{id}")
    suspend fun getRecommendedMachines(@Path("id") id: Long): BaseBean<RecommendMachineContainer>

    /**
     * A read expressed as POST: the ClassifyDescRequestBean body carries the request data, the
     * same body type getFeedExtra, resumeYiFanBox and getYiFanExtra take.
     */
    @POST(value = "/v1/yifan/hot/resume")
    suspend fun resumeYiFanHot(@Body classifyDescRequestBean: ClassifyDescRequestBean): BaseBean<YiFanResponse>

    @POST(value = "/v2/feed/extra")
    suspend fun getFeedExtra(
            @Body classifyDescRequestBean: ClassifyDescRequestBean): BaseBean<DescribeMachineContainer>

    /**
     * page is nullable, and passing null omits it, giving /v1/gacha/machine/{id}/related with no
     * query string.
     */
    @GET("/v1/gacha/machine/{id}/related")
    suspend fun getRelatedMachines(@Path("id") id: Long, @Query("page") page: Int?): BaseBean<MachineContainer>

    /**
     * First of four variants that take the same machine id and PlayEggRequestBean body. They
     * differ only in the last path segment and in the decoded type: wx gives
     * WXPlaceOrderResponseBean, alipay gives AlipayOrderResponse, unalipay gives
     * UnaliPayOrderResponse and unionpay gives UPPayOrderResponse.
     */
    @POST(value = "/v1/direct/buy/machine/{id}/app/wx")
    suspend fun payMachineWx(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean): BaseBean<WXPlaceOrderResponseBean>

    /**
     * Alipay variant of payMachineWx, with the same id and body, decoded as AlipayOrderResponse.
     */
    @POST(value = "/v1/direct/buy/machine/{id}/app/alipay")
    suspend fun payMachineAlipay(
            @Path("id") id: Long,
            @Body body: PlayEggRequestBean): BaseBean<AlipayOrderResponse>

    /**
     * unalipay variant of payMachineWx, decoded as UnaliPayOrderResponse.
     */
    @POST(value = "/v1/direct/buy/machine/{id}/app/unalipay")
    suspend fun payMachineUnAlipay(
            @Path("id") id: Long,
            @Body body: PlayEggRequestBean): BaseBean<UnaliPayOrderResponse>

    /**
     * unionpay variant of payMachineWx, decoded as UPPayOrderResponse.
     */
    @POST(value = "/v1/direct/buy/machine/{id}/app/unionpay")
    suspend fun payMachineUnionPay(
            @Path("id") id: Long,
            @Body body: PlayEggRequestBean): BaseBean<UPPayOrderResponse>

    /**
     * getYifanOrderResult and getGachaOrderResult declare this same request; all three send a GET
     * with tradeNo as a query value.
     */
    @GET("/v1/yifan/bought/echo")
    suspend fun getYiFanBoughtEcho(@Query("tradeNo") tradeNo: String): BaseBean<PlayEggResponseBean>

    /**
     * placeOrder and submitOrder take the same CommitOrderRequestBean but post to different paths
     * and decode different response types, so the method the caller picks decides which flow runs.
     */
    @POST(value = "/v1/pay/place/order")
    suspend fun placeOrder(@Body commitOrderRequestBean: CommitOrderRequestBean): BaseBean<InDistinctResponse>

    @POST(value = "/v1/order/submit")
    suspend fun submitOrder(@Body commitOrderRequestBean: CommitOrderRequestBean): BaseBean<CommitOrderResponseBean>
    @POST(value = "/v1/cart/settlement/{id}")
    suspend fun settleCart(@Path("id") id: Long, @Body request: SettlementRequest): BaseBean<SettlementResponse>
    /**
     * Shares InDistinctResponse with placeOrder and postUrl.
     */
    @POST(value = "/v1/direct/pay/fleaMarket")
    suspend fun payFleaMarketDirect(@Body mRequest: FleaMarketTradeRequest): BaseBean<InDistinctResponse>
    @POST(value = "/v1/cabinet/sell")
    suspend fun sellCabinet(@Body dontwantBuyRequestBean: DontWantBuyRequestBean): BaseBean<DontWantBuyResponseBean>
    /**
     * getDepositOrderResult, getOpenApiAlipay, getOpenApiUnionPay and getOpenApiUnAlipayOrder use
     * the same status path. tradeNo is a percent-encoded path segment here, not a query value.
     */
    @GET(value = "/v1/pay/order/{tradeNo}/status")
    suspend fun getOrderPayStatus(@Path("tradeNo") tradeNo: String): BaseBean<BaseBeanNoData>

    // Results of orders paid through a pay SDK, asked for by order number once the SDK reports back.
    @GET("/v1/yifan/bought/echo")
    suspend fun getYifanOrderResult(@Query("tradeNo") orderNo: String): BaseBean<PlayEggResponseBean>
    /**
     * Identical request to getYifanOrderResult just above; only the method name differs.
     */
    @GET("/v1/yifan/bought/echo")
    suspend fun getGachaOrderResult(@Query("tradeNo") orderNo: String): BaseBean<PlayEggResponseBean>
    /**
     * Same path as purchaseMachine and buyMachine, plus the order number as a tradeNo query value.
     * For example, id 7 and "T1" give POST /v1/buy/machine/7?tradeNo=T1 with the request body.
     */
    @POST("/v1/buy/machine/{id}")
    suspend fun getMachineOrderResult(@Path("id") id: Long, @Query("tradeNo") orderNo: String, @Body request: PlayEggRequestBean): BaseBean<PlayEggResponseBean>
    /**
     * Same POST as tradeFleaMarket, with tradeNo added as a query value.
     */
    @POST("/v1/fleaMarket/trading")
    suspend fun getFleaMarketTradeResult(@Query("tradeNo") orderNo: String, @Body request: FleaMarketTradeRequest): BaseBean<PlayEggResponseBean>
    /**
     * The order status request with an extra ranking query value; for example,
     * /v1/pay/order/T1/status?ranking=3.
     */
    @GET("/v1/pay/order/{tradeNo}/status")
    suspend fun getDepositOrderResult(@Path("tradeNo") orderNo: String, @Query("ranking") ranking: Long): BaseBean<BaseBeanNoData>
    /**
     * The completeCabinet request with tradeNo added as a query value.
     */
    @POST("/v1/cabinet/{id}/complete")
    suspend fun getSupplementOrderResult(@Path("id") id: Long, @Query("tradeNo") orderNo: String, @Body request: MachineBuyCompleteRequest): BaseBean<BaseBeanNoData>
    /**
     * Identical to getOrderPayStatus, as are getOpenApiUnionPay and getOpenApiUnAlipayOrder below.
     */
    @GET("/v1/pay/order/{tradeNo}/status")
    suspend fun getOpenApiAlipay(@Path("tradeNo") orderNo: String): BaseBean<BaseBeanNoData>
    @GET("/v1/pay/order/{tradeNo}/status")
    suspend fun getOpenApiUnionPay(@Path("tradeNo") orderNo: String): BaseBean<BaseBeanNoData>
    @GET("/v1/pay/order/{tradeNo}/status")
    suspend fun getOpenApiUnAlipayOrder(@Path("tradeNo") orderNo: String): BaseBean<BaseBeanNoData>
    /**
     * state and page are both required Ints, so every call sends both; for example,
     * ?state=0&page=1.
     */
    @GET(value = "/v1/orders")
    suspend fun getOrders(@Query("state") state: Int, @Query("page") page: Int): BaseBean<MineOrderResponseBean>
    /**
     * previewOrder and previewOrderNoAddress share this POST and differ only in body type, so the
     * shape sent depends on which one is called. Both decode OrderInfoResponseBean.
     */
    @POST(value = "/v1/order/preview")
    suspend fun previewOrder(
            @Body orderInfoRequestBean: OrderInfoRequestBean): BaseBean<OrderInfoResponseBean>

    @POST(value = "/v1/order/preview")
    suspend fun previewOrderNoAddress(
            @Body orderInfoNoAddressRequestBean: OrderInfoNoAddressRequestBean): BaseBean<OrderInfoResponseBean>

    /**
     * cancelOrder takes an Int id while payOrder and getOrderExpress take Long; Retrofit writes
     * either as decimal digits in the path.
     */
    @POST("/v1/order/{id}/cancel")
    suspend fun cancelOrder(@Path("id") id: Int): BaseBean<BaseBeanNoData>

    @POST(value = "/v1/order/{id}/pay")
    suspend fun payOrder(@Path("id") id: Long): BaseBean<PayOrderResponse>
    @GET(value = "/v2/order/{id}/express")
    suspend fun getOrderExpress(@Path("id") id: Long): BaseBean<LogisticResponseBean>
    @POST(value = "/v1/cabinet/protect")
    suspend fun protectCabinet(@Body requestBean: ProtectRequestBean): BaseBean<BaseBeanNoData>

    @GET("/v1/me/share/index/new")
    suspend fun getShareIndex(): BaseBean<MachineGuestResponse>

    // 购买机台 -- 微信支付
    @POST(value = "/v1/direct/pay/preorder/{id}/app/wx")
    suspend fun preorderMachineWx(
        @Path("id") id: Long,
        @Body request: MachineBuyCompleteRequest
    ): BaseBean<WXPlaceOrderResponseBean>
    /**
     * Alipay form of the preorder group. The wx, unalipay and unionpay forms take the same id and
     * MachineBuyCompleteRequest body, differing only in the last segment and the response type.
     */
    @POST(value = "/v1/direct/pay/preorder/{id}/app/alipay")
    suspend fun preorderMachineAlipay(
            @Path("id") id: Long,
            @Body request: MachineBuyCompleteRequest): BaseBean<AlipayOrderResponse>
    @POST(value = "/v1/direct/pay/preorder/{id}/app/unalipay")
    suspend fun preorderMachineUnAlipay(
            @Path("id") id: Long,
            @Body request: MachineBuyCompleteRequest): BaseBean<UnaliPayOrderResponse>
    @POST(value = "/v1/direct/pay/preorder/{id}/app/unionpay")
    suspend fun preorderMachineUnionPay(
            @Path("id") id: Long,
            @Body request: MachineBuyCompleteRequest): BaseBean<UPPayOrderResponse>

    /**
     * Deposit payments take a PlaceOrderRequestBean body and no id. The alipay form alone sits
     * under /v2; the other three sit under /v1.
     */
    @POST(value = "/v1/pay/deposit/wx")
    suspend fun payDepositWx(
            @Body placeOrderRequestBean: PlaceOrderRequestBean): BaseBean<WXPlaceOrderResponseBean>
    @POST(value = "/v2/pay/deposit/alipay")
    suspend fun payDepositAlipay(
            @Body placeOrderRequestBean: PlaceOrderRequestBean): BaseBean<AlipayOrderResponse>
    @POST(value = "/v1/pay/deposit/unalipay")
    suspend fun payDepositUnAlipay(
            @Body placeOrderRequestBean: PlaceOrderRequestBean): BaseBean<UnaliPayOrderResponse>
    @POST(value = "/v1/pay/deposit/unionpay")
    suspend fun payDepositUnionPay(
            @Body placeOrderRequestBean: PlaceOrderRequestBean): BaseBean<UPPayOrderResponse>
    /**
     * Same path and body as getSupplementOrderResult, which adds tradeNo as a query value.
     */
    @POST(value = "/v1/cabinet/{id}/complete")
    suspend fun completeCabinet(@Path("id") id: Long, @Body request: MachineBuyCompleteRequest): BaseBean<BaseBeanNoData>
    /**
     * Returns a bare QiniuToken body with no BaseBean envelope; getQiniuTokenCall sends the same
     * GET.
     */
    @GET(value = "/oss/v1/cred")
    suspend fun getQiniuToken(): QiniuToken
    /**
     * Non-suspend form for code outside coroutines. execute() runs the request on the calling
     * thread, enqueue() runs it asynchronously, and each Call can be executed only once.
     */
    @GET(value = "/oss/v1/cred")
    fun getQiniuTokenCall(): Call<QiniuToken>
    /**
     * Slash-less path, resolved relative to the base URL's path.
     */
    @GET(value = "v1/pay/config")
    suspend fun getPayConfig(): BaseBean<PayConfigResponse>
    @GET(value = "/v2/user/{id}/collection")
    suspend fun getUserCollection(@Path("id") id: Long): BaseBean<CollectionResponseBean>
    /**
     * purchaseMachine and buyMachine declare the identical POST; getMachineOrderResult adds
     * tradeNo to it.
     */
    @POST(value = "/v1/buy/machine/{id}")
    suspend fun purchaseMachine(
            @Path("id") id: Long,
            @Body playEggRequestBean: PlayEggRequestBean): BaseBean<PlayEggResponseBean>
    @POST(value = "/v1/buy/machine/{id}")
    suspend fun buyMachine(
            @Path("id") id: Long,
            @Body playEggRequestBean: PlayEggRequestBean): BaseBean<PlayEggResponseBean>

    /**
     * Both paging values are sent; for example, page = 1 and pageSize = 20 give
     * ?page=1&pageSize=20.
     */
    @GET(value = "/v1/yifan/hot/list")
    suspend fun getYiFanHotList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseBean<HotIdsResponse>

    /**
     * addMachineFavorite, favoriteMachine and collectMachine all POST the same path, and the three
     * DELETE methods below remove the entry again.
     */
    @POST("/v1/machine/{id}/favorite")
    suspend fun addMachineFavorite(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    @POST("/v1/machine/{id}/favorite")
    suspend fun favoriteMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    @POST("/v1/machine/{id}/favorite")
    suspend fun collectMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * DELETE on the path the three POST methods above use; removeMachineFavorite,
     * unfavoriteMachine and cancelMachineFavorite send identical requests.
     */
    @DELETE("/v1/machine/{id}/favorite")
    suspend fun removeMachineFavorite(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    @DELETE("/v1/machine/{id}/favorite")
    suspend fun unfavoriteMachine(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    @DELETE("/v1/machine/{id}/favorite")
    suspend fun cancelMachineFavorite(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    /**
     * Box favorites follow the machine pattern: POST adds and DELETE on the same path removes.
     */
    @POST("/v1/yifan/{id}/favorite")
    suspend fun favoriteYiFan(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    @DELETE("/v1/yifan/{id}/favorite")
    suspend fun removeYiFanFavorite(@Path("id") id: Long): BaseBean<BaseBeanNoData>

    @GET(value = "/v2/home/index/new")
    suspend fun getHomeRecommend(): BaseBean<HomeRecommendResponse>

    /**
     * q is required and percent-encoded before it joins page in the query string.
     */
    @GET(value = "/v2/search/feed")
    suspend fun searchFeed(@Query("q") query: String, @Query("page") page: Int): BaseBean<MachineContainer>

    @GET(value = "/v1/yifan/banners")
    suspend fun getYiFanBanners(): BaseBean<YiFanHeadResponse>

    /**
     * Sends a fixed page plus a filter map, with the same duplicate-key and null-value rules as
     * getCabinets.
     */
    @GET(value = "/v2/yifan/list")
    suspend fun getYiFanList(
            @Query("page") page: Int,
            @QueryMap map: HashMap<String, String>): BaseBean<OuQiResponse>

    @GET(value = "/v2/yifan/search")
    suspend fun searchYiFan(@Query("q") q: String, @Query("page") page: Int): BaseBean<YiFanResponse>

    /**
     * Same body type as resumeYiFanHot but a different path; both decode YiFanResponse.
     */
    @POST(value = "/v1/yifan/box/resume")
    suspend fun resumeYiFanBox(@Body classifyDescRequestBean: ClassifyDescRequestBean): BaseBean<YiFanResponse>

    @GET("/v1/yifan/box/{id}")
    suspend fun getYiFanBox(@Path("id") id: Long): BaseBean<OuQiClassifyBox>

    @GET(value = "/v1/yifan/filterConfig")
    suspend fun getYiFanFilterConfig(): BaseBean<FilterConfig>

    @GET(value = "/v1/yifan/box/{id}/profile")
    suspend fun getYiFanBoxProfile(@Path("id") id: Long): BaseBean<YifanPlayConfigRes>

    /**
     * Mirrors getFeedExtra for boxes, with the same body type and DescribeMachineContainer result
     * on a different path.
     */
    @POST("/v1/yifan/extra")
    suspend fun getYiFanExtra(@Body classifyDescRequestBean: ClassifyDescRequestBean): BaseBean<DescribeMachineContainer>

    /**
     * userId defaults to null, and Retrofit omits null query values, so getFleaMarketShopList(1)
     * requests v1/fleaMarket/shop?page=1 with no user_id.
     */
    @GET(value = "v1/fleaMarket/shop")
    suspend fun getFleaMarketShopList(@Query("page") page: Int, @Query("user_id") userId: Long? = null): BaseBean<MyFleaMarketToys>

    @HTTP(method = "DELETE", path = "v1/fleaMarket/product/favorite", hasBody = true)
    suspend fun removeFleaFavorite(@Body body: FleaFavoriteRequest): BaseBean<BaseBeanNoData>

    /**
     * PUT on the same path with the same body type as removeFleaFavorite.
     */
    @PUT(value = "v1/fleaMarket/product/favorite")
    suspend fun updateFleaFavorite(@Body body: FleaFavoriteRequest): BaseBean<BaseBeanNoData>

    /**
     * page plus a filter map, built the same way as the other map-filtered lists.
     */
    @GET(value = "v1/fleaMarket/filterGacha")
    suspend fun getFilteredGachaProducts(@Query("page") page: Int, @QueryMap map: HashMap<String, String>): BaseBean<FleaMarketMachineProducts>

    /**
     * A list body is serialized as an array of FleaFavoriteRequest objects, so an empty list sends
     * an empty array.
     */
    @POST("v1/fleaMarket/search/extra")
    suspend fun searchFleaMarketExtra(@Body list: ArrayList<FleaFavoriteRequest>): BaseBean<FleaMarketMachineProductsExtra>

    @GET("/v1/yifan/index/blocks")
    suspend fun getYiFanIndexBlocks(): BaseBean<OuQiRecommendResponse>

    @GET("/v1/welfare/banners")
    suspend fun getWelfareBanners(): BaseBean<WelfareBannerRes>

    @GET("/v1/welfare/search")
    suspend fun searchWelfare(@Query("page") page: Int, @QueryMap map: HashMap<String, String>): BaseBean<WelfareListResponse>

    /**
     * Map values are typed Any, so Retrofit turns each into text through its string converter or
     * toString, and a null value throws IllegalArgumentException before sending. getAdInit takes
     * the same map shape for /v1/ad/init.
     */
    @GET("/v1/ad/channel/init")
    suspend fun getChannelAdInit(@QueryMap map: HashMap<String, Any>): BaseBean<AdResultResponse>

    /**
     * Only the map is sent, so the caller must put any paging or filter value into it.
     */
    @GET("/v2/gacha/filter")
    suspend fun filterGacha(
            @QueryMap map: HashMap<String, String>): BaseBean<MachineContainer>

    /**
     * Buys a shop item by id. The four direct/buy/shop methods below take the same id and
     * DirectBuyCommitOrderRequestBean body, one per payment channel.
     */
    @POST("/v1/shop/{id}/buy")
    suspend fun buyShop(@Path("id") id: Long, @Body body: DirectBuyCommitOrderRequestBean): BaseBean<PlayEggResponseBean>

    /**
     * Slash-less paths like these resolve relative to the base URL's path.
     */
    @POST("v1/direct/buy/shop/{id}/app/alipay")
    suspend fun payShopDirectAlipay(@Path("id") id: Long,
                                    @Body body: DirectBuyCommitOrderRequestBean): BaseBean<AlipayOrderResponse>

    @POST("v1/direct/buy/shop/{id}/app/wx")
    suspend fun payShopDirectWx(@Path("id") id: Long,
                                @Body body: DirectBuyCommitOrderRequestBean): BaseBean<WXPlaceOrderResponseBean>

    @POST("v1/direct/buy/shop/{id}/app/unionpay")
    suspend fun payShopDirectUnionPay(@Path("id") id: Long,
                                      @Body body: DirectBuyCommitOrderRequestBean): BaseBean<UPPayOrderResponse>

    @POST("v1/direct/buy/shop/{id}/app/unalipay")
    suspend fun payShopDirectUnAlipay(@Path("id") id: Long,
                                      @Body body: DirectBuyCommitOrderRequestBean): BaseBean<UnaliPayOrderResponse>


    @GET(value = "/v1/fleaMarket/filterConfig")
    suspend fun getFleaMarketFilterConfig(): BaseBean<FilterConfig>

    /**
     * type and page are both required; for example, page = 1 and type = 2 give
     * /v1/notifications?page=1&type=2.
     */
    @GET("/v1/notifications")
    suspend fun getNotifications(
            @Query("page") page: Int,
            @Query("type") type: Int): BaseBean<MessageResponseBean>

    @GET("/v1/unread/count")
    suspend fun getUnreadCount(): BaseBean<NotifyMsgResponseBean>

    @GET("/v1/raffles")
    suspend fun getRaffles(@Query("page") page: Int): BaseBean<Raffles>

    /**
     * getRaffleDetail and getRaffleAssist decode the same RaffleAssist type from different paths.
     */
    @GET("/v1/raffle/{id}/detail")
    suspend fun getRaffleDetail(@Path("id") id: Long): BaseBean<RaffleAssist>

    @POST("/v1/raffle/{id}/join ")
    suspend fun joinRaffle(@Path("id") id: Long, @Body body: RaffleJoinRequest): BaseBean<BaseBeanNoData>

    @GET(value = "/v1/raffle/{id}/assist")
    suspend fun getRaffleAssist(@Path("id") id: Long): BaseBean<RaffleAssist>

    /**
     * POST with no body, so only the id in the path identifies the request.
     */
    @POST("/v1/raffle/{id}/openbox")
    suspend fun openRaffleBox(@Path("id") id: Long): BaseBean<RaffleAssistBoxPrize>

    /**
     * Same GET as getCouponPrizeDetail. The caller picks the method, and with it the decoded type,
     * to match the type value it sends.
     */
    @GET(value = "/v1/points/detail/{prizeId}")
    suspend fun getProductPrizeDetail(@Path("prizeId") prizeId: Int, @Query("type") type: Int): BaseBean<ExchangeProductPrize>

    @GET(value = "/v1/points/detail/{prizeId}")
    suspend fun getCouponPrizeDetail(@Path("prizeId") prizeId: Int, @Query("type") type: Int): BaseBean<ExchangeCouponPrize>

    @POST(value = "/v1/points/redeem/{id}")
    suspend fun redeemPoints(@Path("id") id: Long, @Body request: ExchangeRequest): BaseBean<BaseBeanNoData>

    //任务部分
    @GET("/v1/tasks")
    suspend fun getTasks(@Query("type") type: Int?): BaseBean<PointTasks>

    /**
     * Retrofit binds path values by annotation name, so the Kotlin name taskId still fills {id}.
     * type is required here, unlike the nullable type on getTasks.
     */
    @POST("/v1/task/{id}/receive")
    suspend fun receiveTaskReward(@Path("id") taskId: Int, @Query("type") type: Int): BaseBean<BaseBeanNoData>

    //圈子部分
    @GET("/v2/circle/discover")
    suspend fun getCircleDiscover(@Query("page") page: Int): BaseBean<PostNewContainer>
    @GET("/v2/circle/following")
    suspend fun getFollowingPosts(@Query("page") page: Int): BaseBean<PostNewContainer>
    /**
     * Post ids are Strings, percent-encoded into the path, while getUserPosts takes a Long user
     * id.
     */
    @POST("/v1/circle/post/{id}/comment")
    suspend fun addComment(@Path("id") id: String,
                           @Body addCommentRequestBean: AddCommentRequestBean): BaseBean<CommentBean>
    @GET("/v1/circle/post/{id}")
    suspend fun getPost(@Path("id") id: String): BaseBean<PostNew>
    //获取文章评论列表
    @GET("/v1/circle/post/{id}/comments")
    suspend fun getPostComments(@Path("id") id: String, @Query("page") page: Int): BaseBean<CommentContainer>
    /**
     * Like and unlike are POST and DELETE on one path; the comment-like pair below uses the same
     * scheme.
     */
    @POST("/v1/circle/post/{id}/like")
    suspend fun likePost(@Path("id") id: String): BaseBean<BaseBeanNoData>
    @DELETE("/v1/circle/post/{id}/like")
    suspend fun unlikePost(@Path("id") id: String): BaseBean<BaseBeanNoData>
    @POST("/v1/circle/post/{id}/comment/like")
    suspend fun likeComment(@Path("id") id: String): BaseBean<BaseBeanNoData>
    @DELETE("/v1/circle/post/{id}/comment/like")
    suspend fun unlikeComment(@Path("id") id: String): BaseBean<BaseBeanNoData>
    /**
     * getCircleConfigV2 takes no argument while getCircleConfig requires a group; both decode
     * FleaMarketBanner.
     */
    @GET("/v2/circle/config")
    suspend fun getCircleConfigV2(): BaseBean<FleaMarketBanner>
    /**
     * page plus a filter map, under the same duplicate-key and null-value rules as getCabinets.
     */
    @GET("/v1/circle/posts")
    suspend fun getCirclePosts(@Query("page")page:Int,@QueryMap request : HashMap<String,String>): BaseBean<PostNewContainer>
    @GET("/v1/circle/config")
    suspend fun getCircleConfig(@Query("group") group: Int): BaseBean<FleaMarketBanner>
    //删除评论
    @DELETE("/v1/circle/comment/{id}")
    suspend fun deleteComment(@Path("id") id: String): BaseBean<BaseBeanNoData>
    /**
     * q is nullable, and null drops it, leaving only page in the query.
     */
    @GET("/v1/circle/machines/search")
    suspend fun searchCircleMachines(@Query("q") q: String?, @Query("page") page: Int): BaseBean<MachineContainer>
    /**
     * The reply decodes into Post, not the PostNew that getPost returns.
     */
    @POST("/v1/circle/publish")
    suspend fun publishPost(@Body body: PostRequest): BaseBean<Post>
    @DELETE("/v1/circle/post/{id}")
    suspend fun deletePost(@Path("id") id: String): BaseBean<BaseBeanNoData>

    @POST("/v1/circle/black")
    suspend fun blockUser(@Body body : BlackRequest) : BaseBean<BaseBeanNoData>

    @HTTP(method = "DELETE", path = "/v1/circle/black", hasBody = true)
    suspend fun unblockUser(@Body body: BlackRequest): BaseBean<BaseBeanNoData>

    @GET("/v1/circle/blackList")
    suspend fun getBlackList(@Query("page") page : Int) : BaseBean<BlackList>

    /**
     * reportContent posts a ReportRequest to a general path, while reportPost sends a
     * FeedBackRequest under the circle feedBack path.
     */
    @POST("/v1/report")
    suspend fun reportContent(@Body reportRequest: ReportRequest): BaseBean<BaseBeanNoData>

    @GET("/v1/user/{id}/posts")
    suspend fun getUserPosts(@Path("id") id:Long, @Query("page") page:Int): BaseBean<PostNewContainer>

    /**
     * userId is nullable, and null omits the parameter, giving /v2/circle/user/index with no query
     * string.
     */
    @GET("/v2/circle/user/index")
    suspend fun getUserIndex(@Query("userId") userId: Long?) : BaseBean<PostUser>
    //公用广告位接口
    @GET("/v1/ad/init")
    suspend fun getAdInit(@QueryMap map : HashMap<String,Any>): BaseBean<AdResultResponse>

    ////////////////////////////// 新手成长计划 START //////////////////////////
    @GET("/v1/noob/config")
    suspend fun getNoobConfig(): BaseBean<NoobConfig>

    /**
     * POST with no body, so the app passes no parameters.
     */
    @POST("/v1/noob/signup")
    suspend fun signUpNoob(): BaseBean<BaseBeanNoData>

    @GET("/v1/noob/info")
    suspend fun getNoobInfo(): BaseBean<NoobInfo>
    ////////////////////////////// 新手成长计划 END //////////////////////////

    @GET("/v1/gacha/shop/{id}")
    suspend fun getEggShopDetail(@Path("id") id: Long): BaseBean<EggDetailResponseBean>


    /**
     * Kotlin evaluates the default argument on each call, so ChannelUtils.getChannel() is read at call
     * time. Retrofit only sees the resulting value.
     */
    @GET("/v2/newUser/prize")
    suspend fun getNoobPrizeConfig(@Query("channel") channel: String = ChannelUtils.getChannel()): BaseBean<NoobCouponImgRes>

    @GET("/v1/me/log/wallet/actions")
    suspend fun getWalletActions(): BaseBean<WalletActions>

    /**
     * Password and SMS-code login post the same LoginRequestBean type to different paths and both
     * decode LoginResponseBean; loginWechat does the same.
     */
    @POST("/v1/authenticate/password")
    suspend fun loginPassword(@Body loginAuthRequestBean: LoginRequestBean): BaseBean<LoginResponseBean>

    /**
     * Decodes LoginResponseBean like the login calls, not a bare success envelope.
     */
    @POST("/v1/authenticate/mobile/new")
    suspend fun resetPasswordByMobile(@Body forgetPwdRequestBean: ForgetPwdRequestBean): BaseBean<LoginResponseBean>

    /**
     * sendSmsCode and linkMobile share BindPhoneNumRequestBean as their body type.
     */
    @POST("/v1/auth/sms")
    suspend fun sendSmsCode(@Body bindPhoneNumRequestBean: BindPhoneNumRequestBean): BaseBean<BaseBeanNoData>

    @POST("/v1/authenticate/mobile/code/new")
    suspend fun loginMobileCode(@Body loginAuthRequestBean: LoginRequestBean): BaseBean<LoginResponseBean>

    /**
     * The whole body is decoded to a String, with no BaseBean envelope.
     */
    @GET("/v1/auth/refresh/token")
    suspend fun refreshToken(): String

    /**
     * Slash-less /v2 path; the wechat mobile variant below posts a WxLoginBindPhoneRequestBean
     * instead.
     */
    @POST("v2/authenticate/wechat")
    suspend fun loginWechat(@Body loginAuthRequestBean: LoginRequestBean): BaseBean<LoginResponseBean>

    @POST("v2/authenticate/wechat/mobile")
    suspend fun loginWechatMobile(@Body body: WxLoginBindPhoneRequestBean): BaseBean<LoginResponseBean>

    @POST("/v1/auth/link/mobile/new")
    suspend fun linkMobile(@Body bindPhoneNumRequestBean: BindPhoneNumRequestBean): BaseBean<BindPhoneNumReponseBean>

    @GET("/v1/profile/upgrade")
    suspend fun getAppUpgrade(): BaseBean<AppVersionRes>

    /**
     * date and page are both required query values.
     */
    @GET("/v1/me/share/month/detail")
    suspend fun getMonthShareDetail(@Query("date") date: String,
                                    @Query("page") page: Int): BaseBean<IncomeListResponse>

    @GET("/v1/me/share/month")
    suspend fun getShareMonth(): BaseBean<MeShareMonthRedeemResponse>

    ////////////////////////////// 缘分玩法 START //////////////////////////
    @GET("/v1/yifan/box/{id}/ranks")
    suspend fun getYiFanHotRank(@Path("id") boxId: Long,
                                @Query("page") page: Int): BaseBean<YiFanRankListRes>

    @GET("/v1/yifan/box/{id}/records")
    suspend fun getYiFanBoxRecords(@Path("id") id: Long,
                                   @Query("page") page: Int): BaseBean<YiFanDetailRecordResponseBean>

    /**
     * boxId fills {id} by annotation name, as in receiveTaskReward.
     */
    @GET("/v1/yifan/box/{id}/coupon")
    suspend fun getYiFanBoxCoupons(@Path("id") boxId: Long): BaseBean<YifanCouponResBean>

    /**
     * Box payment group under /v2. wx, alipay, unionpay and alipay-hb share the id and
     * GoBuyRequestBean body, and alipay-hb decodes the same AlipayOrderResponse as alipay.
     */
    @POST("/v2/direct/buy/yifan/{id}/app/wx")
    suspend fun payYiFanWx(@Path("id") id: Long,
                           @Body body: GoBuyRequestBean): BaseBean<WXPlaceOrderResponseBean>

    @POST("/v2/direct/buy/yifan/{id}/app/alipay")
    suspend fun payYiFanAlipay(@Path("id") id: Long,
                               @Body body: GoBuyRequestBean): BaseBean<AlipayOrderResponse>

    @POST("/v2/direct/buy/yifan/{id}/app/unionpay")
    suspend fun payYiFanUnionPay(@Path("id") id: Long,
                                 @Body body: GoBuyRequestBean): BaseBean<UPPayOrderResponse>
    @POST("/v2/direct/buy/yifan/{id}/app/alipay-hb")
    suspend fun payYiFanAlipayHb(@Path("id") id: Long,
                                 @Body body: GoBuyRequestBean): BaseBean<AlipayOrderResponse>
    /**
     * Takes the same GoBuyRequestBean body as the payment group but sits under /v1/buy and decodes
     * PlayEggResponseBean.
     */
    @POST("/v1/buy/yifan/{id}")
    suspend fun buyYiFan(
        @Path("id") id: Long,
        @Body type: GoBuyRequestBean): BaseBean<PlayEggResponseBean>
    ////////////////////////////// 缘分玩法 END //////////////////////////

    //跳蚤市场交易
    @POST(value = "/v1/fleaMarket/trading/preCheck")
    suspend fun preCheckFleaTrade(@Body map: HashMap<String, Any>): BaseBean<FleaMarketPreCheckRes>

    /**
     * getFleaMarketTradeResult sends this same POST with tradeNo added.
     */
    @POST(value = "/v1/fleaMarket/trading")
    suspend fun tradeFleaMarket(@Body mRequest: FleaMarketTradeRequest): BaseBean<PlayEggResponseBean>

    /**
     * For example, sourceId 12, sourceType 1 and productId 34 give GET
     * /v1/fleaMarket/deal/machine/12/gacha?sourceType=1&productId=34.
     */
    @GET(value = "/v1/fleaMarket/deal/machine/{sourceId}/gacha")
    suspend fun getDealMachineDetail(
            @Path("sourceId") sourceId: Long,
            @Query("sourceType") sourceType: Int,
            @Query("productId") productId: Long
    ): BaseBean<FleaMarketDetailInfo>

    /**
     * Same source and filters as getDealMachineDetail with page added; for example, (12, 1, 34, 2)
     * gives /v1/fleaMarket/deal/machine/12/users?sourceType=1&productId=34&page=2.
     */
    @GET(value = "/v1/fleaMarket/deal/machine/{sourceId}/users")
    suspend fun getDealMachineUsers(
            @Path("sourceId") sourceId: Long,
            @Query("sourceType") sourceType: Int,
            @Query("productId") productId: Long,
            @Query("page") page: Int
    ): BaseBean<FleaMarketDetailUserList>
    /**
     * Slash-less path, resolved relative to the base URL's path.
     */
    @GET(value = "v1/fleaMarket/search")
    suspend fun searchFleaMarket(
            @Query("q") q: String,
            @Query("page") page: Int
    ): BaseBean<FleaMarketMachineProducts>

    @GET(value = "/v1/fleaMarket/confg/purchase")
    suspend fun getFleaMarketConfigPurchase(
    ): BaseBean<FleamarketConfigRes>

    /**
     * modifyFleaPrice posts the same CabinetConsignmentRequest type to a different path.
     */
    @POST(value = "v1/fleaMarket/consignment")
    suspend fun createConsignment(
            @Body body: CabinetConsignmentRequest
    ): BaseBean<BaseBeanNoData>

    //-- 下架 --
    @DELETE(value = "/v1/fleaMarket/consignment/{cabinet_id}")
    suspend fun cancelConsignment(
            @Path("cabinet_id") cabinetId: Long
    ): BaseBean<BaseBeanNoData>

    //-- 修改商品价格--
    @POST(value = "/v1/fleaMarket/modifyPrice")
    suspend fun modifyFleaPrice(
            @Body body: CabinetConsignmentRequest
    ): BaseBean<BaseBeanNoData>

    ///////////////////////// 交换 START ////////////////////////////
    @Deprecated(message = "\u88ab\u65b0\u63a5\u53e3/v1/fleaMarket/swap/overview\u4ee3\u66ff")
    @GET(value = "/v1/fleaMarket/swap/machine")
    fun getSwapMachines(@Query("page") page: Int): Call<BaseBean<SwapShopResponse>>
    ///////////////////////// 交换 END ////////////////////////////

    @POST
    suspend fun postUrl(@Url path: String, @Body body : RequestBody): BaseBean<InDistinctResponse>

    /**
     * A call with no argument sends the fixed default string as the version query value; passing a
     * value overrides it.
     */
    @GET(value = "/v1/configs")
    suspend fun getAppConfig(@Query("version") version: String = "android-lite/1.0.4"): BaseBean<AppConfigRes>

    /**
     * Takes a free-form query map with a read-only Map type and returns an untyped JsonObject
     * inside BaseBean.
     */
    @GET(value = "/v1/openPlatform/userInfo")
    suspend fun getOpenPlatformUserInfo(@QueryMap map: Map<String,String>): BaseBean<JsonObject>


    @GET(value = "/v1/profile/bottom")
    suspend fun getBottomMenu(): BaseBean<AppBottomMenuRes>

    /**
     * POST with no body, paired with getNoobDepositTasks, which reads from a sibling path.
     */
    @POST("v1/noob/deposit/task/receive")
    suspend fun receiveNoobDepositPrize() :BaseBean<NoobDepositReceivePrizes>

    @GET("v1/noob/deposit/tasks")
    suspend fun getNoobDepositTasks() :BaseBean<NoobDepositTaskInfo>

    /**
     * Decodes PostNewContainer, the type also used by getCircleDiscover, getFollowingPosts,
     * getCirclePosts and getUserPosts.
     */
    @GET("v1/circle/search")
    suspend fun searchCircle(@Query("q")q: String,@Query("page")page: Int) : BaseBean<PostNewContainer>

    /**
     * id is a String, percent-encoded into the path, and the body is the same FeedBackRequest type
     * that submitFeedback posts.
     */
    @POST("/v1/circle/feedBack/{id}")
    suspend fun reportPost(@Path("id")id: String, @Body reportRequest: FeedBackRequest) : BaseBean<BaseBeanNoData>
}
