/*
 * Pays the balance of pre-sale item 5004 through its 补款 screen against the stub server, with one
 * unused coupon seeded for user 1 in setUp. The shared path opens the cabinet, taps the item and
 * its pay button, then waits for the discounted total. Each test then checks the coupon choice,
 * the agreement gate, balance payment or a third-party channel through server rows. Money is kept
 * in hundredths, so gold and coupon values are 100 times the yuan shown.
 */
package cc.topop.oqishang.ui.eggcabinet

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Paying the rest of a pre-sale item (补款), reached from its detail in the cabinet. */
@RunWith(RobolectricTestRunner::class)
class SupplementMoneyTest {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun setUp() {
        signIn()
        // Threshold 1000 and deduct 300 are ￥10 and ￥3, so the ￥20 due qualifies and drops to ￥17.
        rule.server.state.insert("coupons", JsonObject().apply {
            addProperty("user_id", 1); addProperty("name", "满 10 减 3"); addProperty("threshold", 1000); addProperty("deduct", 300)
            addProperty("used", false)
        })
    }

    /** The 补款 screen of item 5004 (price 50, paid 30, due 20 yuan), with its settlement shown. */
    private fun supplement(): Activity {
        val cabinet = launch(CabinetActivity::class.java)
        // The row at adapter position 1 is item 5004.
        rule.row(cabinet.findViewById<RecyclerView>(R.id.cabinetRecycle), 1).performClick()
        rule.click(cabinet, "立即补款")
        val activity = launchNext()
        // ¥17 shows only once the coupon is applied, so waiting on it means the settlement has
        // loaded.
        rule.await { activity.findText("¥17") }
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun payingTheBalanceWithACouponAfterTheAgreement() {
        val activity = supplement()
        assertEquals(listOf("￥50", "￥30", "￥20", "满 10 减 3"), listOf(R.id.tv_should_pay, R.id.tv_order_pay, R.id.tv_need_filling_pay, R.id.tv_select_coupon).map { text(activity, it) })
        activity.findViewById<View>(R.id.oqs_button_view).performClick()
        // Paying is refused with a toast until agree_view is ticked.
        assertEquals("请阅读并勾选底部协议", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.agree_view).performClick()
        activity.findViewById<View>(R.id.oqs_button_view).performClick()
        // The item's state 4, as asserted in payChannelLeavesTheItemUnpaid, becomes 0 once paid.
        rule.await { rule.cabinetRow(5004)!!.get("state").asInt.takeIf { it == 0 } }
        // 1700 in hundredths is the ￥17 left after the coupon.
        assertEquals(128800 - 1700, rule.user().get("gold").asLong)
        assertTrue(rule.server.state.find("coupons", "name", "满 10 减 3").get("used").asBoolean)
    }

    @Test
    fun couponIsChosenOnTheCouponScreen() {
        val activity = supplement()
        rule.click(activity, "优惠券")
        val coupons = launchNext()
        rule.click(coupons, "不使用优惠券")
        // Dropping the coupon brings the total back to the full ¥20.
        rule.await { activity.findText("¥20") }
        assertEquals("不使用优惠券", text(activity, R.id.tv_select_coupon))
    }

    @Test
    fun payChannelLeavesTheItemUnpaid() {
        val activity = supplement()
        activity.findViewById<View>(R.id.agree_view).performClick()
        rule.click(activity, "支付宝支付")
        activity.findViewById<View>(R.id.oqs_button_view).performClick()
        val message = rule.await { ShadowToast.getTextOfLatestToast()?.toString() }
        // The channel adds a pay_orders row of kind "complete", and the toast reports its trade_no
        // as unpaid.
        assertEquals("订单${rule.server.state.find("pay_orders", "kind", "complete").get("trade_no").asString}未支付", message)
        // The item stays in state 4 and gold is untouched.
        assertEquals(4, rule.cabinetRow(5004)!!.get("state").asInt)
        assertEquals(128800, rule.user().get("gold").asLong)
    }
}
