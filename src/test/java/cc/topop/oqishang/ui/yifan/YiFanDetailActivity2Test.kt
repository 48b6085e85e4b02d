/*
 * Follows a box from the hot list into its detail screen under Robolectric. A WeChat purchase
 * there leaves an unpaid order, a balance purchase of three takes gold, and a one-key sale gives
 * it back. gold and cabinet read user 1's balance and cabinet size from the stub server, so each
 * step is checked by its effect on both.
 */
package cc.topop.oqishang.ui.yifan

import account.AccountManager
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.find
import cc.topop.oqishang.ui.mine.clickText
import cc.topop.oqishang.ui.pop.TipsPop
import cc.topop.oqishang.ui.texts
import cc.topop.oqishang.ui.yifan.ouqi.view.activity.OuQiHotListActivity
import cc.topop.oqishang.ui.yifan.view.NewYiFanBuyResultDialog
import cc.topop.oqishang.ui.yifan.view.activity.YiFanDetailActivity2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YiFanDetailActivity2Test {
    @get:Rule
    val rule = StubServerRule()

    private fun gold() = rule.server.state.byId("users", 1)["gold"].asLong
    private fun cabinet() = rule.server.state.table("cabinet").size()

    /**
     * Popups are added as children of the content frame, so the last child of type T is the newest
     * one.
     */
    private inline fun <reified T : View> YiFanDetailActivity2.pop(): T? =
        findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<T>().lastOrNull() }

    /** Picks the pay option named pay and taps the buy button. */
    private fun YiFanDetailActivity2.buy(pay: String, button: Int) {
        val group = find(R.id.rg_pay_type) as RadioGroup
        // Waits until a radio button with the pay name exists, then checks it before the buy tap.
        rule.await { (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.firstOrNull { it.text == pay } }.isChecked = true
        find(button)!!.performClick()
    }

    @Test
    fun aBoxFromTheHotListIsBoughtWithTheBalanceAndSoldBackInOneKey() {
        AccountManager.login("token-user-1", null)
        val list = Robolectric.buildActivity(OuQiHotListActivity::class.java).setup().get()
        rule.await { list.texts().firstOrNull { it == "星空猫一番赏" } }
        list.clickText("星空猫一番赏")
        val screen = Robolectric.buildActivity(YiFanDetailActivity2::class.java, shadowOf(list).nextStartedActivity).setup().get()
        rule.await { screen.texts().firstOrNull { it == "剩余4张" } }
        // Cabinet size before any purchase, the baseline for later checks.
        val items = cabinet()

        screen.buy("微信支付", R.id.tv_buy_one)
        val order = rule.await { rule.server.state.find("pay_orders", "kind", "yifan") }
        assertEquals("订单${order["trade_no"].asString}未支付", rule.await { screen.pop<TipsPop>() }.findViewById<TextView>(R.id.tvCenterMsg).text.toString())
        screen.pop<TipsPop>()!!.dismiss()
        // The unpaid WeChat order leaves the gold at 128800 and the cabinet as it was.
        assertEquals(listOf(128800L, items.toLong()), listOf(gold(), cabinet().toLong()))

        screen.buy("余额支付", R.id.tv_buy_three)
        val result = rule.await { screen.pop<NewYiFanBuyResultDialog>() }
        // Three tickets at 2900 each take 8700, so 128800 becomes 120100, and three items enter
        // the cabinet.
        assertEquals(listOf(128800L - 3 * 2900, items + 3L), listOf(gold(), cabinet().toLong()))
        // The remaining count drops from 4 to 1.
        rule.await { screen.texts().firstOrNull { it == "剩余1张" } }
        // Sums the worth of the three won items, the gold the sale must give back.
        val worth = result.buyResultRes.result!!.sumOf { it.worth }
        assertEquals("一键变卖", result.findViewById<TextView>(R.id.togoTestWord).text.toString())
        result.findViewById<View>(R.id.ivTogoTest).performClick()
        rule.await { screen.pop<TipsPop>() }.findViewById<View>(R.id.confirmBtnView).performClick()
        rule.await { screen.texts().firstOrNull { it.startsWith("恭喜你卖出了3个扭蛋") } }
        // Selling the three returns their worth to the gold and the cabinet to its starting size.
        assertEquals(listOf(128800L - 3 * 2900 + worth, items.toLong()), listOf(gold(), cabinet().toLong()))
    }
}
