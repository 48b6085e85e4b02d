/*
 * Tests the beginner task screen against the stub server, signing in user 1 with no user object
 * before each test. One test buys a task through a pay option and checks the order the server
 * recorded as unpaid. The other seeds a paid deposit order, after which the screen claims the
 * task's reward on load and the server marks it received.
 */
package cc.topop.oqishang.ui.noob.view

import android.widget.TextView
import account.AccountManager
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.texts
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OqsNoobMainActivityTest {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun signIn() = AccountManager.login("token-user-1", null)

    @Test
    fun buyingATaskGoesToTheBillingServiceWhichAnswersUnpaid() {
        val activity = Robolectric.buildActivity(OqsNoobMainActivity::class.java).setup().get()
        // The buy button lives in a list item that is bound only after the tasks load, so it is
        // looked up until found.
        val buy = rule.await { activity.mBinding().rcyNoobGift.findViewById<TextView>(R.id.btn_buy_noob) }
        assertEquals("去购买", buy.text)
        buy.performClick()
        rule.await { activity.texts().firstOrNull { it == "支付宝支付" } }
        // findViewsWithText collects the views in this window whose text matches. The first one is
        // tapped.
        val option = ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, "支付宝支付", android.view.View.FIND_VIEWS_WITH_TEXT) }
        option.first().performClick()
        val message = rule.await { ShadowToast.getTextOfLatestToast()?.toString() }
        // The tap creates a deposit order on the server. Its trade_no appears in the unpaid
        // message and its amount must be 600.
        val order = rule.server.state.find("pay_orders", "kind", "deposit")
        assertEquals("订单${order.get("trade_no").asString}未支付", message)
        assertEquals(600L, order.get("amount").asLong)
    }

    @Test
    fun aDoneTaskIsClaimedAndItsPrizesShown() {
        // A paid deposit order of 600 for user 1 counts as the finished task.
        rule.server.state.insert("pay_orders", JsonObject().apply {
            addProperty("trade_no", "T1"); addProperty("user_id", 1); addProperty("kind", "deposit")
            addProperty("ref_id", 0); addProperty("channel", "wx"); addProperty("paid", true); addProperty("amount", 600)
        })
        val activity = Robolectric.buildActivity(OqsNoobMainActivity::class.java).setup().get()
        // The screen reports the granted reward by itself after loading, with no tap needed.
        val shown = rule.await { activity.texts().firstOrNull { it.startsWith("首充6元奖励已发放") } }
        assertTrue(shown.contains("满30减5券 ×1"))
        assertTrue(rule.server.state.find("noob_users", "user_id", 1).get("received").asBoolean)
    }
}
