/*
 * Tests PayViewModel on a CommonWebAcitvity built in setUp, with user 1 signed in and the stub
 * server answering pay requests. Balance purchases are charged at the server, while the Alipay,
 * WeChat and UnionPay types each create their own pay_orders row and end in an unpaid message on
 * buyFaileRes. An UnaliPay recharge asks for its order result only after the host page has been
 * left and resumed. The last test runs UnionAliPayCoroutine directly to check that a paid order
 * reaches its callback once across several resumes.
 */
package cc.topop.oqishang.ui.main.model

import account.AccountManager
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.local.enumtype.PayType
import cc.topop.oqishang.ui.web.CommonWebAcitvity
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import cc.topop.oqishang.bean.responsebean.UnaliPayOrderResponse
import cc.topop.oqishang.common.utils.Constants
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayViewModelTest {
    @get:Rule
    val rule = StubServerRule()

    private lateinit var model: PayViewModel
    private lateinit var page: ActivityController<CommonWebAcitvity>

    private fun gold() = rule.server.state.byId("users", 1).get("gold").asLong

    @Before
    fun setUp() {
        AccountManager.login("token-user-1", null)
        page = Robolectric.buildActivity(CommonWebAcitvity::class.java).setup()
        // The model is built on the live page, whose lifecycle the tests then drive through the
        // controller.
        model = PayViewModel(page.get())
    }

    @Test
    fun theBalancePaysAtTheServer() {
        model.toBuyGacha(101, 3, null, PayType.Balance)
        // Buying 3 from machine 101 gives three results and costs 3 × 1500 = 4500.
        assertEquals(3, rule.await { model.yifanBuyRes.value }.result!!.size)
        assertEquals(128800L - 3 * 1500, gold())
    }

    @Test
    fun everyThirdPartyTypeAsksForItsOwnOrderAndAnswersUnpaid() {
        for (type in listOf(PayType.Alibaba, PayType.Wechat, PayType.UnionPay)) {
            // Cleared each round so the wait below only sees the message of this round's order.
            model.buyFaileRes.value = null
            model.toBuyGacha(101, 1, null, type)
            val message = rule.await { model.buyFaileRes.value }
            val orders = rule.server.state.table("pay_orders")
            // last is the order this round created.
            assertEquals("订单${orders.last().asJsonObject.get("trade_no").asString}未支付", message)
        }
        // Three types, three orders.
        assertEquals(3, rule.server.state.table("pay_orders").size())
        assertEquals(128800L, gold())
        assertEquals(null, model.yifanBuyRes.value)
    }

    @Test
    fun unionAlipayAsksForTheResultOnlyOnceThePageIsLeftAndResumed() {
        model.toRecharge(600, PayType.UnaliPay)
        val order = rule.await { rule.server.state.find("pay_orders", "channel", "unalipay") }
        // A second of main-looper time passes with no result toast while the page stays in front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(ShadowToast.getTextOfLatestToast())
        // Leaving the page alone asks nothing either.
        page.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        page.restart().start().resume()
        // Only after restart and resume does the unpaid message for this order show.
        assertEquals("订单${order.get("trade_no").asString}未支付", rule.await { ShadowToast.getTextOfLatestToast()?.toString() })
        assertEquals(128800L, gold())
    }

    @Test
    fun aServerErrorReachesTheFailure() {
        // Machine 999 is unknown to the server, and its error text reaches buyFaileRes.
        model.toBuyGacha(999, 1, null, PayType.Balance)
        assertEquals("蛋机不存在", rule.await { model.buyFaileRes.value })
    }

    @Test
    fun aPaidUnionAlipayOrderIsHandedOnOnceHoweverOftenThePageResumes() {
        // Seeds order T1 as already paid for user 1.
        rule.server.state.insert("pay_orders", JsonObject().apply { addProperty("trade_no", "T1"); addProperty("user_id", 1); addProperty("paid", true) })
        val order = Constants.GLOBAL_GSON.fromJson("{\"trade_no\":\"T1\"}", UnaliPayOrderResponse::class.java)
        val handed = AtomicInteger()
        // Runs in the page's lifecycleScope; the callback counts each time the paid order is
        // handed on.
        page.get().lifecycleScope.launch { UnionAliPayCoroutine(page.get(), model, order) { handed.incrementAndGet() } }
        rule.await { handed.get().takeIf { it == 1 } }
        // Two full leave-and-return cycles, each a chance for the coroutine to hand the order on
        // again.
        repeat(2) { page.pause().stop().restart().start().resume() }
        // Wall-clock bound for the wait below, not looper time.
        val until = System.currentTimeMillis() + 2000
        // Ends early if a second hand-over happens, otherwise after two seconds.
        rule.await { (handed.get() > 1 || System.currentTimeMillis() > until).takeIf { it } }
        assertEquals(1, handed.get())
    }
}
