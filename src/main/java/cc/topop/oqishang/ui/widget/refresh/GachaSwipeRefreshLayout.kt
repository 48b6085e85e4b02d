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
        setRefreshHeader(StateText(context))
        setRefreshFooter(StateText(context))
    }

    private class StateText(context: Context) : SimpleComponent(context, null, 0), RefreshHeader, RefreshFooter {
        private val text = TextView(context)
        private var noMoreData = false

        init {
            text.setTextColor(Color.parseColor("#999999"))
            text.textSize = 12f
            text.gravity = Gravity.CENTER
            val pad = (14 * resources.displayMetrics.density).toInt()
            text.setPadding(0, pad, 0, pad)
            addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            text.text = when (newState) {
                RefreshState.PullDownToRefresh -> "下拉刷新"
                RefreshState.ReleaseToRefresh -> "释放立即刷新"
                RefreshState.Refreshing, RefreshState.RefreshReleased -> "正在刷新..."
                RefreshState.PullUpToLoad -> if (noMoreData) "没有更多了" else "上拉加载更多"
                RefreshState.ReleaseToLoad -> "释放立即加载"
                RefreshState.Loading, RefreshState.LoadReleased -> "正在加载..."
                else -> text.text
            }
        }

        override fun setNoMoreData(noMoreData: Boolean): Boolean {
            this.noMoreData = noMoreData
            if (noMoreData) text.text = "没有更多了"
            return true
        }
    }
}
