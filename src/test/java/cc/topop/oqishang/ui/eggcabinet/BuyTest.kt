/*
 * Drives the picking screen opened by the cabinet's 变卖 or 下单发货 button, using the StubServer's five
 * seeded cabinet rows. Tests tap rows through rule.row, which waits for each row to be laid out.
 * They then check the check marks, counts and dialogs, and the server's tables after each request.
 * Which rows can be picked depends on the mode: a protected row blocks selling, and a row not yet
 * topped up blocks shipping.
 */
package cc.topop.oqishang.ui.eggcabinet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.awaitTime
import cc.topop.oqishang.ui.buy.view.CommitOrderActivity
import cc.topop.oqishang.ui.widget.SelectCheckView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Selling (变卖) and picking items to ship (发货) from the cabinet, and the picking rules. */
@RunWith(RobolectricTestRunner::class)
class BuyTest {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun setUp() = signIn()

    private fun pick(button: String) = rule.pick(button)

    private fun checked(list: RecyclerView, position: Int) =
        rule.row(list, position).findViewById<SelectCheckView>(R.id.select_check_view).isChecked

    @Test
    fun sellingCheckedItemsPaysThemOut() {
        val (activity, list) = pick("变卖")
        rule.row(list, 0).performClick()
        rule.row(list, 1).performClick()
        activity.findViewById<View>(R.id.tv_commit_button).performClick()
        // The confirm dialog must appear first, and its summary must state 2 selected items paying
        // ￥30.
        assertTrue(rule.await { activity.findText("确认") }.let { activity.texts().any { it.contains("当前选中2个，变卖可得￥30") } })
        rule.click(activity, "确认")
        // The success text appears only after the server has handled the sale.
        rule.await { activity.texts().firstOrNull { it.startsWith("恭喜你卖出了2个扭蛋") } }
        assertNull(rule.cabinetRow(5001))
        assertNull(rule.cabinetRow(5002))
        // The order tests expect 128800 gold less a 1000 postage. Adding 3000, the ￥30 counted in
        // hundredths, to 128800 gives 131800.
        assertEquals(131800, rule.user().get("gold").asLong)
        // Three of the five rows remain once the two sold ones are dropped.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun blockedItemsStayUncheckedAndSelectAllSkipsThem() {
        val (activity, list) = pick("变卖")
        rule.row(list, 2).performClick()
        // Tapping the protected row 2 shows the protected-item notice instead of checking the row.
        rule.await { activity.findText("该商品已保护，请先取消保护再变卖") }
        assertFalse(checked(list, 2))
        rule.click(activity, "确认")
        activity.findViewById<View>(R.id.view_check_mask).performClick()
        // Select all checks only rows 0 and 1 and skips the other three, which matches the count
        // of 2.
        assertEquals(listOf(true, true, false, false, false), (0..4).map { checked(list, it) })
        assertEquals("已选择 2 件玩具", activity.findViewById<TextView>(R.id.tv_already_select).text.toString())
    }

    @Test
    fun anItemToTopUpShowsItsDueBelowThePriceTag() {
        val (_, list) = pick("变卖")
        val row = rule.row(list, 4)
        val due = row.findViewById<TextView>(R.id.tv_filling_pay_go)
        assertEquals("点击补款￥20", due.text.toString())
        // The due label's top is at or below the price's bottom, so the label sits under the price
        // and not beside it.
        assertTrue(due.top >= row.findViewById<View>(R.id.tv_price).bottom)
    }

    @Test
    fun shippingShowsTheFreeShippingProgress() {
        val (activity, list) = pick("下单发货")
        rule.row(list, 3).performClick()
        // Row 3 has not been topped up, so shipping refuses it with a notice.
        rule.await { activity.findText("商品未补款，暂不能下单") }
        rule.click(activity, "确认")
        activity.findViewById<View>(R.id.view_check_mask).performClick()
        assertEquals(listOf(true, true, true, false, false), (0..4).map { checked(list, it) })
        // Three items are picked out of the five needed for free shipping, so the postage text
        // says 2 are still missing.
        assertEquals("当前 : 3/5", activity.findViewById<TextView>(R.id.tv_progress_desc).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tv_postage_desc).text.startsWith("还差2"))
        activity.findViewById<View>(R.id.tv_commit_button).performClick()
        assertEquals(CommitOrderActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun pullToRefreshReloadsTheItemsUncheckedAndTapsWhileItReloadsAreSafe() {
        val (activity, list) = pick("变卖")
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.basebuy_refresh_layout)
        fun reload(during: () -> Unit = {}) {
            // Holding the server state's lock stops the server from answering the page request, so
            // the list stays in Refreshing while during() runs. The lock is released before
            // waiting for the refresh to end, because that wait could not finish otherwise.
            synchronized(rule.server.state) { // the server answers no page until then
                // autoRefresh is retried, with time passing in between, until it returns true.
                rule.awaitTime { refresh.autoRefresh().takeIf { it } }
                rule.awaitTime { refresh.state.takeIf { it == RefreshState.Refreshing } }
                during()
            }
            rule.awaitTime { refresh.state.takeIf { it == RefreshState.None } }
        }
        rule.row(list, 0).performClick()
        reload()
        // A reload drops the earlier check, so nothing is counted and the commit button is
        // disabled.
        assertEquals("已选择 0 件玩具", activity.findViewById<TextView>(R.id.tv_already_select).text.toString())
        assertFalse(activity.findViewById<View>(R.id.tv_commit_button).isEnabled)
        reload { rule.row(list, 1).performClick() }
        // A tap made while the reload was pending must not leave its row checked in the reloaded
        // list.
        assertFalse(checked(list, 1))
    }
}
