/*
 * Buys from machine 102 on the direct-buy screen reached through DIntent, with user 1 signed in
 * and paying from the balance. The test raises the quantity once, buys, and checks gold, the
 * cabinet count and the stock shown. It then lowers the server's gold and expects the next buy to
 * be refused with no charge.
 */
package cc.topop.oqishang.ui.machinebuy

import account.AccountManager
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.ui.find
import cc.topop.oqishang.ui.machinebuy.view.MachineBuyActivity2
import cc.topop.oqishang.ui.pop.TipsPop
import cc.topop.oqishang.ui.texts
import cc.topop.oqishang.ui.yifan.view.NewYiFanBuyResultDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MachineBuyActivity2Test {
    @get:Rule
    val rule = StubServerRule()

    private fun gold() = rule.server.state.byId("users", 1)["gold"].asLong

    @Test
    fun aQuantityIsBoughtWithTheBalanceAndTooLittleBalanceIsRefused() {
        AccountManager.login("token-user-1", null)
        val app = RuntimeEnvironment.getApplication()
        DIntent.showDirectBuyActivity(app, 102)
        // The screen is built from the intent Robolectric recorded when DIntent started it.
        val screen = Robolectric.buildActivity(MachineBuyActivity2::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The price and stock line, with its two spaces, must match exactly.
        rule.await { screen.texts().firstOrNull { it == "￥39  库存8" } }
        val group = screen.find(R.id.rg_pay_type) as RadioGroup
        // Picks the balance option in rg_pay_type by its text.
        rule.await { (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.firstOrNull { it.text == "余额支付" } }.isChecked = true
        // One tap on tv_add raises the quantity to 2, as the charge below shows.
        screen.find(R.id.tv_add)!!.performClick()
        // Counted before buying so the two new rows can be checked.
        val items = rule.server.state.table("cabinet").size()

        screen.find(R.id.tv_buy)!!.performClick()
        val content = screen.findViewById<ViewGroup>(android.R.id.content)
        rule.await { (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<NewYiFanBuyResultDialog>().firstOrNull() }.dismiss()
        // Two at 3900 each take 7800 from gold and add two cabinet rows.
        assertEquals(listOf(128800L - 2 * 3900, items + 2L), listOf(gold(), rule.server.state.table("cabinet").size().toLong()))
        // Stock drops from 8 to 6.
        rule.await { screen.texts().firstOrNull { it == "￥39  库存6" } }

        // Gold of 3900 covers a single unit only, so the buy is refused.
        rule.server.state.byId("users", 1).addProperty("gold", 3900)
        screen.find(R.id.tv_buy)!!.performClick()
        val tip = rule.await { (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<TipsPop>().firstOrNull() }
        assertEquals("余额不足，请先充值", tip.findViewById<TextView>(R.id.tvCenterMsg).text.toString())
        // The refusal leaves gold unchanged.
        assertEquals(3900L, gold())
    }
}
