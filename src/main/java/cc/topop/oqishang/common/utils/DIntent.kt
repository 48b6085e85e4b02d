/*
 * A singleton of navigation helpers, each building an explicit Intent for one screen and starting
 * it from the given Context. Arguments go in as extras under string keys the target screens must
 * read back. Some are JSON strings from Constants.GLOBAL_GSON, a fresh Gson or the toJson
 * extension, and others are passed as objects or primitives. Several helpers check
 * AccountManager.isLogin() and send a logged-out user to the guide login screen instead. A few
 * delegate to other helpers here, and the only shared state is TAG, used when logging caught
 * failures.
 */
package cc.topop.oqishang.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import cc.topop.oqishang.bean.local.PostIntentParams
import cc.topop.oqishang.bean.local.SupplementMoneyBean
import cc.topop.oqishang.bean.local.enumtype.CabinetType
import cc.topop.oqishang.bean.local.enumtype.OrderStateType
import cc.topop.oqishang.bean.requestbean.CabinetSellProduct
import cc.topop.oqishang.bean.requestbean.FleaMarketBuyRequest
import cc.topop.oqishang.bean.responsebean.AddressesBean
import cc.topop.oqishang.bean.responsebean.CabinetDetailProduct
import cc.topop.oqishang.bean.responsebean.CouponCondition
import cc.topop.oqishang.bean.responsebean.CutPriceResponseBean
import cc.topop.oqishang.bean.responsebean.FeedbackType
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.bean.responsebean.MachineGuestResponse
import cc.topop.oqishang.bean.responsebean.MineOrderResponseBean
import cc.topop.oqishang.bean.responsebean.RelateBox
import cc.topop.oqishang.bean.responsebean.User
import cc.topop.oqishang.common.ext.toJson
import cc.topop.oqishang.test.view.TestAppActivity
import cc.topop.oqishang.ui.RouterActivity
import cc.topop.oqishang.ui.buy.view.CommitOrderActivity
import cc.topop.oqishang.ui.buy.view.DontWantBuyActivity
import cc.topop.oqishang.ui.buy.view.PlaceOrderActivity
import cc.topop.oqishang.ui.eggcabinet.view.EggSearchPop
import cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.oqishang.ui.fleamarket.view.MyToysStoreActivity
import cc.topop.oqishang.ui.fleamarket.view.PostSaleBuyActivity2
import cc.topop.oqishang.ui.fleamarket.view.PostSaleCenterActivity
import cc.topop.oqishang.ui.fleamarket.view.SellPublishActivity
import cc.topop.oqishang.ui.fleamarket.view.UserToysStoreActivity2
import cc.topop.oqishang.ui.login.view.DeleteAccountActivity
import cc.topop.oqishang.ui.login.view.ForgetPwdActivity
import cc.topop.oqishang.ui.login.view.GuideLoginActivity
import cc.topop.oqishang.ui.login.view.LoginMainActivity
import cc.topop.oqishang.ui.login.view.PasswordLoginAcitvity
import cc.topop.oqishang.ui.login.view.VerifyLoginActivity
import cc.topop.oqishang.ui.machinebuy.view.MachineBuyActivity2
import cc.topop.oqishang.ui.machinebuy.view.MachineBuyCommitActivity
import cc.topop.oqishang.ui.machinebuy.view.SupplementMoneyActivity
import cc.topop.oqishang.ui.main.view.MainActivity
import cc.topop.oqishang.ui.mine.about.AboutActivity
import cc.topop.oqishang.ui.mine.address.view.AddUpdateAddressActivity2
import cc.topop.oqishang.ui.mine.address.view.MineAddressActivity
import cc.topop.oqishang.ui.mine.bindphonenumber.ChangePhoneNumActivity
import cc.topop.oqishang.ui.mine.bindphonenumber.view.WxLoginBindPhoneActivity
import cc.topop.oqishang.ui.mine.catchfish.view.FishPointDetailActivity
import cc.topop.oqishang.ui.mine.catchfish.view.PointsExCouponDetailActivity
import cc.topop.oqishang.ui.mine.catchfish.view.PointsExProductDetailActivity2
import cc.topop.oqishang.ui.mine.catchfish.view.TaskCenterActivity
import cc.topop.oqishang.ui.mine.cjzx.AchiCenterActivity
import cc.topop.oqishang.ui.mine.collection.view.activity.MineCollectionActivity
import cc.topop.oqishang.ui.mine.collection.view.activity.OqsSimilarActivity
import cc.topop.oqishang.ui.mine.collection.view.activity.YiFanRelateActivity
import cc.topop.oqishang.ui.mine.eggguest.view.GachaGuestActivity2
import cc.topop.oqishang.ui.mine.eggguest.view.GachaGuestDetailActivity
import cc.topop.oqishang.ui.mine.eggguest.view.LastDayProfitActivity
import cc.topop.oqishang.ui.mine.eggguest.view.MineGuestActivity
import cc.topop.oqishang.ui.mine.eggguest.view.MonthTotalProfitActivity
import cc.topop.oqishang.ui.mine.eggguest.view.PutForwardActivity2
import cc.topop.oqishang.ui.mine.eggguest.view.WithDrawApplyActivity
import cc.topop.oqishang.ui.mine.experence.view.ExperienceActivity
import cc.topop.oqishang.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.oqishang.ui.mine.order.view.LogisticsActivity
import cc.topop.oqishang.ui.mine.order.view.MineOrderActivity
import cc.topop.oqishang.ui.mine.redeem.RedeemActivity
import cc.topop.oqishang.ui.mine.setting.view.BlackListActivity
import cc.topop.oqishang.ui.mine.setting.view.FeedBackSelectTypeActivity
import cc.topop.oqishang.ui.mine.setting.view.FeedbackActivity
import cc.topop.oqishang.ui.mine.setting.view.FeedbackDetailActivity
import cc.topop.oqishang.ui.mine.setting.view.MineFeedbackListActivity
import cc.topop.oqishang.ui.mine.setting.view.ModifyUserInfoActivity
import cc.topop.oqishang.ui.mine.setting.view.ModifyUserNickActivity
import cc.topop.oqishang.ui.mine.setting.view.MyPhotoActivity
import cc.topop.oqishang.ui.mine.setting.view.SettingActivity
import cc.topop.oqishang.ui.mine.wallet.ConsumeDetailActivity
import cc.topop.oqishang.ui.mine_energy.EnergyActivity
import cc.topop.oqishang.ui.msg.view.NotificationActivity
import cc.topop.oqishang.ui.noob.view.OqsNoobMainActivity
import cc.topop.oqishang.ui.playegg.view.GachaponActivity2
import cc.topop.oqishang.ui.post.view.activity.PostDetailActivity2
import cc.topop.oqishang.ui.post.view.activity.PostTopicActivity
import cc.topop.oqishang.ui.publish.view.PublishActivity
import cc.topop.oqishang.ui.raffle.RaffleAssistActivity
import cc.topop.oqishang.ui.raffle.RaffleDetailActivity
import cc.topop.oqishang.ui.recharge.view.MineRechargeCardActivity
import cc.topop.oqishang.ui.recharge.view.RechargeActivity
import cc.topop.oqishang.ui.report.ChooseReportTypeActivity
import cc.topop.oqishang.ui.report.PostReportActivity
import cc.topop.oqishang.ui.search.view.SearchActivity
import cc.topop.oqishang.ui.sort.view.GachaRouterListActivity
import cc.topop.oqishang.ui.splash.view.AdverActivity
import cc.topop.oqishang.ui.user.CircleUserDetailActivity
import cc.topop.oqishang.ui.web.CommonWebAcitvity
import cc.topop.oqishang.ui.welfare.CostDetailsActivity
import cc.topop.oqishang.ui.widget.imagewatcher.PhotoActivity
import cc.topop.oqishang.ui.yifan.ouqi.view.activity.OuQiActivity
import cc.topop.oqishang.ui.yifan.ouqi.view.activity.OuQiHotListActivity
import cc.topop.oqishang.ui.yifan.view.activity.OqiActivity
import cc.topop.oqishang.ui.yifan.view.activity.YiFanDetailActivity2

