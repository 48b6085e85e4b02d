/*
 * Reports which adapter items are on screen in a RecyclerView, as a Pair of the first and last
 * visible positions.
 */
package cc.topop.oqishang.common.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecycleViewManagerUtils {
    fun getVisibleFirstAndLastPosition(rvdata: RecyclerView): Pair<Int, Int> {
        val firstVisibleItemPosition: Int
        val lastVisibleItemPosition: Int
        // Linear layouts ask the layout manager directly: with rows 3 through 7 on screen the
        // result is Pair(3, 7), and an empty list gives RecyclerView.NO_POSITION for both.
        if (rvdata.layoutManager is LinearLayoutManager) {
            val layoutManager = rvdata.layoutManager as LinearLayoutManager?
            lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        } else if (rvdata.layoutManager is GridLayoutManager) {
            val layoutManager: GridLayoutManager = rvdata.layoutManager as GridLayoutManager
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        } else {
            // Any other layout manager, or none at all, yields the fixed Pair(0, 1) rather than a
            // measured range.
            firstVisibleItemPosition = 0
            lastVisibleItemPosition = 1
        }
        return kotlin.Pair(firstVisibleItemPosition, lastVisibleItemPosition)
    }
}
