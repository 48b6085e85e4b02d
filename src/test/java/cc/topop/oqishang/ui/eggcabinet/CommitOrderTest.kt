/*
 * Tests the order screen for shipping two cabinet items. setUp reaches it by picking rows 1 and 2
 * on the shipping picker and pressing commit. Each test launches the order screen and waits for
 * the seeded address, which signals that the preview answer arrived. It then picks a payment
 * method or an address and submits through the confirm dialog. Results are checked on the server:
 * free-shipping coupon 302, the cabinet rows, the user's gold, and the order and pay-order tables.
 */
package cc.topop.oqishang.ui.eggcabinet

import android.app.Activity
import android.view.View
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.buy.view.CommitOrderActivity
import cc.topop.oqishang.ui.mine.order.view.MineOrderActivity
import cc.topop.oqishang.ui.recharge.view.RechargeActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Shipping (发货): the order screen with address, postage and how the postage is paid. */
@RunWith(RobolectricTestRunner::class)
class CommitOrderTest {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun setUp() {
        signIn()
        val (activity, list) = rule.pick("下单发货")
        rule.row(list, 1).performClick()
        rule.row(list, 2).performClick()
        // Commit only starts CommitOrderActivity. The tests launch it themselves, and the first
        // test checks that it was the screen started.
        activity.findViewById<View>(R.id.tv_commit_button).performClick()
    }

    /** The order screen for 5002 and 5001 (postage 10 yuan: 2 of 5 paws), once previewed. */
    private fun order(): Activity {
        val activity = launch(CommitOrderActivity::class.java)
        // The seeded address name shows once the preview answer has been bound.
        rule.await { activity.findText("张三") }
        return activity
    }

    private fun submit(activity: Activity) {
        activity.findViewById<View>(R.id.tv_commit_button).performClick()
        rule.click(activity, "确认")
    }

    private fun coupon(): JsonObject = rule.server.state.byId("coupons", 302)

    @Test
    fun shippingWithTheFreeShippingCoupon() {
        assertEquals(CommitOrderActivity::class.java.name, nextStarted()?.component?.className)
        val activity = order()
        // Reads the postage text until it is non-empty. With coupon 302 unused, the postage is 0.
        assertEquals("已使用包邮券，运费0元", rule.await { activity.findViewById<TextView>(R.id.tv_postage_show).text.toString().ifEmpty { null } })
        submit(activity)
        rule.await { activity.texts().firstOrNull { it.startsWith("您已成功下单，订单号：1") } }
        assertTrue(coupon().get("used").asBoolean)
        // The coupon is now marked used, and the shipped item has left the cabinet table.
        assertEquals(null, rule.cabinetRow(5001))
        rule.click(activity, "查看订单")
        assertEquals(MineOrderActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun postageIsRechargedOrPaidByAChannelOrFromTheBalance() {
        rule.user().addProperty("gold", 0)
        var activity = order()
        rule.click(activity, "余额支付")
        // With 0 gold, the balance cannot pay the postage, so the second confirm leads to the
        // recharge screen.
        submit(activity)
        rule.click(activity, "确认")
        assertEquals(RechargeActivity::class.java.name, nextStarted()?.component?.className)

        activity = order()
        rule.click(activity, "支付宝支付")
        submit(activity)
        // Paying by channel only records a deposit pay order. No order is created, and the items
        // stay in the cabinet.
        rule.await { rule.server.state.find("pay_orders", "kind", "deposit") }
        assertEquals(0, rule.server.state.table("orders").size())
        assertNotNull(rule.cabinetRow(5001))

        rule.user().addProperty("gold", 128800)
        activity = order()
        rule.click(activity, "余额支付")
        submit(activity)
        rule.await { activity.findText("查看订单") }
        // 128800 less 1000 gives 127800: the 10-yuan postage counted in hundredths. The coupon
        // stays unused on this path.
        assertEquals(127800, rule.user().get("gold").asLong)
        assertFalse(coupon().get("used").asBoolean)
    }

    @Test
    fun choosingAnotherAddressPreviewsAgain() {
        val other = JsonObject().apply {
            addProperty("user_id", 1); addProperty("user_name", "李四"); addProperty("user_tel", "13900000000")
            addProperty("province", "北京市"); addProperty("city", "北京市"); addProperty("district", "朝阳区"); addProperty("detail", "建国路 1 号")
        }
        // A second address for user 1 is added so the address list has another entry to pick.
        rule.server.state.insert("addresses", other)
        val activity = order()
        rule.click(activity, "张三")
        val addresses = launchNext()
        // Rows in the address list show the name and phone separated by two spaces.
        rule.click(addresses, "李四  13900000000")
        // Picking the address returns to the order screen, which previews again and shows the new
        // name.
        rule.await { activity.findText("李四") }
    }

    @Test
    fun anAddressPreviewWithNoUsableCouponPaysThePostage() {
        val activity = order()
        // The coupon is marked used after the first preview, so only the new preview, triggered by
        // picking the address again, sees the change.
        coupon().addProperty("used", true)
        rule.click(activity, "张三")
        rule.click(launchNext(), "张三  13800000001")
        rule.await { activity.findText("剩余包邮券0张") }
        submit(activity)
        rule.await { activity.findText("查看订单") }
        // Without a usable coupon, the postage comes out of the balance: the seeded gold drops by
        // 1000 to 127800.
        assertEquals(127800, rule.user().get("gold").asLong)
    }
}
