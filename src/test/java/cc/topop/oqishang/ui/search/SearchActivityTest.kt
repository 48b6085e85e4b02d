/*
 * Drives the search screen under Robolectric against the stub server. The tests cover a hot
 * keyword shown on the first tab, a tab chosen before the first search, and review mode opened on
 * a later tab. find walks the window for a shown TextView with exact text, and rule.await polls
 * until it finds one. The search history kept in AppDatabase is read through its repository.
 */
package cc.topop.oqishang.ui.search

import account.AccountManager
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.requestbean.FleaMarketBuyRequest
import cc.topop.oqishang.bean.responsebean.User
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.data.db.AppDatabase
import cc.topop.oqishang.ui.fleamarket.view.PostSaleBuyActivity2
import cc.topop.oqishang.ui.search.view.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val rule = StubServerRule()

    /**
     * Depth first, the first shown TextView whose text equals text exactly; hidden views are
     * skipped, so pages off screen do not match.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun hotKeywordSearchesEveryTabAndIsKeptInHistory() {
        // Signs in as user 1 at level 3 for both tests that need an account.
        AccountManager.login("token-user-1", User(id = 1, level = 3))
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent().putExtra("search_tab", 0)).setup().get()
        val root = search.window.decorView
        // Tapping the hot keyword 星空猫 starts a search whose first result is 星空猫咪扭蛋.
        rule.await { root.find("星空猫") }.performClick()
        rule.await { root.find("星空猫咪扭蛋") }
        val history = AppDatabase.searchHistoryRepository().getAll()!!
        // ifEmpty turns an empty history into null, so this waits until the query is stored and
        // then checks that it is the only entry.
        assertEquals(listOf("星空猫"), rule.await { history.value?.map { it.query }?.ifEmpty { null } })
        (search.findViewById<ViewGroup>(R.id.search_top_tab_layout)).getChildAt(2).performClick()
        // Climbs from the matched text through its parents to the view whose parent is the
        // RecyclerView, which is the row, and taps it.
        generateSequence(rule.await { root.find("粉色星空猫") }) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(PostSaleBuyActivity2::class.java.name, next.component?.className)
        // The buy screen gets a FleaMarketBuyRequest(101, 1, 1002) as its serializable data extra.
        assertEquals(FleaMarketBuyRequest(101, 1, 1002), next.getSerializableExtra("data"))
        search.findViewById<View>(R.id.clearImg).performClick()
        root.find("清空")!!.performClick()
        // Waits until the cleared history reads as an empty list.
        rule.await { history.value?.takeIf { it.isEmpty() } }
    }

    @Test
    fun tabChosenBeforeTheFirstSearchShowsItsResults() {
        AccountManager.login("token-user-1", User(id = 1, level = 3))
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent()).setup().get()
        search.findViewById<ViewGroup>(R.id.search_top_tab_layout).getChildAt(2).performClick()
        search.findViewById<EditText>(R.id.et_search).setText("星空猫")
        search.findViewById<View>(R.id.tv_cancel).performClick()
        // The chosen page is the one laid out in view: its result is not clipped away by the pager.
        rule.await {
            // Runs pending main-thread work on each poll so page changes and layout happen before
            // the check.
            shadowOf(Looper.getMainLooper()).idle()
            search.window.decorView.find("粉色星空猫")?.takeIf { it.getGlobalVisibleRect(Rect()) }
        }
    }

    @Test
    fun reviewModeSearchOpenedOnALaterTabSearchesTheOnlyTab() {
        // islimtModel is static, so the finally block resets it and other tests do not inherit
        // review mode.
        ChannelUtils.islimtModel = true
        try {
            // Opens on tab 2 while review mode is on, and still expects the result 复古小车直购 to
            // appear.
            val search = Robolectric.buildActivity(SearchActivity::class.java, Intent().putExtra("search_tab", 2)).setup().get()
            search.findViewById<EditText>(R.id.et_search).setText("小车")
            search.findViewById<View>(R.id.tv_cancel).performClick()
            rule.await { search.window.decorView.find("复古小车直购") }
        } finally {
            ChannelUtils.islimtModel = false
        }
    }
}
