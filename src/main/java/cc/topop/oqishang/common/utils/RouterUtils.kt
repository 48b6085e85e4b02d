package cc.topop.oqishang.common.utils

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import cc.topop.oqishang.bean.requestbean.FleaMarketBuyRequest
import cc.topop.oqishang.bean.responsebean.ShareData
import cc.topop.oqishang.common.ext.copy
import cc.topop.oqishang.common.ext.gachaRuncatching
import cc.topop.oqishang.common.ext.getSignH5Url
import cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.oqishang.ui.fleamarket.view.MyToysStoreActivity
import cc.topop.oqishang.ui.fleamarket.view.PostSaleCenterActivity
import cc.topop.oqishang.ui.fleamarket.view.UserToysStoreActivity2
import cc.topop.oqishang.ui.login.view.GuideLoginActivity
import cc.topop.oqishang.ui.machinebuy.view.MachineBuyActivity2
import cc.topop.oqishang.ui.main.view.MainActivity
import cc.topop.oqishang.ui.mine.catchfish.view.TaskCenterActivity
import cc.topop.oqishang.ui.mine.cjzx.AchiCenterActivity
import cc.topop.oqishang.ui.mine.collection.view.activity.MineCollectionActivity
import cc.topop.oqishang.ui.mine.eggguest.view.GachaGuestActivity2
import cc.topop.oqishang.ui.mine.mecoupon.view.MeCouponActivity
import cc.topop.oqishang.ui.mine.myinfo.view.MineActivity
import cc.topop.oqishang.ui.mine.order.view.MineOrderActivity
import cc.topop.oqishang.ui.mine.redeem.RedeemActivity
import cc.topop.oqishang.ui.mine.setting.view.ModifyUserInfoActivity
import cc.topop.oqishang.ui.mine.wallet.ConsumeDetailActivity
import cc.topop.oqishang.ui.mine_energy.EnergyActivity
import cc.topop.oqishang.ui.playegg.view.GachaponActivity2
import cc.topop.oqishang.ui.post.view.activity.PostActivity
import cc.topop.oqishang.ui.post.view.activity.PostDetailActivity2
import cc.topop.oqishang.ui.post.view.activity.PostTopicActivity
import cc.topop.oqishang.ui.publish.view.PublishActivity
import cc.topop.oqishang.ui.raffle.RaffleAssistActivity
import cc.topop.oqishang.ui.raffle.RaffleDetailActivity
import cc.topop.oqishang.ui.raffle.RaffleListActivity
import cc.topop.oqishang.ui.recharge.view.RechargeActivity
import cc.topop.oqishang.ui.recommend.view.GachaActivity
import cc.topop.oqishang.ui.search.view.SearchActivity
import cc.topop.oqishang.ui.sort.view.GachaRouterListActivity
import cc.topop.oqishang.ui.topic.view.MysticalTopicActivity
import cc.topop.oqishang.ui.user.CircleUserDetailActivity
import cc.topop.oqishang.ui.welfare.CostDetailsActivity
import cc.topop.oqishang.ui.yifan.ouqi.view.activity.OuQiActivity
import cc.topop.oqishang.ui.yifan.ouqi.view.activity.OuQiHotListActivity
import cc.topop.oqishang.ui.yifan.view.activity.OqiActivity
import router.RouteRequest
import router.Router
import java.util.regex.Pattern

/**
 * Stateless holder: every constant and function lives in the companion object, so callers use
 * RouterUtils.startActivity(...) without an instance.
 */
