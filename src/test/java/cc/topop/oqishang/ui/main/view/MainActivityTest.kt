/*
 * Drives MainActivity under Robolectric against the stub server held by StubServerRule and checks
 * its bottom menu. start builds the activity, binds ActivityMainBinding to the parent of the
 * bottom_menu view, and waits until the menu RecyclerView has a view holder at position 2. After
 * that, each test can read or click items 0 to 2 through item. Changes to the server's bottom_menu
 * table and sign-ins through AccountManager are made before start, so they are in place when the
 * activity starts.
 */
package cc.topop.oqishang.ui.main.view

import account.AccountManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.OQiApplication
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.databinding.ActivityMainBinding
import cc.topop.oqishang.ui.login.view.GuideLoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = StubServerRule()

    private fun start(): Pair<MainActivity, ActivityMainBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The binding attaches to the view tree the activity already inflated, taking
        // bottom_menu's parent as the root of the main layout.
        val binding = ActivityMainBinding.bind(main.findViewById<ViewGroup>(R.id.bottom_menu).parent as ViewGroup)
        // Menu items arrive from the stub server later than setup returns. Until holder 2 exists,
        // item(2) would fail on its !!.
        rule.await { binding.bottomMenu.findViewById<RecyclerView>(R.id.bottomMenuRecy).findViewHolderForAdapterPosition(2) }
        return main to binding
    }

    /**
     * The !! fails the test at once when the position has no bound view holder yet.
     */
    private fun ActivityMainBinding.item(position: Int) =
        bottomMenu.findViewById<RecyclerView>(R.id.bottomMenuRecy).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun menuFromTheServerIsShown() {
        // Both labels of the first seeded entry are overwritten before start. The first text shown
        // therefore proves the menu is read from the server's table.
        rule.server.state.table("bottom_menu")[0].asJsonObject.addProperty("unselected_text", "发现")
        rule.server.state.table("bottom_menu")[0].asJsonObject.addProperty("selected_text", "发现")
        val (_, binding) = start()
        assertTrue(RuntimeEnvironment.getApplication() is OQiApplication)
        // Each item view is a ViewGroup whose second child is the label TextView.
        val texts = (0..2).map { ((binding.item(it) as ViewGroup).getChildAt(1) as TextView).text.toString() }
        assertEquals(listOf("发现", "玩具柜", "我的"), texts)
    }

    @Test
    fun tappingAnItemSwitchesTheTab() {
        AccountManager.login("token-user-1", null)
        val (_, binding) = start()
        binding.item(1).performClick()
        assertEquals(1, binding.mainViewpager.currentItem)
    }

    @Test
    fun loginOnlyItemOpensSignInWhenLoggedOut() {
        val (main, binding) = start()
        // Signed out, item 2 does not switch tabs: the pager stays on 0 and the login guide is
        // started instead.
        binding.item(2).performClick()
        assertEquals(0, binding.mainViewpager.currentItem)
        assertEquals(GuideLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun closedMainScreenNoLongerHandlesSignInChanges() {
        AccountManager.login("token-user-1", null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val binding = ActivityMainBinding.bind(controller.get().findViewById<ViewGroup>(R.id.bottom_menu).parent as ViewGroup)
        rule.await { binding.bottomMenu.findViewById<RecyclerView>(R.id.bottomMenuRecy).findViewHolderForAdapterPosition(2) }
        binding.item(1).performClick()
        // The activity is torn down before the login event is posted. The pager keeping tab 1
        // afterwards shows that nothing on the destroyed screen reacted to the event.
        controller.pause().stop().destroy()
        LiveEventBus.get<Boolean>(Constants.LiveEventKey.LOGIN_STATE_CHANGE).post(true)
        // LiveEventBus delivers the post on the main looper, so the looper is drained before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.mainViewpager.currentItem)
    }
}
