/*
 * Calls the web screen's JavaScript bridge straight from the test as a page script would. It
 * checks that an H5 pay request creates an order on the stub server and that the toast reports
 * that order as unpaid.
 */
package cc.topop.oqishang.ui.web

import android.content.Intent
import account.AccountManager
import cc.topop.oqishang.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonWebAcitvityTest {
    @get:Rule
    val rule = StubServerRule()

    @Test
    fun anH5PayRequestMakesAnOrderThatTheBillingServiceLeavesUnpaid() {
        AccountManager.login("token-user-1", null)
        // about:blank loads no page, so only the bridge is exercised.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebAcitvity::class.java).putExtra("url", "about:blank")
        val activity = Robolectric.buildActivity(CommonWebAcitvity::class.java, intent).setup().get()
        // Robolectric's shadow WebView returns the object added as JavaScript interface oqsApp, so
        // its method is called without any JavaScript.
        val bridge = shadowOf(activity.mBinding().webView).getJavascriptInterface("oqsApp") as CommonWebAcitvity.H5Bridge
        bridge.directPay("/v1/openPlatform/pay", """{"provider":"alipay","amount":990}""", null)
        val message = rule.await { ShadowToast.getTextOfLatestToast()?.toString() }
        val order = rule.server.state.find("pay_orders", "kind", "h5")
        // The toast names the trade_no of the stored h5 order, so order and message are checked
        // together.
        assertEquals("订单${order.get("trade_no").asString}未支付", message)
        // The amount of 990 in the JSON body is stored on the order.
        assertEquals(990L, order.get("amount").asLong)
    }
}
