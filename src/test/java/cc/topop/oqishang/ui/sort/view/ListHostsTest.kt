/*
 * Checks two list screens against the stub server with token-user-1 signed in. The filtered
 * machine list must apply its keyword before it cuts a page, and the hot list must show its boxes.
 * On both, tapping a like button stores a favorite for user 1.
 */
package cc.topop.oqishang.ui.sort.view

import android.content.Intent
import android.widget.TextView
import account.AccountManager
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.texts
import cc.topop.oqishang.ui.yifan.ouqi.view.activity.OuQiHotListActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListHostsTest {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun signIn() = AccountManager.login("token-user-1", null)

    @Test
    fun aFilterLinkListsItsMachinesAndCollectsOne() {
        // 星空猫咪扭蛋 comes after a full page of others: the keyword applies before the page is cut.
        val machines = rule.server.state.table("machines")
        // Appends 20 copies of row 1 with ids 300 to 319, one full extra page of rows.
        repeat(20) { machines.add(machines[1].asJsonObject.deepCopy().apply { addProperty("id", 300 + it) }) }
        // Moves row 0 to the end, after the 20 copies.
        machines.add(machines.remove(0))
        val intent = Intent(RuntimeEnvironment.getApplication(), GachaRouterListActivity::class.java)
            .putExtra("JUMP_SORT_DETAIL_BEAN", hashMapOf("keyword" to "星空", "title" to "星空系列").toString())
        val activity = Robolectric.buildActivity(GachaRouterListActivity::class.java, intent).setup().get()
        rule.await { activity.texts().firstOrNull { it == "星空猫咪扭蛋" } }
        // A machine whose name lacks the keyword 星空 must not be listed.
        assertEquals(null, activity.texts().firstOrNull { it == "复古小车直购" })
        activity.window.decorView.findViewById<android.view.View>(R.id.like_layout).performClick()
        // The like count reads 1 once the server has stored the favorite.
        rule.await { activity.window.decorView.findViewById<TextView>(R.id.tv_like_num).text.takeIf { it == "1" } }
        // User 1's stored favorite names machine 101.
        assertEquals(101L, rule.server.state.find("machine_favorites", "user_id", 1).get("machine_id").asLong)
    }

    @Test
    fun theHotListListsBoxesAndCollectsOne() {
        val activity = Robolectric.buildActivity(OuQiHotListActivity::class.java).setup().get()
        rule.await { activity.texts().firstOrNull { it == "星空猫一番赏" } }
        activity.window.decorView.findViewById<android.view.View>(R.id.like_layout).performClick()
        rule.await { activity.window.decorView.findViewById<TextView>(R.id.tv_like_num).text.takeIf { it == "1" } }
        // The stored box favorite names box 201.
        assertEquals(201L, rule.server.state.find("yifan_favorites", "user_id", 1).get("box_id").asLong)
    }
}
