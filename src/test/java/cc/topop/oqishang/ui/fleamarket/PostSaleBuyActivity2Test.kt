/*
 * Tests the flea-market buy screen for machine 101 and product 1002, which lists sellers' deals
 * from the stub server, with user 1 signed in by token before each test. open builds the activity
 * from a FleaMarketBuyRequest; goBuy presses the buy button in the first seller row, and buy then
 * picks a pay option in the FleaBuyPop that opens. Pops and dialogs are found as direct children
 * of the content view, and results are checked in server tables such as users, cabinet,
 * flea_deals, flea_trades and pay_orders. One test calls GlobalUtils.checkBuyFleaMarket directly;
 * others edit server rows or settings before opening.
 */
package cc.topop.oqishang.ui.fleamarket

import account.AccountManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.requestbean.FleaMarketBuyRequest
import cc.topop.oqishang.bean.responsebean.FleaMarketPreCheckRes
import cc.topop.oqishang.bean.responsebean.FleamarketConfigRes
import cc.topop.oqishang.bean.responsebean.FleamarketConfigRes.PriceLimit
import cc.topop.oqishang.bean.responsebean.User
import cc.topop.oqishang.common.utils.GlobalUtils
import cc.topop.oqishang.ui.fleamarket.view.PostSaleBuyActivity2
import cc.topop.oqishang.ui.fleamarket.view.UserToysStoreActivity2
import cc.topop.oqishang.ui.pop.FleaBuyPop
import cc.topop.oqishang.ui.widget.YifanImageWatcherDialog
import cc.topop.oqishang.ui.pop.TipsPop
import cc.topop.oqishang.ui.yifan.view.NewYiFanBuyResultDialog
import cc.topop.oqishang.ui.awaitTime
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostSaleBuyActivity2Test {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun signIn() = AccountManager.login("token-user-1", null)

    private fun open(): PostSaleBuyActivity2 = Robolectric.buildActivity(
        PostSaleBuyActivity2::class.java, Intent().putExtra("data", FleaMarketBuyRequest(101, 1, 1002))
    ).setup().get()

    /**
     * Returns the last child of type T, so with several of one type the most recently added is
     * used; null when none is shown.
     */
    private inline fun <reified T : View> PostSaleBuyActivity2.pop(): T? =
        findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<T>().lastOrNull() }

    private fun PostSaleBuyActivity2.goBuy() {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolls to position 1 on every poll, since its holder exists only once that row is laid
        // out.
        rule.await { list.scrollToPosition(1); list.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.oqs_common_btn_go_buy).performClick()
    }

    /** Buys the first seller's deal with the pay option named pay. */
    private fun PostSaleBuyActivity2.buy(pay: String) {
        goBuy()
        val pop = rule.await { pop<FleaBuyPop>() }
        // The pay options are the TextView children of ll_flea_buy, matched by their exact text.
        rule.await { (0 until (pop.findViewById<ViewGroup>(R.id.ll_flea_buy)).childCount).map { pop.findViewById<ViewGroup>(R.id.ll_flea_buy).getChildAt(it) }
            .firstOrNull { (it as? TextView)?.text == pay } }.performClick()
    }

    @Test
    fun sellerOpensTheirStore() {
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        rule.await { list.scrollToPosition(1); list.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.tv_user_name).performClick()
        // Clicking the seller's name starts the store screen with the seller passed as a
        // Serializable user extra.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(UserToysStoreActivity2::class.java.name, next.component?.className)
        assertEquals("扭蛋达人", (next.getSerializableExtra("user") as User).nickname)
    }

    /**
     * Reads user 1's gold straight from the server table.
     */
    private fun gold() = rule.server.state.byId("users", 1)["gold"].asLong

    @Test
    fun dealBoughtWithTheBalanceMovesToTheCabinet() {
        val screen = open()
        // ifEmpty turns a blank title into null, so the wait lasts until the deal has loaded.
        rule.await { screen.findViewById<TextView>(R.id.tv_head_title).text.toString().ifEmpty { null } }
        screen.findViewById<View>(R.id.like_layout).performClick()
        // takeIf waits for the like count to reach 1 after the tap.
        rule.await { screen.findViewById<TextView>(R.id.tv_like_count).text.toString().takeIf { it == "1" } }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.iv_content).performClick()
        // The image viewer is dismissed so it does not sit over the buy pop.
        rule.await { screen.pop<YifanImageWatcherDialog>() }.dismiss()
        screen.buy("余额支付")
        // Waits until exactly one trade row exists.
        rule.await { rule.server.state.table("flea_trades").takeIf { it.size() == 1 } }
        // The deal costs 1800, so gold goes from 128800 to 127000.
        assertEquals(128800L - 1800, gold())
        val item = rule.server.state.table("cabinet").last().asJsonObject
        assertEquals(listOf(1L, 1002L), listOf(item["user_id"].asLong, item["product_id"].asLong))
        // Deal 7001 is taken off sale and its item goes to user 1's cabinet.
        assertFalse(rule.server.state.byId("flea_deals", 7001)["on_sales"].asBoolean)
        rule.await { screen.pop<NewYiFanBuyResultDialog>() }.dismiss()
        // With no deal left on sale, the price area reads "暂无在售".
        rule.await { screen.findViewById<TextView>(R.id.tv_product_price).text.toString().takeIf { it == "暂无在售" } }
    }

    @Test
    fun payChannelLeavesTheDealUnpaid() {
        val screen = open()
        screen.buy("支付宝支付")
        // The pay channel shows the unpaid message in a TipsPop and adds a pay_orders row of kind
        // "flea".
        val message = rule.await { screen.pop<TipsPop>() }.findViewById<TextView>(R.id.tvCenterMsg).text.toString()
        assertEquals("订单${rule.server.state.find("pay_orders", "kind", "flea").get("trade_no").asString}未支付", message)
        assertEquals(128800L, gold())
        // Gold and the deal's on-sale flag stay as they were.
        assertTrue(rule.server.state.byId("flea_deals", 7001)["on_sales"].asBoolean)
    }

    @Test
    fun buyLimitsOfTheUsersLevelStopTheBuy() {
        val screen = open()
        // Sets the local user to id 1 at level 3 for the checks below.
        AccountManager.setUser(User(id = 1, level = 3))
        var bought = 0L
        // Runs the check with the figures 2000 and 1500, the callback storing what it is passed in
        // bought. Returns the text of any TipsPop it opened, dismissing that pop so the next call
        // starts clean, or null when none opened.
        fun check(config: FleamarketConfigRes): String? {
            GlobalUtils.checkBuyFleaMarket(screen, FleaMarketPreCheckRes(), config, 2000, 1500) { bought = it }
            return screen.pop<TipsPop>()?.apply { dismiss() }?.findViewById<TextView>(R.id.tvCenterMsg)?.text?.toString()
        }
        val limit = listOf(PriceLimit(0, 5, 10000, 5000))
        assertTrue(check(FleamarketConfigRes(is_blacklist = true))!!.startsWith("系统检测到您的操作存在风险"))
        // Limits show in yuan: a total of 10000 reads ￥100, and 9000 already spent plus 2000 goes
        // over it.
        assertTrue(check(FleamarketConfigRes(is_whitelist = true, total_cost = 9000, price_limit = limit))!!.startsWith("您当前等级购买寄售商品累计金额不可超过￥100"))
        // A single-price cap of 1000 reads ￥10, below the 2000 asked.
        assertTrue(check(FleamarketConfigRes(is_whitelist = true, price_limit = listOf(PriceLimit(0, 5, 10000, 1000))))!!.startsWith("您当前等级购买寄售商品最高单价不可超过￥10"))
        // None of the three refusals calls back.
        assertEquals(0L, bought)
        // The blacklist flag does not stop a whitelisted user here, and the figures pass: 2000 is
        // under the 5000 cap and 0 + 2000 is under 10000, so no pop opens and 2000 reaches the
        // callback.
        assertEquals(null, check(FleamarketConfigRes(is_blacklist = true, is_whitelist = true, price_limit = limit)))
        assertEquals(2000L, bought)
    }

    @Test
    fun popupOfAPreSaleDealShowsItsStateExpiryAndFreeShipping() {
        // A cabinet row of user 2 with origin_state 2 is linked to deal 7001, giving the case the
        // pop labels "欧气赏预售".
        val item = rule.server.state.insert("cabinet", JsonObject().apply { addProperty("user_id", 2); addProperty("origin_state", 2) })
        rule.server.state.byId("flea_deals", 7001).apply {
            add("cabinet_id", item["id"])
            // created_at in seconds: now less 4 days plus 5 h 30 min; the extra half hour keeps
            // the shown "3天5小时" clear of an hour boundary while the test runs.
            addProperty("created_at", System.currentTimeMillis() / 1000 - 4 * 86400 + 5 * 3600 + 1800)
        }
        val screen = open()
        screen.goBuy()
        val pop = rule.await { screen.pop<FleaBuyPop>() }
        assertTrue(pop.findViewById<View>(R.id.tv_state).isShown)
        assertEquals("欧气赏预售", pop.findViewById<TextView>(R.id.tv_state).text)
        assertEquals("3天5小时", pop.findViewById<TextView>(R.id.tv_time).text)
        assertEquals(5, pop.findViewById<ViewGroup>(R.id.gacha_cat_paw_view).childCount)
    }

    @Test
    fun blacklistedBuyerIsStoppedByTheAppsRiskPopup() {
        // Adds user 1 to the server's flea blacklist before the screen loads its config.
        rule.server.state.setting("flea_config").getAsJsonArray("blacklist").add(1)
        val screen = open()
        // Waits for fleaConfig so the buy check runs with the loaded blacklist.
        rule.await { screen.fleaConfig }
        screen.goBuy()
        val msg = rule.await { screen.pop<TipsPop>() }.findViewById<TextView>(R.id.tvCenterMsg).text.toString()
        assertTrue(msg, msg.startsWith("系统检测到您的操作存在风险"))
    }

    @Test
    fun loadingMoreSellersCanGoOnPastASecondPage() {
        // Adds 14 more on-sale deals by seller 2 for the same machine and product, priced 1900 to
        // 1913.
        repeat(14) { i -> rule.server.state.insert("flea_deals", JsonObject().apply {
            addProperty("seller_id", 2); addProperty("machine_id", 101); addProperty("product_id", 1002)
            addProperty("source_type", 1); addProperty("price", 1900 + i); addProperty("on_sales", true)
        }) }
        val screen = open()
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout)
        // The first page shows 10 rows; one load more brings the list to 15.
        rule.await { screen.adapter.data.size.takeIf { it == 10 } }
        rule.awaitTime { refresh.autoLoadMore().takeIf { it } }
        rule.await { screen.adapter.data.size.takeIf { it == 15 } }
        // A further load more must still start, so paging goes on past the second page.
        rule.awaitTime { refresh.autoLoadMore().takeIf { it } }
    }
}
