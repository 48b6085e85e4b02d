/*
 * Tests the cabinet grid both as CabinetActivity and as a tab of the main screen, against the
 * StubServer's seeded five-item cabinet. Each test first changes server rows or settings, then
 * launches the screen and waits for rows through rule.row or for texts to appear. It then checks
 * the screen and the server tables after each tap. The open helper waits for row 4, so all five
 * items are laid out before a test inspects them.
 */
package cc.topop.oqishang.ui.eggcabinet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.awaitTime
import cc.topop.oqishang.ui.buy.view.PlaceOrderActivity
import cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.oqishang.ui.fleamarket.view.SellPublishActivity
import cc.topop.oqishang.ui.main.view.MainActivity
import cc.topop.oqishang.ui.mine.setting.view.SettingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cabinet screen (tab or CabinetActivity): the item grid, its protect lock and item detail. */
@RunWith(RobolectricTestRunner::class)
class CabinetTest {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun setUp() = signIn()

    private fun open(): Pair<CabinetActivity, RecyclerView> {
        val activity = launch(CabinetActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.cabinetRecycle)
        rule.row(list, 4)
        return activity to list
    }

    @Test
    fun gridShowsTheItemsAndTheLockIsSaved() {
        // Setting item 5001 to expire 86400 seconds, one day, from now in epoch seconds makes the
        // past-due tip show.
        rule.cabinetRow(5001)!!.addProperty("expires", System.currentTimeMillis() / 1000 + 86400)
        val (activity, list) = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_cabinet_past_due_tip).visibility)
        // The title carries the count of 5. The grid shows the presale, top-up and price labels,
        // and both bottom buttons are present.
        assertTrue(activity.texts().containsAll(listOf("玩具柜 (5)", "欧气赏预售", "点击补款￥20", "￥39", "变卖", "下单发货")))
        // The back arrow shows in the activity, while on the main screen's tab it is hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_back).visibility)
        rule.row(list, 3).findViewById<View>(R.id.iv_lock).performClick()
        // Looks the holder up again on each poll, because the row may be rebound once the server
        // answers.
        rule.await { list.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<View>(R.id.iv_lock)?.isSelected?.takeIf { it } }
        // Row 3 of the grid is item 5002, and the server must now hold its protect flag as true.
        assertTrue(rule.cabinetRow(5002)!!.get("protect").asBoolean)
    }

    @Test
    fun mainScreenTabShowsTheCabinet() {
        rule.cabinetRow(5001)!!.addProperty("expires", System.currentTimeMillis() / 1000 + 86400)
        val main = launch(MainActivity::class.java)
        // Row 1 of the bottom menu opens the cabinet tab.
        rule.row(main.findViewById(R.id.bottomMenuRecy), 1).performClick()
        rule.row(main.findViewById(R.id.cabinetRecycle), 4)
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_back).visibility)
        assertTrue(main.texts().contains("点击补款￥20"))
        // The tip is polled for here rather than read at once.
        rule.await { main.findViewById<View>(R.id.tv_cabinet_past_due_tip).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun itemDetailOffersItsActions() {
        val (activity, list) = open()
        rule.row(list, 4).performClick()
        // Tapping row 4 opens its detail, and the view-machine button shows once the detail has
        // loaded.
        rule.await { activity.findText("查看蛋机") }
        assertTrue(activity.texts().containsAll(listOf("蓝色星空猫", "去变卖", "寄售", "去发货")))
        rule.click(activity, "寄售")
        assertEquals(SellPublishActivity::class.java.name, nextStarted()?.component?.className)
        // The detail is opened again before the shipping action is tried. Each action button
        // starts its own screen.
        rule.row(list, 4).performClick()
        rule.click(activity, "去发货")
        assertEquals(PlaceOrderActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun cancellingAConsignmentPutsTheItemBack() {
        // With state 5 and a deal price, row 3's detail offers the cancel action. Confirming it
        // must set the server's state back to 0.
        rule.cabinetRow(5002)!!.addProperty("state", 5)
        rule.cabinetRow(5002)!!.addProperty("deal_price", 1800)
        val (activity, list) = open()
        rule.row(list, 3).performClick()
        rule.click(activity, "取消寄售")
        rule.click(activity, "确认")
        rule.await { rule.cabinetRow(5002)!!.get("state").asInt.takeIf { it == 0 } }
    }

    @Test
    fun emptyCabinetRecommendsMachines() {
        // With the cabinet table emptied there are no items to show, so the screen fills the
        // recommend list instead.
        rule.server.state.table("cabinet").removeAll { true }
        val activity = launch(CabinetActivity::class.java)
        val recommend = activity.findViewById<RecyclerView>(R.id.recommendRecycle)
        rule.row(recommend, 1)
        assertEquals(View.VISIBLE, recommend.visibility)
        assertTrue(activity.texts().contains("星空猫咪扭蛋"))
    }

    @Test
    fun aNewSortLoadsItsNextPage() {
        // A page size of 3 splits the five items. The first page fills rows 0 to 2, one load more
        // adds rows 3 and 4, and the next load finds nothing more.
        rule.server.state.setting("cabinet_rules").addProperty("page_size", 3)
        val activity = launch(CabinetActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.cabinetRecycle)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout)
        // autoLoadMore is retried, with time passing in between, until the layout accepts it.
        val loadMore = { rule.awaitTime { refresh.autoLoadMore().takeIf { it } } }
        rule.row(list, 2)
        loadMore()
        rule.row(list, 4)
        loadMore()
        rule.awaitTime { activity.findText("没有更多了") }
        // Choosing another sort restarts at a first page of 3 rows. The following load more must
        // still work despite the earlier no-more state.
        rule.click(activity, "即将过期")
        rule.await { (list.adapter as BaseQuickAdapter<*, *>).data.size.takeIf { it == 3 } }
        loadMore()
        rule.row(list, 4)
    }

    @Test
    fun signingOutClearsTheCount() {
        val before = launch(CabinetActivity::class.java)
        rule.await { before.findText("玩具柜 (5)") }
        // Signing out is done from the settings screen. A cabinet screen launched afterwards must
        // show its title without a count.
        rule.click(launch(SettingActivity::class.java), "退出登录")
        val after = launch(CabinetActivity::class.java)
        // Runs up to half a second of delayed work, so any late title update lands before the
        // check.
        later()
        assertEquals("玩具柜", after.findViewById<TextView>(R.id.tv_title_left).text.toString())
    }
}
