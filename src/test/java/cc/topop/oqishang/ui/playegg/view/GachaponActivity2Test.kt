/*
 * Plays gacha machine 101 against the stub server. open fixes the frame delay, builds
 * GachaponActivity2 with EGG_ID 101, waits for its products and calls showWindow. playOnce taps
 * the single-play button, checks a pay option in GachaBuyPop and confirms. Outcomes are checked in
 * the users, cabinet and pay_orders tables and on screen, using rule.awaitTime for steps that come
 * after a play.
 */
package cc.topop.oqishang.ui.playegg.view

import android.content.Intent
import account.AccountManager
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.awaitTime
import cc.topop.oqishang.ui.find
import cc.topop.oqishang.ui.login.view.GuideLoginActivity
import cc.topop.oqishang.ui.mine.wallet.ConsumeDetailActivity
import cc.topop.oqishang.ui.showWindow
import cc.topop.oqishang.ui.texts
import android.widget.RadioButton
import android.widget.RadioGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GachaponActivity2Test {
    @get:Rule
    val rule = StubServerRule()

    private fun open(): GachaponActivity2 {
        // A fixed 16 ms frame delay makes choreographer-driven animations advance as the looper
        // runs.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val intent = Intent(RuntimeEnvironment.getApplication(), GachaponActivity2::class.java).putExtra("EGG_ID", 101)
        val activity = Robolectric.buildActivity(GachaponActivity2::class.java, intent).setup().get()
        rule.await { activity.getProducts() }
        activity.showWindow()
        return activity
    }

    /** Plays once through GachaBuyPop, paying with the option named payName. */
    private fun GachaponActivity2.playOnce(payName: String) {
        find(R.id.gachaBtnOne)!!.performClick()
        // The pay options are radio buttons inside rg_pay_type. The one whose text equals payName
        // is checked before confirming.
        val options = rule.await { find(R.id.rg_pay_type) as RadioGroup? }
        rule.await { (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.firstOrNull { it.text == payName } }.isChecked = true
        find(R.id.tv_buy_confirm)!!.performClick()
    }

    @Test
    fun playOnceWithTheBalanceDrawsIntoTheCabinetShowsTheResultAndTopsTheWalletLog() {
        AccountManager.login("token-user-1", null)
        val activity = open()
        val items = rule.server.state.table("cabinet").size()
        activity.playOnce("余额支付")
        rule.awaitTime { activity.find(R.id.buyResultContent) }
        // Paying from the balance lowers user 1's gold from 128800 by exactly 1500.
        assertEquals(128800L - 1500, rule.server.state.byId("users", 1).get("gold").asLong)
        assertEquals(items + 1, rule.server.state.table("cabinet").size())
        val log = Robolectric.buildActivity(ConsumeDetailActivity::class.java).setup().get()
        val rows = rule.await { log.texts().filter { it == "星空猫咪扭蛋" || it == "充值" }.takeIf { it.isNotEmpty() } }
        // The new play record comes first, above the seeded play record and the recharge.
        assertEquals(listOf("星空猫咪扭蛋", "星空猫咪扭蛋", "充值"), rows)
    }

    @Test
    fun aThirdPartyPayTypeAnswersUnpaidAndTheScreenSaysSo() {
        AccountManager.login("token-user-1", null)
        val activity = open()
        val items = rule.server.state.table("cabinet").size()
        activity.playOnce("微信支付")
        // A third-party option only creates a machine order, whose trade_no is then shown as
        // unpaid.
        val order = rule.awaitTime { rule.server.state.find("pay_orders", "kind", "machine") }
        rule.awaitTime { activity.texts().firstOrNull { it == "订单${order.get("trade_no").asString}未支付" } }
        // An unpaid play charges no gold, hides the play animation and adds nothing to the
        // cabinet.
        assertEquals(128800L, rule.server.state.byId("users", 1).get("gold").asLong)
        assertEquals(android.view.View.GONE, activity.mBinding().gachaAnimLayout.visibility)
        assertEquals(items, rule.server.state.table("cabinet").size())
    }

    @Test
    fun playingAsksToSignInFirst() {
        // Signed out, the play button starts the login guide instead of the buy pop-up.
        open().find(R.id.gachaBtnOne)!!.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GuideLoginActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aMachineNotOpenYetCannotBePlayed() {
        AccountManager.login("token-user-1", null)
        // The opening time is set one hour ahead in epoch seconds, so the machine is not open yet.
        rule.server.state.byId("machines", 101).addProperty("open_time", System.currentTimeMillis() / 1000 + 3600)
        val activity = open()
        activity.find(R.id.gachaBtnOne)!!.performClick()
        assertTrue(rule.await { activity.texts().firstOrNull { it.startsWith("蛋机尚未开放购买") } }.contains("开放时间"))
        // The refusal comes before the buy pop-up, so its confirm button never exists.
        assertEquals(null, activity.find(R.id.tv_buy_confirm))
    }
}