class RouterUtils {
    companion object {
        /**
         * Prefix shared by every route constant below; changing it changes every pattern and
         * predicate at once.
         */
        val OQI_SCHEME = "oqishang://"
        val SLASH = "/"

        val ROUTER_MACHINE_SCHEME = "$OQI_SCHEME" + "machine" + SLASH
        val ROUTER_MACHINE = "$OQI_SCHEME" + "machine/:EGG_ID"
        val ROUTER_SHOP = "$OQI_SCHEME" + "shop/:JUMP_MACHINE_ID"
        val ROUTER_TOPIC = "$OQI_SCHEME" + "topic/:id"
        val ROUTER_BOX_DETAIL = "$OQI_SCHEME" + "yifan" + SLASH + "box"
        val ROUTER_YIFAN_HOT = "$OQI_SCHEME" + "yifan/hot/list"
        val ROUTER_FILTER_MACHINE = "$OQI_SCHEME" + "machines/index"
        val ROUTER_FILTER_OUQI = "$OQI_SCHEME" + "yifan/list"
        val ROUTER_FILTER_NEW_OUQI = "$OQI_SCHEME" + "yifan/new/list"
        val ROUTER_ORDRES = "$OQI_SCHEME" + "orders/:ORDER_POS"
        val ROUTER_BOX = "$OQI_SCHEME" + "yifan" + SLASH + "index"
        val ROUTER_CABINET = "$OQI_SCHEME" + "cabinet"
        val ROUTER_COUPON = "$OQI_SCHEME" + "coupon"
        val ROUTER_TOUPIC = "$OQI_SCHEME" + "topics"
        val ROUTER_MAIN = "$OQI_SCHEME" + "home"
        val POINT_SHOP_PAGE = "$OQI_SCHEME" + "point/shop"
        val POINT_INDEX_PAGE = "$OQI_SCHEME" + "point/index"
        val POINT_ACTIVITY_EXCHANGE_PAGE = "$OQI_SCHEME" + "point/detail"
        val POINT_MORE = "$OQI_SCHEME" + "point/more"
        val ROUTER_SEARCH = "$OQI_SCHEME" + "search"
        val ROUTER_DEPOSIT = "$OQI_SCHEME" + "deposit"
        val ROUTER_POST_FIRSTPAGE = "$OQI_SCHEME" + "circle/index"
        val ROUTER_POST_SEND = "$OQI_SCHEME" + "circle/send"
        val ROUTER_USER_CABINET = "$OQI_SCHEME" + "circle/user/:id"
        val ROUTER_EGG_MACHINE_BUY_SHOW = "$OQI_SCHEME" + "circle/machine/:id"
        /**
         * parseTopicUrl treats a path segment written as ":id" in ROUTER_TOPIC as a placeholder;
         * the colon segments here are passed to the Router table unchanged.
         */
        val ROUTER_TOPIC_CABINET = "$OQI_SCHEME" + "circle/topic/:ROUTER_TOPIC_POST_CONTENT"
        val ROUTER_POST_DETAIL = "$OQI_SCHEME" + "circle/post/:JUMP_POST_DETAIL_ID"
        val ROUTER_NOOB = "$OQI_SCHEME" + "noob/index"
        val ROUTER_DISCOUNT = "$OQI_SCHEME" + "discount/list"
        val ROUTER_USER_INFO_EDIT = "$OQI_SCHEME" + "user/info/edit"
        val ROUTER_ZSBANK = "$OQI_SCHEME" + "special/cmb"
        val ROUTER_MYSTICAL = "$OQI_SCHEME" + "special/mystical"
        val SIGNIN_PAGE = "$OQI_SCHEME" + "checkIn"
        val ROUTR_SHARE_LIST = "$OQI_SCHEME" + "share/list"
        val MINI_JUMP_UPPERCASE = "$OQI_SCHEME" + "miniApp"
        val MINI_JUMP_LOWERCASE = "$OQI_SCHEME" + "miniapp"
        val MINI_JUMP_FROM_ID = "$OQI_SCHEME" + "miniAppById"
        val MINI_JUMP_LOTTERY_ZERO = MINI_JUMP_LOWERCASE + "/pages/share/lotteryList/lotteryList"
        val ROUTER_RAFFLES = "$OQI_SCHEME" + "raffle/list"
        val ROUTER_RAFFLE_DETAIL = "$OQI_SCHEME" + "raffle/detail/:id"
        val ROUTER_RAFFLE_ASSIST = "$OQI_SCHEME" + "raffle/assist/:id"
        val ROUTER_RECHARGE_VIP = OQI_SCHEME + "pay/vip"
        val ROUTER_RECHARGE_DEFAULT = OQI_SCHEME + "pay/deposit"
        val WEB_REFRESH = OQI_SCHEME + "web/refresh"
        val ROUTER_COPY = "${OQI_SCHEME}pasteboard/copy"
        val ROUTER_LOTIN_OUT = "${OQI_SCHEME}signOut"
        val ROUTER_STORE_MY = OQI_SCHEME + "fleaMarket/store/my"
        val ROUTER_STORE_USER = OQI_SCHEME + "fleaMarket/store/user/:id"
        val ROUTER_MARKET_INDEX = OQI_SCHEME + "fleaMarket/market/index"
        val ROUTER_MARKET_MACHINE = OQI_SCHEME + "fleaMarket/market/machine/:source_id"
        val ROUTER_MARKET_MANGHE = OQI_SCHEME + "fleaMarket/market/manghe/"
        val ROUTER_MARKET_PRODUCT = OQI_SCHEME + "fleaMarket/market/product"
        val ROUTER_SIGN_IN = OQI_SCHEME + "signIn"
        val ROUTER_SHARE = OQI_SCHEME + "share"
        val ROITER_MACHINE_COLLECT_ACTIVITY = OQI_SCHEME + "machine/collect/activity/list"
        val ROUTER_REDEEM = OQI_SCHEME + "redeem"
        val ROUTER_GACHA_MINE = OQI_SCHEME + "mine"

        val ROUTER_MANGHE_BOX = OQI_SCHEME + "manghe/box/:id"
        val ROUTER_MANGHE_DETAIL_BOX = OQI_SCHEME + "manghe/box/:id/detail/:boxId"
        val ROUTER_OUHUANG_INDEX = OQI_SCHEME + "earn/index"

        val ROUTER_USER_ACHIEVE = OQI_SCHEME + "user/achievement"
        val ROUTER_ENERGY_CENTER = OQI_SCHEME + "luck"
        val ROUTER_WELFARE = OQI_SCHEME + "welfare"
        val ROUTER_COLLECTION = OQI_SCHEME + "collection"
        val ROUTER_FUN_CARD = OQI_SCHEME + "funcard"
        val ROUTER_CUST_SERVICE = OQI_SCHEME + "custService"
        val ROUTER_ENERGY_LIST = OQI_SCHEME + "yifan/hot/list?energy=1"
        val ROUTER_WELFARE_COST_DETAIL = OQI_SCHEME + "welfare/cost/detail"
        val ROUTER_COIN_COST_DETAIL = OQI_SCHEME + "coin/cost/detail"

        fun parseJumpUrlParams(url: String): HashMap<String, String>? {
            val uri = Uri.parse(url)
            return uri?.let {
                it.queryParameterNames?.let {
                    hashMapOf<String, String>().apply {
                        it.forEach {
                            it?.let {
                                uri.getQueryParameter(it)?.run {
                                    put(it, this)
                                }
                            }
                        }
                    }.run {
                        if (size > 0) this else null
                    }
                }
            }
        }

        private fun isJumpMinuUriAndGetJumpPath(url: String): String? {
            return runCatching {
                when {
                    url.contains(MINI_JUMP_LOWERCASE) -> {
                        url.substring((MINI_JUMP_LOWERCASE + "/").length)
                    }
                    url.contains(MINI_JUMP_UPPERCASE) -> {
                        url.substring((MINI_JUMP_UPPERCASE + "/").length)
                    }
                    else -> null
                }
            }.getOrNull()
        }

        private fun isJumpOtherMini(url: String): Boolean {
            return runCatching {
                Pattern.compile("(" + MINI_JUMP_FROM_ID + ")(/\\w|[!@#\$%^&*()+_]/)((\\d|\\D)+)").matcher(url).matches()
            }.getOrDefault(false)
        }

        private fun getJumpOtherMiniParams(url: String): Pair<String?, String>? {
            return runCatching {
                val uri = Uri.parse(url)
                val query = uri.query
                var sb = ""
                var miniId: String? = null

                uri.pathSegments?.let {
                    for (i in it.indices) {
                        when (i) {
                            0 -> {
                                miniId = it[i]
                            }
                            1 -> {
                                sb += ""
                                sb += it[i]
                            }
                            else -> {
                                // Segments after the second one are each prefixed with "/", so the
                                // rebuilt path has no leading slash.
                                sb += "/"
                                sb += it[i]
                            }
                        }
                    }
                }
                // The query is re-appended after "?" only when one exists; uri.query returns it in
                // decoded form.
                sb = query?.let { sb.plus("?").plus(it) } ?: sb
                miniId to sb
            }.getOrNull()
        }

        /**
         * Builds a new Router from this fixed pattern-to-activity table on every call and returns
         * its match for url, or null. Both ROUTER_ENERGY_CENTER and ROUTER_WELFARE open
         * EnergyActivity.
         */
        private fun initRouter(context: Context, url: String): RouteRequest? = Router
                .create(
                        context,
                        mapOf(
                                ROUTER_MACHINE to GachaponActivity2::class.java,
                                ROUTER_SHOP to MachineBuyActivity2::class.java,
                                ROUTER_CABINET to CabinetActivity::class.java,
                                ROUTER_ORDRES to MineOrderActivity::class.java,
                                ROUTER_COUPON to MeCouponActivity::class.java,
                                ROUTER_BOX to OqiActivity::class.java,
                                ROUTER_POST_DETAIL to PostDetailActivity2::class.java,
                                ROUTER_POST_FIRSTPAGE to PostActivity::class.java,
                                ROUTER_MAIN to GachaActivity::class.java,
                                POINT_INDEX_PAGE to TaskCenterActivity::class.java,
                                ROUTER_DEPOSIT to RechargeActivity::class.java,
                                ROUTER_USER_CABINET to CircleUserDetailActivity::class.java,
                                ROUTER_RAFFLES to RaffleListActivity::class.java,
                                ROUTER_TOPIC_CABINET to PostTopicActivity::class.java,
                                ROUTER_SEARCH to SearchActivity::class.java,
                                ROUTER_POST_SEND to PublishActivity::class.java,
                                ROUTER_FILTER_MACHINE to GachaRouterListActivity::class.java,
                                ROUTER_FILTER_OUQI to OuQiActivity::class.java,
                                ROUTER_MYSTICAL to MysticalTopicActivity::class.java,
                                ROUTER_RAFFLE_DETAIL to RaffleDetailActivity::class.java,
                                ROUTER_RAFFLE_ASSIST to RaffleAssistActivity::class.java,
                                ROUTER_USER_INFO_EDIT to ModifyUserInfoActivity::class.java,
                                ROUTER_STORE_MY to MyToysStoreActivity::class.java,
                                ROUTER_MARKET_INDEX to PostSaleCenterActivity::class.java,
                                ROUTER_STORE_USER to UserToysStoreActivity2::class.java,
                                ROUTER_SIGN_IN to GuideLoginActivity::class.java,
                                ROUTER_YIFAN_HOT to OuQiHotListActivity::class.java,
                                ROUTER_REDEEM to RedeemActivity::class.java,
                                ROUTER_OUHUANG_INDEX to GachaGuestActivity2::class.java,
                                ROUTER_USER_ACHIEVE to AchiCenterActivity::class.java,
                                ROUTER_ENERGY_CENTER to EnergyActivity::class.java,
                                ROUTER_WELFARE to EnergyActivity::class.java,
                                ROUTER_GACHA_MINE to MineActivity::class.java,
                                ROUTER_COLLECTION to MineCollectionActivity::class.java,
                                ROUTER_WELFARE_COST_DETAIL to CostDetailsActivity::class.java,
                                ROUTER_COIN_COST_DETAIL to ConsumeDetailActivity::class.java
                        )).match(url)


        /**
         * Returns true when a branch has handled the link, and false for a blank link or an
         * unmatched fallback. Most inline branches return true regardless of what the called
         * screen or share does.
         */
        fun startActivity(context: Context, mUrl: String, actionSuccess: ((Boolean) -> Unit)? = null): Boolean {
            // The link is trimmed before any test, so a leading space cannot defeat the startsWith
            // predicates.
            val url = mUrl.trim()
            TLog.d("router", "router url = $url")
            if (url.isBlank()) return false
            return when {
                // Checked first, so an http link that happens to contain an oqishang route string
                // still opens in the web screen.
                isWebUri(url) -> openWeb(url, context)// Web
                isOqiActivity(url) -> {
                    // The whole link is decoded before parsing, so encoded "?", "&" and "=" inside
                    // it become real query separators. A link without parameters passes an empty
                    // map.
                    DIntent.showOqiHomeActivity(context, parseJumpUrlParams(Uri.decode(url)) ?: hashMapOf()); true
                }
                // The result of openActivity is ignored here, so a machine link reports true even
                // when no table entry matches.
                isGacha(url) -> {
                    openActivity(context, url); true
                }
                url.startsWith(ROUTER_MARKET_MANGHE) -> runCatching { Uri.parse(url).lastPathSegment?.toLong() }.getOrNull() != null
                // Every missing key becomes an empty string before the values are passed through
                // Uri.decode and wrapped in ShareData.
                isShare(url) -> {
                    parseJumpUrlParams(url).run {
                        val title = this?.get("title") ?: ""
                        val description = this?.get("description") ?: ""
                        val cover = this?.get("cover") ?: ""
                        val path = this?.get("path") ?: ""
                        val webpageUrl = this?.get("webpageUrl") ?: ""
                        WeChatUtils.shareWechatMiniProject(context, ShareData(
                                Uri.decode(title),
                                Uri.decode(description),
                                Uri.decode(cover),
                                Uri.decode(path),
                                Uri.decode(webpageUrl)
                        ))
                    }
                    true
                }
                isLoginOut(url) -> {
                    AccountManager.logout()
                    // FLAG_ACTIVITY_NEW_TASK is required by Android when context is not an
                    // Activity, for example an application context.
                    context.startActivity(Intent(context, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    true
                }
                // Tested before isFleaMarketIndex. Example:
                // ".../fleaMarket/market/product/88?source_type=2&product_id=5" builds
                // FleaMarketBuyRequest(88, 2, 5); a missing or non-numeric value becomes 0.
                isFleaMarketProduct(url) -> {
                    parseJumpUrlParams(url).run {
                        val sourceType = runCatching { this?.get("source_type")?.toInt() }.getOrNull() ?: 0
                        val productId = runCatching { this?.get("product_id")?.toLong() }.getOrNull() ?: 0L
                        val lastSegmentId = runCatching { Uri.parse(url).pathSegments.lastOrNull()?.toLong() }.getOrNull() ?: 0L
                        FleaMarketBuyRequest(lastSegmentId, sourceType, productId)
                    }.also { req ->
                        DIntent.showPostSaleBuyActivity(context, req)
                    }
                    true
                }
                isFleaMarketIndex(url) -> {
                    DIntent.showPostSaleCenterActivity(context)
                    true
                }
                isExchangeActivityDetail(url) -> {
                    parseJumpUrlParams(url).run {
                        val machineId = runCatching { this?.get("machineId")?.toInt() }.getOrNull()
                        val prizeId = runCatching { this?.get("prizeId")?.toInt() }.getOrNull() ?: 0
                        val p_type = runCatching { this?.get("type")?.toInt() }.getOrNull() ?: 0
                        val extype = runCatching { this?.get("sourceType")?.toInt() }.getOrNull() ?: 0
                        // Only type 1 opens the coupon detail; a missing or unparsable type
                        // defaults to 0 and opens the product detail with sourceType as its extra
                        // argument.
                        when (p_type) {
                            1 -> DIntent.showExCouponDetailActivity(context, prizeId)
                            else -> DIntent.showExProductDetailActivity(context, prizeId, extype, null)
                        }
                    }
                    true
                }
                isYiFanDetail(url) -> {
                    parseJumpUrlParams(url).let { map ->
                        val path = Uri.parse(url).lastPathSegment
                        TLog.d("path", "path = $path ,scheme = ${Uri.parse(url).scheme} ,host = ${Uri.parse(url).host} ,authority = ${Uri.parse(url).authority}")
                        val safeId = kotlin.runCatching { path?.toLong() ?: 0L }.getOrNull() ?: 0L
                        val target = runCatching { map?.get("redirect") }.getOrNull()
                        DIntent.showYiFanDetailActivity(context, safeId, target)
                    }
                    true
                }
                isCopy(url) -> {
                    parseJumpUrlParams(url).let {
                        // The two checks are independent: text alone copies silently, tip alone
                        // only shows the toast, and both do both.
                        when {
                            it?.get("text") != null -> {
                                (it["text"] ?: "").copy(context)
                            }
                        }
                        when {
                            it?.get("tip") != null -> {
                                ToastUtils.show(context, it["tip"] ?: "")
                            }
                        }
                    }; true
                }
                // Must stay ahead of the miniApp branch below, because miniAppById links also
                // contain the "miniApp" prefix.
                isJumpOtherMini(url) -> {
                    getJumpOtherMiniParams(url).run {
                        val id = this?.first
                        val path = this?.second
                        TLog.d("router", "id=" + id + ",path=" + path + " ")
                        jumpMini(path, context, id)
                    }
                    true
                }
                // The path is computed once for the test and again for the jump; with no id,
                // jumpMini falls back to WeChatUtils.miniId.
                isJumpMinuUriAndGetJumpPath(url) != null -> {
                    jumpMini(isJumpMinuUriAndGetJumpPath(url), context)
                    true
                }

                isMachineFilter(url) -> {
                    parseJumpUrlParams(url).run {
                        // The parsed map is passed on as-is, so a filter link without a query
                        // hands null to showSortDetailActivity.
                        DIntent.showSortDetailActivity(context, this)
                    }; true
                }

                isNoobIndex(url) -> {
                    gachaRuncatching {
                        parseJumpUrlParams(url).run {
                            // tab is null when the link carries no tab parameter, and it is passed
                            // on as null.
                            val tab = this?.get("tab")
                            TLog.d("noob", "router = $url,key = tab, value = $tab")
                            DIntent.showNoobActivity(context, tab)
                        }
                    }
                    true
                }

                isOuQiFilter(url) -> {
                    val map = parseJumpUrlParams(url) ?: hashMapOf()
                    if (!map.containsKey("title")) {
                        val title = if (url.contains(ROUTER_FILTER_NEW_OUQI)) "新品上架" else "欧气赏"
                        map.put("title", title)
                    }
                    DIntent.showOqiActivity(context, map); true
                }

                // The link itself is discarded; the page opened is whatever URL getSignH5Url
                // returns.
                isSignInPage(url) -> openWeb(getSignH5Url(), context)

                isCustService(url) -> {
                    DIntent.showCustServiceActivity(context, null); true
                }

                isEnergyActi(url) -> {
                    DIntent.showEnergyListActi(context); true
                }
                else -> openActivity(context, url).also {
                    if (!it) ToastUtils.showShortToast("此版本暂不支持该链接，请升级至最新版本。")
                }
            }
        }

        // ======================================= tool fun start ======================================

        private fun openActivity(context: Context?, url: String) =
                context?.let {
                    // Returns false when context is null, when no table entry matches, or when
                    // building or opening the request throws. runCatching also covers
                    // parseTopicUrl, so a non-numeric topic id or type yields false.
                    initRouter(it, url)?.let {
                        runCatching {
                            when {
                                // Any link containing "topic", including "topics" and
                                // "circle/topic/...", goes through parseTopicUrl; only links
                                // shaped like ROUTER_TOPIC get a real id there.
                                url.contains("topic") -> parseTopicUrl(it, url)
                                else -> it
                            }.open()
                        }.isSuccess
                    }
                } ?: false

        /**
         * Always reports success once the web screen has been requested.
         */
        private fun openWeb(url: String, context: Context): Boolean {
            DIntent.showWebActivity(context, url)
            return true
        }

        /**
         * A null path does nothing. Without an explicit id, the jump uses WeChatUtils.miniId.
         */
        private fun jumpMini(url: String?, context: Context, miniId: String? = null) {
            url?.let {
                if (miniId == null) {
                    WeChatUtils.jumpMinProgrom(context, it, WeChatUtils.miniId)
                } else {
                    WeChatUtils.jumpMinProgrom(context, it, miniId)
                }
            }
        }

        /**
         * startsWith("http") already covers "https", so the second test never changes the result.
         */
        private fun isWebUri(url: String) = url.startsWith("http") || url.startsWith("https")
        private fun isSignInPage(url: String) = url.contains(SIGNIN_PAGE)
        /**
         * These predicates mix contains and startsWith: a contains match can also hit the route
         * string inside another link's query, while startsWith matches only at the beginning.
         */
        private fun isGacha(url: String) = url.contains(ROUTER_MACHINE_SCHEME)
        private fun isMachineFilter(url: String) = url.contains(ROUTER_FILTER_MACHINE)
        fun isOuQiFilter(url: String) = url.contains(ROUTER_FILTER_OUQI) || url.contains(ROUTER_FILTER_NEW_OUQI)
        private fun isNoobIndex(url: String) = url.contains(ROUTER_NOOB)
        private fun isYiFanDetail(url: String) = url.contains(ROUTER_BOX_DETAIL)
        fun isOqiActivity(url: String) = url.startsWith(ROUTER_BOX)
        private fun isExchangeActivityDetail(url: String) = url.contains(POINT_ACTIVITY_EXCHANGE_PAGE)
        private fun isRechargeVip(url: String) = url.contains(ROUTER_RECHARGE_VIP)
        private fun isRechargeDefault(url: String) = url.contains(ROUTER_RECHARGE_DEFAULT)
        private fun isCopy(url: String) = url.contains(ROUTER_COPY)
        private fun isFleaMarketIndex(url: String) = url.contains(ROUTER_MARKET_INDEX)
        private fun isFleaMarketProduct(url: String) = url.contains(ROUTER_MARKET_PRODUCT)
        fun isGachaMine(url: String) = url.startsWith(ROUTER_GACHA_MINE)
        /**
         * The contains test already covers exact equality, so the first comparison never changes
         * the result.
         */
        private fun isLoginOut(url: String) = (url == ROUTER_LOTIN_OUT || url.contains(ROUTER_LOTIN_OUT))
        private fun isCustService(url: String) = url.startsWith(ROUTER_CUST_SERVICE)
        private fun isEnergyActi(url: String) = url.startsWith(ROUTER_ENERGY_LIST)
        fun isShare(url: String) = url.startsWith(ROUTER_SHARE + "?")

        private fun parseTitle(url: String) = Uri.parse(url)?.let {
            it.queryParameterNames?.forEach {
                it?.let {
                    when (it) {
                        "title" -> return it.let(Uri.parse(url)::getQueryParameter) ?: "商品列表"
                    }
                }
            }
            "商品列表"
        } ?: "商品列表"

        /**
         * Adds "type" and "id" extras to the request's intent and returns the same request. -1 in
         * either extra means that value was not found in the link.
         */
        private fun  parseTopicUrl(r: RouteRequest, url: String): RouteRequest {
            val u = Uri.parse(url)
            var id = -1
            var type = -1
            u?.let {
                it.pathSegments?.let {
                    val segments = Uri.parse(ROUTER_TOPIC).pathSegments
                    if (segments.size == it.size) {
                        for (index in 0 until it.size) {
                            when {
                                it[index] != segments[index] && ":id" == segments[index]
                                -> id = it[index].toInt() // id 占位
                            }
                        }
                    }
                }
                // A type parameter present with a numeric value is used. When getQueryParameter
                // returns null it becomes 0, and a non-numeric value throws.
                it.queryParameterNames?.forEach {
                    it?.let {
                        when (it) {
                            "type" -> type = it.let(u::getQueryParameter)?.run { toInt() }
                                    ?: 0
                        }
                    }
                }

                // The extras are written only when Uri.parse returned a non-null Uri. The same
                // request r is returned either way, so openActivity can call open on it directly.
                r.withIntent {
                    it.putExtra("type", type)
                    it.putExtra("id", id)
                }
            }
            return r;
        }

        // ======================================= tool fun end =======================================
    }
}
