/*
 * Pages through MineViewModel.pointLogRes. A refresh or the first load calls loadData(false),
 * load-more calls loadData(true), and both ask for page mPager. Each response either replaces or
 * appends depending on mPager, then advances it. One adapter and one request path serve both logs,
 * switched by isFromEnergy.
 */
package cc.topop.oqishang.ui.mine.catchfish.view

import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.databinding.LayoutRefreshListBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.catchfish.view.adapter.FishPointDetailAdapter
import cc.topop.oqishang.ui.mine.myinfo.view.MineViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView

/** The points (小饼干) log, or with "isFromEnergy" the energy log, page by page. */
class FishPointDetailActivity : NewBaseVMActivity<MineViewModel, LayoutRefreshListBinding>() {
    private var isFromEnergy = false
    /**
     * Lazy, so the adapter is built on its first use in initView and takes the isFromEnergy value
     * set in titleInit by then.
     */
    private val adapter by lazy { FishPointDetailAdapter(isFromEnergy) }

    override fun getLayoutId(): Int = R.layout.layout_refresh_list

    override fun titleInit() {
        isFromEnergy = intent.getBooleanExtra("isFromEnergy", false)
        initTitle(title = if (isFromEnergy) "能量明细" else "小饼干明细")
    }

    override fun initView() {
        mBinding().rvData.layoutManager = LinearLayoutManager(this)
        mBinding().rvData.adapter = adapter
        adapter.emptyView = DefaultEmptyView(this)
        mBinding().swipeRefreshLayout.setOnRefreshListener { loadData(false) }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener { loadData(true) }
        loadData(false)
    }

    override fun loadData(isMore: Boolean) {
        // The base class's loadData runs before mPager is read for the request.
        super.loadData(isMore)
        mModel().getPointLogs(isFromEnergy, mPager)
    }

    override fun registerObserver() {
        mModel().pointLogRes.observe(this) {
            mBinding().swipeRefreshLayout.finishRefresh()
            // mPager 0 means a first page, which replaces the list. For example, after the first
            // response mPager is 1, so load-more requests page 1 and its logs are appended.
            if (mPager == 0) adapter.setNewData(it.logs.toMutableList()) else adapter.addData(it.logs)
            // An empty page ends paging by showing no-more-data; any other page only closes the
            // load-more spinner.
            if (it.logs.isEmpty()) mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData() else mBinding().swipeRefreshLayout.finishLoadMore()
            // Advances after every response, empty pages included.
            mPager++
        }
    }
}
