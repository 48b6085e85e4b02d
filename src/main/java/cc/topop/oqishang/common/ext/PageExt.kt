package cc.topop.oqishang.common.ext

import cc.topop.oqishang.ui.base.view.fragment.core.NewBaseRecyFilterFragment
import com.chad.library.adapter.base.BaseQuickAdapter

/** Shows a page of rows: page 0 replaces the list, a later one is appended; an empty later page ends paging. */
fun <T> NewBaseRecyFilterFragment<*, *>.showPage(adapter: BaseQuickAdapter<T, *>, rows: List<T>) {
    val refresh = getViewBinding().swipeRefreshLayout
    when {
        getPage() == 0 -> refresh.finishRefresh().also { adapter.setNewData(rows) }
        rows.isEmpty() -> refresh.finishLoadMoreWithNoMoreData()
        else -> refresh.finishLoadMore().also { adapter.addData(rows) }
    }
}