import com.google.gson.Gson

import account.AccountManager

import java.util.ArrayList
import java.util.HashMap

object DIntent {

    /**
     * Class name of this object, used as the log tag in showRouterActivity and
     * showCustServiceActivity.
     */
    private var TAG: String = DIntent::class.java.name

    /**
     * Adds intentFlags to the Intent only when non-null, so the default call launches with no
     * extra flags. For example, showMainActivityNewTask passes FLAG_ACTIVITY_NEW_TASK here.
     */
    fun showMainActivity(context: Context?, intentFlags: Int? = null) {
        context?.let {
            Intent(it, MainActivity::class.java).let {
                if (intentFlags != null) {
                    it.addFlags(intentFlags)
                }
                // Inside the inner let, it is the Intent and shadows the outer context it, so the
                // outer context is used to start it.
                context.startActivity(it)
            }
        }
    }

    /**
     * Starts the main screen exactly like showMainActivity with no flags.
     */
    fun showMainActivityByLogin(context: Context?) {
        showMainActivity(context)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the main screen start from a Context that is not an Activity.
     */
    fun showMainActivityNewTask(context: Context?) {
        showMainActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun showOqiActivity(context: Context?, paramsMap: HashMap<String, String>) {
        context?.let {
            Intent(it, OuQiActivity::class.java).let {
                // The map goes as a JSON string under "params", so the receiving screen must parse
                // JSON. Compare showOqiHomeActivity, which passes the HashMap itself.
                it.putExtra("params", paramsMap.toJson())
                context.startActivity(it)
            }
        }
    }

    fun showNoobActivity(context: Context?, tab: String?) {
        context?.let {
            // Starts the screen with no extras, so the tab argument is not forwarded.
            Intent(it, OqsNoobMainActivity::class.java).let {
                context.startActivity(it)
            }
        }
    }

    fun showNotificationActivity(context: Context?) {
        context?.let {
            context.startActivity(Intent(it, NotificationActivity::class.java))
        }
    }

    fun showWebActivity(context: Context?, url: String) {
        Intent(context, CommonWebAcitvity::class.java).let {
            // The page address travels under the "url" key.
            it.putExtra("url", url)
            context?.startActivity(it)
        }
    }

    /**
     * Takes a non-null Context and starts the test screen directly.
     */
    fun showTestActivity(context: Context) {
        context.startActivity(Intent(context, TestAppActivity::class.java))
    }

    fun showAdverActivity(context: Context?) {
        context?.let {
            val intent = Intent(it, AdverActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun showVerifyCodeActivity(context: Context?, phoneNum: String?) {
        context?.let {
            Intent(it, VerifyLoginActivity::class.java).let {
                // The phone number may be null and is stored under "number" as given.
                it.putExtra("number", phoneNum)
                context.startActivity(it)
            }
        }
    }

    fun showSupplementMoneyActivity(context: Activity, cabinetDetail: CabinetDetailProduct) {

        Intent(context, SupplementMoneyActivity::class.java).let {
            // Wraps the cabinet detail in SupplementMoneyBean and encodes it with the shared Gson,
            // so "Supplement" holds a JSON string, not an object.
            it.putExtra("Supplement", Constants.GLOBAL_GSON.toJson(SupplementMoneyBean(cabinetDetail)))
            context.startActivity(it)
        }
    }

    fun showEggSearchActi(context: Context) {
        // EggSearchPop is started as a full Activity through an ordinary explicit Intent.
        val intent = Intent(context, EggSearchPop::class.java)
        context.startActivity(intent)
    }

    fun showOuQiSearchActivity(context: Context) {

    }

    fun showOqiHomeActivity(context: Context?, jumpParams: HashMap<String, String>) {
        context?.let {
            Intent(it, OqiActivity::class.java).let {
                // The HashMap is put as a Serializable object under "tag", unlike showOqiActivity,
                // which sends JSON.
                it.putExtra("tag", jumpParams)
                context.startActivity(it)
            }
        }
    }

    fun showGoBuyActivity(context: Context?, keyword: String?) {
        Intent(context, PlaceOrderActivity::class.java).let {
            // The place-order and dont-want-buy helpers share the "TYPE_GO_BUY" and
            // "EGG_CABINET_BEAN" keys and differ only in target class and CabinetType value.
            it.putExtra("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER.type)
            // A null keyword is sent as an empty string, so the receiver always gets a String
            // under this key.
            it.putExtra("EGG_CABINET_BEAN", keyword ?: "")
            context?.startActivity(it)
        }
    }

    fun showDontBuyActivity(context: Context, keyword: String?) {
        Intent(context, DontWantBuyActivity::class.java).let {
            it.putExtra("TYPE_GO_BUY", CabinetType.TYPE_DONT_WANT_BUY.type)
            it.putExtra("EGG_CABINET_BEAN", keyword ?: "")
            context.startActivity(it)
        }
    }

    fun showEggCabinetActivity(context: Context?) {
        // Login gate: a logged-out user goes to the guide login screen and the cabinet screen is
        // not opened.
        if (!AccountManager.isLogin()) {
            showGuideLoginActivity(context)
            return
        }
        Intent(context, CabinetActivity::class.java).let {
            // NEW_TASK is always added here, so callers may pass a non-Activity Context.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(it)
        }
    }

    fun showPostTopicActivity(context: Context?, postIntentParams: PostIntentParams) {
        Intent(context, PostTopicActivity::class.java).let {
            // A missing topic becomes "0". Trimming applies only when the text has more than two
            // characters: "#abc#" becomes "abc", while "ab" and "0" stay unchanged.
            var topic = postIntentParams.topic ?: "0"
            // Drops the first and last character of the topic
            if (topic.length > 2) {
                topic = topic.substring(1, topic.length - 1)
            }

            // Only the trimmed topic is forwarded in a new PostIntentParams, so other values in
            // the caller's postIntentParams do not reach the topic screen.
            it.putExtra(PostIntentParams.INTENT_KEY_PARAMS, PostIntentParams(topic = topic))
            context?.startActivity(it)
        }
    }

    fun showPostDetailActivity(context: Context, id: String, isShowKeyboard: Boolean? = false) {
        Intent(context, PostDetailActivity2::class.java).let {
            it.putExtra("JUMP_POST_DETAIL_ID", id)
            // The keyboard flag defaults to false when the caller does not pass it.
            it.putExtra("SHOW_KEY_BOARD", isShowKeyboard)
            context.startActivity(it)
        }
    }

    /**
     * Shared destination of every login gate in this object.
     */
    fun showGuideLoginActivity(context: Context?) {
        context?.let {
            val intent = Intent(it, GuideLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun showMobilLoginAcitvity(context: Context?) {

        // The context is smart-cast to non-null inside the let and used to build and start the
        // login screen.
        context?.let { it ->
            context.startActivity(Intent(it, LoginMainActivity::class.java))
        }
    }

    fun showLoginActivity(context: Context?) {

        // Unlike most helpers, this builds the Intent before the null check on context.
        val intent = Intent(context, PasswordLoginAcitvity::class.java)
        context?.let { it ->
            context.startActivity(intent)
        }
    }

    fun showDeleteAccountActivity(context: Context?, id: String?) {
        Intent(context, DeleteAccountActivity::class.java).let {
            // The account id may be null and is stored under "id" as given.
            it.putExtra("id", id)
            context?.startActivity(it)
        }
    }

    fun showForgetPwdActivity(context: Context?) {
        // Builds the Intent before the null check, like showLoginActivity.
        val intent = Intent(context, ForgetPwdActivity::class.java)
        context?.let { it ->
            context.startActivity(intent)
        }
    }

    fun showUserDetailActivity(
        context: Context?,
        id: Long?,
        userName: String?,
        isoffical: Boolean
    ) {
        Intent(context, CircleUserDetailActivity::class.java).let {
            // The Long id is narrowed with toInt, which keeps only the low 32 bits: 4294967297
            // becomes 1. A null id puts a null extra. The receiver must read "id" as an Int.
            it.putExtra("id", id?.toInt())
            it.putExtra("userName", userName)
            // The key is spelled "isOffical" and must match the receiving screen exactly.
            it.putExtra("isOffical", isoffical)
            context?.startActivity(it)
        }
    }

    fun showPostSaleBuyActivity(
        context: Context,
        requestBean: FleaMarketBuyRequest,
        isClear: Boolean = false,
    ) {
        // Builds the Intent with apply; isClear defaults to false when omitted.
        val intent = Intent(context, PostSaleBuyActivity2::class.java).apply {
            putExtra("data", requestBean)
            putExtra("isClear", isClear)
        }
        context.startActivity(intent)
    }

    fun showPointsActivity(context: Context) {
        // When ChannelUtils.isExamine() is true, the task center is not opened and the call does
        // nothing.
        if (ChannelUtils.isExamine()) {
            return
        }
        context.startActivity(Intent(context, TaskCenterActivity::class.java))
    }

    fun showPostBlackActivity(context: Context) {
        context.startActivity(Intent(context, BlackListActivity::class.java))
    }

    fun showExperenceActivity(context: Context?) {
        val intent = Intent(context, ExperienceActivity::class.java)
        // The Intent is built first and started only when context is non-null.
        context?.let { it -> context.startActivity(intent) }
    }

    fun showMachineRelateActiviy(
        context: Context?,
        relateMachine: RelateBox,
        isShop: Boolean,
    ) {
        context?.let { it ->
            val intent = Intent(context, OqsSimilarActivity::class.java)
            // The related box goes under "data", and "is_shop" tells the similar-items screen
            // which kind of source it came from.
            intent.putExtra("data", relateMachine)
            intent.putExtra("is_shop", isShop)
            context.startActivity(intent)
        }
    }

    fun showPostSaleCenterActivity(context: Context?) {
        // Starts the post-sale center with no extras.
        context?.let { it ->
            context.startActivity(Intent(it, PostSaleCenterActivity::class.java))
        }
    }

    fun showGachaGuestActivity(context: Context?) {
        context?.let {
            // Starts the guest screen with no extras.
            context.startActivity(Intent(it, GachaGuestActivity2::class.java))
        }
    }

    fun showCollectionActivity(context: Context?) {
        context?.let {
            // Starts the collection screen with no extras.
            context.startActivity(Intent(it, MineCollectionActivity::class.java))
        }
    }

    fun showRechargeActivity(context: Context?) {
        // Same login gate as showEggCabinetActivity: logged-out users see the guide login screen
        // instead of recharge.
        if (!AccountManager.isLogin()) {
            showGuideLoginActivity(context)
            return
        }
        context?.let {
            context.startActivity(Intent(it, RechargeActivity::class.java))
        }
    }

    fun showPhotosActivity(context: Context?, urls: ArrayList<String>) {
        context?.let {
            Intent(it, PhotoActivity::class.java).let {
                // The URL list goes as a string ArrayList under "urls", in the caller's order.
                it.putStringArrayListExtra("urls", urls)
                context.startActivity(it)
            }
        }
    }

    fun showGachaponActivity(
        context: Context?,
        machineId: Long,
        bean: CutPriceResponseBean.DiscountsBean? = null,
    ) {
        context?.let {
            Intent(it, GachaponActivity2::class.java).let {
                // The machine id is narrowed to Int under "EGG_ID". DISCOUNT_BEAN is null unless a
                // discount is passed.
                it.putExtra("EGG_ID", machineId.toInt())
                it.putExtra("DISCOUNT_BEAN", bean)
                context.startActivity(it)
            }
        }
    }

    fun showGachaponActivityForDiscount(
        context: Context?,
        machineId: Long,
        bean: CutPriceResponseBean.DiscountsBean,
    ) {
        // Same as showGachaponActivity, except the discount bean is required.
        showGachaponActivity(context, machineId, bean)
    }

    fun showSellPublishActivity(context: Context, product: CabinetSellProduct) {
        Intent(context, SellPublishActivity::class.java).let {
            // The product object is put under "product" as given.
            it.putExtra("product", product)
            context.startActivity(it)
        }
    }

    fun showAddNewAddress(context: Context) {
        // Adding an address opens the same screen as editing but sends no extra; the missing extra
        // marks the add case.
        Intent(context, AddUpdateAddressActivity2::class.java).let {
            context.startActivity(it)
        }
    }

    fun showAlterAddress(context: Context, addressesBean: AddressesBean?) {
        Intent(context, AddUpdateAddressActivity2::class.java).let {
            // Gson turns a null address into the text "null", so the extra is present even when
            // addressesBean is null.
            it.putExtra("ADD_UPDATE_ADDRESS_IMGURL", Constants.GLOBAL_GSON.toJson(addressesBean))
            context.startActivity(it)
        }
    }

    fun showMineAddressActivity(
        context: Context, isFromCommitOrder: Boolean? = false, addressId: Int? = -1,
    ) {
        Intent(context, MineAddressActivity::class.java).let {
            // The defaults are false and -1, and both nullable values are put as given under their
            // keys.
            it.putExtra("MINE_ADDRESS_IS_FROM_COMMIT_ORDER", isFromCommitOrder)
            it.putExtra("MINE_ADDRESS_ID", addressId)
            context.startActivity(it)
        }
    }

    fun showLogisticsActivity(context: Context, id: Int) {
        Intent(context, LogisticsActivity::class.java).let {
            // The order id is passed as an Int under "orderId".
            it.putExtra("orderId", id)
            context.startActivity(it)
        }
    }

    fun openChangePhoneNumActivity(context: Context?) {
        context?.let {
            // Starts the change-phone screen with no extras.
            val intent = Intent(context, ChangePhoneNumActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun openWxLoginBindPhoneActivity(context: Context?, wxAuthCode: String) {
        context?.let {
            val intent = Intent(context, WxLoginBindPhoneActivity::class.java)
            // The auth code from the WeChat login flow travels under "JUMP_WX_AUTH_CODE".
            intent.putExtra("JUMP_WX_AUTH_CODE", wxAuthCode)
            context.startActivity(intent)
        }
    }

    fun showSelectCouponActivity(context: Context?) {
        // Opens the coupon screen with no condition extra. showMeCouponSelectActivityForResult
        // sends a condition and waits for a result.
        context?.let { context.startActivity(Intent(context, MeCouponSelectActivity::class.java)) }
    }

    fun showAchiCenterActivtiy(context: Context) {
        context.startActivity(Intent(context, AchiCenterActivity::class.java))
    }

    fun showModifyActivity(context: Context) {
        context.startActivity(Intent(context, ModifyUserInfoActivity::class.java))
    }

    fun showFeedBackSelectTypeActivity(context: Context, isSelect: Boolean = false) {
        val intent = Intent(context, FeedBackSelectTypeActivity::class.java)
        // "is_select" defaults to false when not passed.
        intent.putExtra("is_select", isSelect)
        context.startActivity(intent)
    }

    fun openChangeNameActivity(context: Context) {
        context.startActivity(Intent(context, ModifyUserNickActivity::class.java))
    }

    fun openGiftExchangeActivity(context: Context?) {
        val intent = Intent(context, RedeemActivity::class.java)
        // The Intent is built before the null check, then started only for a non-null context.
        context?.let { it -> context.startActivity(intent) }
    }

    fun openMyPhotoActivity(context: Context) {
        context.startActivity(Intent(context, MyPhotoActivity::class.java))
    }

    fun openWalletActivity(context: Context) {
        context.startActivity(Intent(context, ConsumeDetailActivity::class.java))
    }

    fun showEnergyListActi(context: Context?) {
        context?.let {
            val intent = Intent(context, OuQiHotListActivity::class.java)
            // The hot-list screen is opened with "energy" set to true; no other helper here sets
            // this key.
            intent.putExtra("energy", true)
            context.startActivity(intent)
        }
    }

    fun showRaffleDetailActivity(
        context: Context?,
        mId: Long,
        isAutoJump: Boolean = false,
    ) {
        context?.let { context ->
            val intent = Intent(context, RaffleDetailActivity::class.java)
            // The Long id is narrowed to Int under "id", like the other raffle helper.
            intent.putExtra("id", mId.toInt())
            // "is_auto_jump" defaults to false.
            intent.putExtra("is_auto_jump", isAutoJump)
            context.startActivity(intent)
        }
    }

    fun showRaffleAssistActivity(context: Context?, mId: Long) {
        context?.let { context ->
            val intent = Intent(context, RaffleAssistActivity::class.java)
            // Uses the same "id" key and Int narrowing as showRaffleDetailActivity.
            intent.putExtra("id", mId.toInt())
            context.startActivity(intent)
        }
    }

    fun showIncomeExpenseActivity(context: Context) {
        // Opens the guest detail screen with no extras.
        val intent = Intent(context, GachaGuestDetailActivity::class.java)
        context.startActivity(intent)
    }

    fun showPutForwardActivity(context: Context?, param: MachineGuestResponse?) {
        val intent = Intent(context, PutForwardActivity2::class.java)
        // The balance response is JSON-encoded; a null param becomes the text "null".
        intent.putExtra("PUT_FORWARD_BALANCE", Constants.GLOBAL_GSON.toJson(param))
        context?.let {
            context.startActivity(intent)
        }
    }

    fun showMonthTotalProfitActivity(context: Context) {
        val intent = Intent(context, MonthTotalProfitActivity::class.java)
        context.startActivity(intent)
    }

    fun showLastDayProfitActivity(context: Context) {
        val intent = Intent(context, LastDayProfitActivity::class.java)
        context.startActivity(intent)
    }

    fun showWithDrawApplyActivity(context: Context) {
        val intent = Intent(context, WithDrawApplyActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Opens the order commit screen with no extras; any order data must reach it another way.
     */
    fun showCommitOrderActivity(context: Context) {
        val intent = Intent(context, CommitOrderActivity::class.java)
        context.startActivity(intent)
    }

    fun openPublishActivity(context: Context?, postIntentParams: PostIntentParams) {
        val intent = Intent(context, PublishActivity::class.java)
        // The caller's params are forwarded unchanged, unlike showPostTopicActivity, which
        // rebuilds them from the topic.
        intent.putExtra(
            PostIntentParams.INTENT_KEY_PARAMS,
            postIntentParams
        )
        context?.startActivity(intent)
    }

    fun showFeedbackActivity(context: Context?, feedbackType: FeedbackType?) {
        context?.let { context ->
            val intent = Intent(context, FeedbackActivity::class.java)
            // The feedback type may be null and is put under "type" as an object.
            intent.putExtra("type", feedbackType)
            context.startActivity(intent)
        }
    }

    fun showFeedbackDetailActivity(context: Context?, id: Int) {
        context?.let { context ->
            val intent = Intent(context, FeedbackDetailActivity::class.java)
            // The feedback id is passed as an Int under "id".
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Opens the list of the user's own feedback with no extras.
     */
    fun showMineFeedbackActivity(context: Context) {
        context.startActivity(Intent(context, MineFeedbackListActivity::class.java))
    }

    fun showRouterActivity(context: Context?, uri: String?) {
        // Any exception while building or starting the Intent is caught and only logged, so
        // callers never see a failure.
        runCatching {
            context?.let { context ->
                val intent = Intent(context, RouterActivity::class.java)
                // CLEAR_TOP with NEW_TASK lets the router start from a non-Activity Context and
                // clears screens above an existing router instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                // A null uri leaves the Intent without data. A non-null one is parsed with
                // Uri.parse, which does not validate the string.
                uri?.let { uri -> intent.data = Uri.parse(uri) }
                context.startActivity(intent)
            }
        }.onFailure {
            TLog.d(TAG, "DIntent showRouterActivity errMsg = ${it.message}")
        }
    }

    fun showSortDetailActivity(context: Context?, params: HashMap<String, String>?) {
        val intent = Intent(context, GachaRouterListActivity::class.java)
        params?.let {
            // The HashMap is sent as its toString text, such as "{a=1, b=2}", not as JSON, so the
            // receiver must parse that format. A null map adds no extra.
            intent.putExtra("JUMP_SORT_DETAIL_BEAN", it.toString())
        }
        context?.startActivity(intent)
    }

    fun showSettingActivity(context: Context?) {
        // Starts settings and expects no result.
        context?.let { context.startActivity(Intent(context, SettingActivity::class.java)) }
    }

    /**
     * This overload takes an Activity and uses startActivityForResult, so the result comes back to
     * the caller's onActivityResult with this requestCode.
     */
    fun showSettingActivity(context: Activity?, requestCode: Int) {
        context?.let {
            context.startActivityForResult(
                Intent(context, SettingActivity::class.java),
                requestCode
            )
        }
    }

    /**
     * Opens the about screen with no extras.
     */
    fun showAboutActivity(context: Context?) {
        context?.let { context.startActivity(Intent(context, AboutActivity::class.java)) }
    }

    fun showCustServiceActivity(context: Context?, orderBean: MineOrderResponseBean.OrdersBean?) {
        // Customer service needs a logged-in user; otherwise the guide login screen opens and no
        // chat starts.
        if (!AccountManager.isLogin()) {
            DIntent.showGuideLoginActivity(context)
            return
        }
        runCatching {
            // With an order bean, the order-specific chat starts; when orderBean is null, the
            // elvis branch starts the general chat. Failures from either call are caught and
            // logged at error level.
            orderBean?.let {
                ZhiChiUtils.startOrderSobotChat(context, it)
            } ?: let {
                ZhiChiUtils.startSobotChat(context)
            }
        }.onFailure {
            TLog.e(TAG, "errMsg = ${it.message}")
        }
    }

    fun showDirectBuyActivity(context: Context?, machineId: Long) {
        Intent(context, MachineBuyActivity2::class.java).let {
            // The Long machine id is narrowed to Int under "JUMP_MACHINE_ID".
            it.putExtra("JUMP_MACHINE_ID", machineId.toInt())
            context?.startActivity(it)
        }
    }

    fun showSearchActivity(context: Context, posType: Int) {
        Intent(context, SearchActivity::class.java).let {
            // posType picks the starting tab and is sent under "search_tab".
            it.putExtra("search_tab", posType)
            context.startActivity(it)
        }
    }

    fun showPointDetailActivity(context: Context, isFromEnergy: Boolean = false) {
        Intent(context, FishPointDetailActivity::class.java).let {
            // "isFromEnergy" defaults to false.
            it.putExtra("isFromEnergy", isFromEnergy)
            context.startActivity(it)
        }
    }

    fun showExProductDetailActivity(
        context: Context,
        id: Int,
        type: Int?,
        free_shipping_quantity: Int?,
    ) {
        Intent(context, PointsExProductDetailActivity2::class.java).let {
            // The type and free-shipping quantity are nullable and are put as given under their
            // keys.
            it.putExtra("prize_id", id)
            it.putExtra("prize_type", type)
            it.putExtra("prize_free_shipping_quantity", free_shipping_quantity)
            context.startActivity(it)
        }
    }

    fun showExCouponDetailActivity(context: Context, id: Int) {
        Intent(context, PointsExCouponDetailActivity::class.java).let {
            // Uses the same "prize_id" key as the product detail helper.
            it.putExtra("prize_id", id)
            context.startActivity(it)
        }
    }

    fun showCostDetailActi(context: Context) {
        // Opens the cost details screen with no extras.
        val intent = Intent(context, CostDetailsActivity::class.java)
        context.startActivity(intent)
    }

    fun showEnergyActivity(context: Context) {
        // Opens the energy screen with no extras.
        context.startActivity(Intent(context, EnergyActivity::class.java))
    }

    fun showMineOrderActivity(context: Context?, orderStateType: OrderStateType) {
        Intent(context, MineOrderActivity::class.java).let {
            // Only the enum's type value is sent, under "ORDER_POS", so the screen receives a
            // number, not the enum.
            it.putExtra("ORDER_POS", orderStateType.type)
            context?.startActivity(it)
        }
    }

    fun showCommitMachineBuyActivity(context: Context?) {
        // Opens the machine-buy commit screen with no extras.
        context?.let { context.startActivity(Intent(context, MachineBuyCommitActivity::class.java)) }
    }

    fun showReportActivity(context: Context, circleId: String, type: FeedbackType) {
        Intent(context, PostReportActivity::class.java).let { intent ->
            intent.putExtra("cirlceId", circleId)
            // The report type is JSON-encoded with a fresh Gson instance, not
            // Constants.GLOBAL_GSON.
            intent.putExtra("reportType", Gson().toJson(type))
            context.startActivity(intent)
        }
    }

    fun showChooseReportTypeActivity(context: Context, circleId: String) {
        Intent(context, ChooseReportTypeActivity::class.java).let { intent ->
            intent.putExtra("cirlceId", circleId)
            context.startActivity(intent)
        }
    }

    fun showMeCouponSelectActivityForResult(
        context: Activity?,
        allowCommonParam: Boolean?,
        priceParams: Int,
        sourceId: Long,
        allowSourceType: Int,
    ) {
        context?.let {
            val intent = Intent(context, MeCouponSelectActivity::class.java)
            // The extra key and the request code both come from MeCouponSelectActivity, so the
            // sender and the receiving screen use the same values. The chosen coupon comes back
            // through onActivityResult.
            val extraKey = MeCouponSelectActivity.extraKey()
            // Packs the four filter values into one CouponCondition in this order: common-coupon
            // flag, price, source id, source type.
            val param = CouponCondition(
                allowCommonParam, priceParams, sourceId, allowSourceType
            )
            intent.putExtra(extraKey, param)
            context.startActivityForResult(intent, MeCouponSelectActivity.requestCode())
        }
    }

    fun showMineGuestActivity(context: Context) {
        // Opens the guest screen with no extras.
        context.startActivity(Intent(context, MineGuestActivity::class.java))
    }

    fun showRechargeCardActi(context: Context, img: String) {
        val intent = Intent(context, MineRechargeCardActivity::class.java)
        // The card image value goes under "cardImg".
        intent.putExtra("cardImg", img)
        context.startActivity(intent)
    }

    fun showMyToysStoreActivity(context: Context) {
        // Opens the user's own store screen with no extras.
        context.startActivity(Intent(context, MyToysStoreActivity::class.java))
    }

    fun showYiFanDetailActivity(context: Context?, id: Long, redirect: String? = null) {
        val intent = Intent(context, YiFanDetailActivity2::class.java)
        // "redirect" is added only when it is non-null.
        redirect?.let {
            intent.putExtra("redirect", it)
        }
        // The id is sent as a decimal string, for example 42 becomes "42", unlike most ids here,
        // which are narrowed to Int.
        intent.putExtra("JUMP_YIFAN_ID", "${id}")
        context?.startActivity(intent)

        // The detail screen is started first; a logged-out user then also gets the guide login
        // screen, started second, so it opens on top of the detail screen.
        if (!AccountManager.isLogin()) {
            showGuideLoginActivity(context)
        }
    }

    fun showYiFanRelateActivity(context: Context?, relateBox: RelateBox) {
        context?.let { context ->
            val intent = Intent(context, YiFanRelateActivity::class.java)
            // The related box goes under "data", the same key used by showMachineRelateActiviy.
            intent.putExtra("data", relateBox)
            context.startActivity(intent)
        }
    }

    fun showUserToysStoreActivity(context: Context?, mUser: User?) {
        context?.let {
            val intent = Intent(context, UserToysStoreActivity2::class.java)
            // The user may be null and is put under "user" as given.
            intent.putExtra("user", mUser)
            context.startActivity(intent)
        }
    }

    fun showSwitchTwistEggDirectBuyActivity(context: Context, machine: Machine?) {
        // A null machine starts nothing. When is_shop() is true, the direct-buy screen opens;
        // otherwise the gachapon screen opens. Both narrow the id to Int.
        machine?.let {
            if (machine.is_shop()) {
                showDirectBuyActivity(context, machine.id)
            } else {
                showGachaponActivity(context, machine.id)
            }
        }
    }

}
