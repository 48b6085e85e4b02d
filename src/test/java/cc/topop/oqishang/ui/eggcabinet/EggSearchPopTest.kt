/*
 * Drives the cabinet's keyword search through the real activity against the stub server held by
 * rule, then checks server rows and the next started screen. The first test runs search, lock
 * toggle and ship in one pass. The second checks that opening and then closing the search leaves
 * the activity's lifecycle observer count as it was. Each step waits on rule.await before touching
 * views that the search adds, since they appear only after the click is handled.
 */
package cc.topop.oqishang.ui.eggcabinet

import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.buy.view.PlaceOrderActivity
import cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching the cabinet by keyword, from the cabinet's search icon. */
@RunWith(RobolectricTestRunner::class)
class EggSearchPopTest {
    @get:Rule
    val rule = StubServerRule()

    @Test
    fun searchFindsItemsToLockAndShip() {
        signIn()
        val activity = launch(CabinetActivity::class.java)
        rule.row(activity.findViewById(R.id.cabinetRecycle), 4)
        activity.findViewById<View>(R.id.imgSearchEgg).performClick()
        // Searches every view of the activity on each poll, so views the search adds after the
        // click are found once they exist.
        fun shown(id: Int) = rule.await { activity.views().firstOrNull { it.id == id } }
        (shown(R.id.et_search) as EditText).setText("小车")
        shown(R.id.tv_search).performClick()
        val results = shown(R.id.eggSearchRecy) as RecyclerView
        rule.await { results.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_lock) }.performClick()
        // takeIf turns a true protect flag into null, so the wait lasts until the lock click has
        // cleared protect on row 5003 at the server.
        rule.await { rule.cabinetRow(5003)!!.get("protect").asBoolean.takeIf { !it } }
        // The adapter must hold exactly two items for the one matched result.
        assertEquals(1, results.adapter!!.itemCount - 1)
        shown(R.id.iv_place_order_ship).performClick()
        val next = nextStarted()!!
        assertEquals(PlaceOrderActivity::class.java.name, next.component?.className)
        assertEquals("小车", next.getStringExtra("EGG_CABINET_BEAN"))
        // Starting the order screen leaves the cabinet rows in place at the server.
        assertFalse(rule.server.state.table("cabinet").isEmpty)
    }

    @Test
    fun closedSearchNoLongerFollowsTheScreen() {
        signIn()
        val activity = launch(CabinetActivity::class.java)
        rule.row(activity.findViewById(R.id.cabinetRecycle), 4)
        // Taken before the search opens, so the equality below shows the closed search left no
        // observer of its own on the activity's lifecycle.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        activity.findViewById<View>(R.id.imgSearchEgg).performClick()
        // lastOrNull takes the last iv_back found, as the activity may hold more than one.
        rule.await { activity.views().lastOrNull { it.id == R.id.iv_back } }.performClick()
        later()
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
    }
}
