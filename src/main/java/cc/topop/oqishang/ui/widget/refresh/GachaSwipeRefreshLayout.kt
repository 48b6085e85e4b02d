/*
 * Wraps SmartRefreshLayout with a text-only header and footer, both built from one private
 * component that picks its wording by isFooter. The layout reports each pull state to the
 * component through onStateChanged. setNoMoreData pins the footer to 没有更多了 until the flag is
 * cleared. Overriding finishRefresh clears that flag after each finished refresh, so a reloaded
 * first page can load more again.
 */
package cc.topop.oqishang.ui.widget.refresh

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The app's pull-to-refresh / load-more list container, with a one-line text header and footer. */
class GachaSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    init {
        // The header instance has isFooter false, so only the pull-down and refresh states change
        // its text.
        setRefreshHeader(StateText(context, false))
        // The footer instance reacts only to the pull-up and loading states, plus the no-more-data
        // flag.
        setRefreshFooter(StateText(context, true))
    }

    /** A page-0 answer also ends the last list's no-more-data state when no pull asked for it (a new sort or filter). */
    override fun finishRefresh(): RefreshLayout = super.finishRefresh().also { setNoMoreData(false) }

    private class StateText(context: Context, private val isFooter: Boolean) :
        SimpleComponent(context, null, 0), RefreshHeader, RefreshFooter {
        private val text = TextView(context)
        /**
         * Set only by setNoMoreData. While true, the footer shows 没有更多了 whatever state arrives.
         */
        private var noMoreData = false

        init {
            text.setTextColor(Color.parseColor("#999999"))
            text.textSize = 12f
            text.gravity = Gravity.CENTER
            // Converts 14 dp of vertical padding to pixels, for example 42 px at density 3.0.
            val pad = (14 * resources.displayMetrics.density).toInt()
            text.setPadding(0, pad, 0, pad)
            addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            // Cases are tried top-down, so no-more-data beats the footer's load states. Any state
            // not listed here, such as None, keeps the current text.
            text.text = when {
                isFooter && noMoreData -> "没有更多了"
                isFooter && newState == RefreshState.PullUpToLoad -> "上拉加载更多"
                isFooter && newState == RefreshState.ReleaseToLoad -> "释放立即加载"
                isFooter && (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) -> "正在加载..."
                !isFooter && newState == RefreshState.PullDownToRefresh -> "下拉刷新"
                !isFooter && newState == RefreshState.ReleaseToRefresh -> "释放立即刷新"
                !isFooter && (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) -> "正在刷新..."
                else -> text.text
            }
        }

        override fun setNoMoreData(noMoreData: Boolean): Boolean {
            this.noMoreData = noMoreData
            // Clearing the flag leaves the text unchanged. The next state change rewrites it.
            if (noMoreData) text.text = "没有更多了"
            return true
        }
    }
}
