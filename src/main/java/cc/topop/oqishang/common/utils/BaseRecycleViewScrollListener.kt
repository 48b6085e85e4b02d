/*
 * Watches a RecyclerView and calls the overridable onScrollBottom hook when scrolling settles with
 * the last item visible. isScrollTop is a separate check for whether the first item sits flush at
 * the top. RecyclerView drives onScrollStateChanged, and only the idle state leads to the bottom
 * check. Both checks work with Grid and Linear layout managers only.
 */
package cc.topop.oqishang.common.utils

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class BaseRecycleViewScrollListener : RecyclerView.OnScrollListener() {


    /**
     * 是否已经滚动到顶部
     * 通过recyclerView返回是否滚动到顶部(不能滑动)
     */
    fun isScrollTop(recyclerView: RecyclerView):Boolean{
        var isScrollTop = false
        val layoutManager:RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
        // GridLayoutManager extends LinearLayoutManager, so a grid passes both this test and the
        // next, and both give the same result.
        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager:GridLayoutManager = layoutManager
            val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
            val topView: View? = gridLayoutManager.findViewByPosition(firstVisibleItemPosition)
            // top is measured inside the RecyclerView, so position 0 scrolled up by even one pixel
            // has a negative top and gives false. A null manager or any other kind of manager also
            // gives false.
            if (firstVisibleItemPosition == 0 && topView != null && topView.top == 0) {
                isScrollTop = true
            }
        }
        // 如果你是 LinearLayoutManager
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager:LinearLayoutManager = layoutManager
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val topView: View? = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
            if (firstVisibleItemPosition == 0 && topView != null && topView.top == 0) {
                isScrollTop = true
            }
        }
        return isScrollTop
    }

    open fun onScrollBottom(recyclerView: RecyclerView?,newState: Int){
        TLog.d("recycle_scroll","onScrollBottom")
    }

    //滚动状态发生变化触发
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        //目前屏幕处于停止滚动
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            var lastVisibleItem = 0
            // For any other kind of layout manager, lastVisibleItem stays 0, so a list with
            // exactly one item still counts as the bottom.
            if (layoutManager is GridLayoutManager) {
                //通过LayoutManager找到当前显示的最后的item的position
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
            //判断lastVisibleItem是否是最后一个item
            //当前recyclerview中显示的item的数量
            val chiCount = layoutManager!!.childCount
            //数据集的条目数
            val itemCount = layoutManager.itemCount
            // An empty list lays out no children. This keeps itemCount - 1 = -1 from matching
            // NO_POSITION (-1).
            if (chiCount > 0) {
                // For example, with 20 items and position 19 visible (19 = 20 - 1), the hook
                // fires. It fires again on each later idle state while the last item stays even
                // partly visible.
                if (lastVisibleItem == itemCount - 1) {
                    this.onScrollBottom(recyclerView, newState)
                }
            }
            if (recyclerView.context != null) {
            }
        } else {
            //目前屏幕处于滚动状态
            if (recyclerView.context != null) {
            }
        }
        TLog.d("recycle_scroll","onScrollStateChanged and newstate = $newState")
        super.onScrollStateChanged(recyclerView, newState)
    }

    /**
     * Called for each scroll step during a drag or fling; it only writes a log entry.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Recyclerview 的滑动方法
        TLog.d("recycle_scroll","onScrolled")
    }
}
