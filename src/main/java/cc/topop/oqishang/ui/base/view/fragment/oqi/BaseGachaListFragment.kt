/*
 * Shows a paged, filterable list of gacha machines in a GachaCommonAdapter and keeps each
 * machine's favorite state in step with the view model and a local database. A tap on an item's
 * like layout stores its position in clickPosition and asks the view model to add or delete the
 * favorite. The matching result LiveData then updates that item and saves it to AppDatabase. The
 * database's observed list feeds the change back into the shown row. Pull-to-refresh also sends
 * the visible machines to the view model, and its refreshGachaList event redraws the whole list.
 */
package cc.topop.oqishang.ui.base.view.fragment.oqi

import androidx.lifecycle.lifecycleScope
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.GlobalUtils
import cc.topop.oqishang.data.db.AppDatabase
import cc.topop.oqishang.data.db.entity.GachaInfo
import cc.topop.oqishang.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.oqishang.ui.base.view.fragment.core.BaseGachaViewModel
import cc.topop.oqishang.ui.base.view.fragment.core.NewBaseRecyFilterFragment
import cc.topop.oqishang.ui.home.adapter.GachaCommonAdapter
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseGachaListFragment<T : BaseGachaViewModel, V : LayoutCommonRecycleFilterBinding> : NewBaseRecyFilterFragment<T,V>() {

    /**
     * Adds the current page number to the parent's request parameters, so each request carries the
     * page it loads.
     */
    override fun getParams(): HashMap<String, String> {
        return super.getParams().also {
            it["page"] = getPage().toString()
        }
    }

    override fun initView(mViewBinding: V) {
        super.initView(mViewBinding)
        getAdapter()?.apply {
            setEmptyView(DefaultEmptyView(requireContext()))
        }
        //收藏
        getViewModel().addCollectRes.observe(this) {
            // Uses the clickPosition set by the like-layout tap in createAdapter, so the result is
            // applied to the most recently tapped item.
            getAdapter()?.getItem(clickPosition)?.run {
                if (this is Machine) {
                    // The count and flag are changed in memory first, then saved to the database,
                    // whose list observer below updates the row.
                    this.favorite += 1
                    this.is_favorite = true
                    AppDatabase.getInstance().saveGachaInfo(
                        lifecycleScope,
                        GachaInfo(
                            this.id.toString(),
                            this.is_favorite,
                            this.favorite,
                        )
                    )
                }
            }
        }
        //取消收藏
        getViewModel().deleteCollectRes.observe(this) {
            getAdapter()?.getItem(clickPosition)?.run {
                if (this is Machine) {
                    // This mirrors the add case in reverse: for example, a favorite count of 5
                    // becomes 4 and is_favorite becomes false before saving.
                    this.favorite = this.favorite - 1
                    this.is_favorite = false

                    AppDatabase.getInstance().saveGachaInfo(
                        lifecycleScope,
                        GachaInfo(
                            this.id.toString(),
                            this.is_favorite,
                            this.favorite,
                        )
                    )
                }
            }
        }
        // Only the first entry of each emitted list is applied, to the item whose id equals
        // gacha_id parsed as Long. notifyItemChanged adds headerLayoutCount because adapter
        // positions include headers: with one header and data index 3, the position is 4.
        AppDatabase.getInstance().getGachaInfoList()?.observe(this) { collectList ->
            collectList.firstOrNull()?.let { collectInfo ->
                getAdapter()?.apply {
                    if (this is GachaCommonAdapter) {
                        val item = data.find { (it as Machine).id == collectInfo.gacha_id.toLong() }
                        if (item is Machine) {
                            item.favorite = collectInfo.gacha_like_count
                            item.is_favorite = collectInfo.gacha_like
                            notifyItemChanged(headerLayoutCount + data.indexOf(item))
                        }
                    }
                }
            }
        }
        getViewModel().apply {
            refreshGachaList.observe(this@BaseGachaListFragment) {
                getAdapter()?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends the machines currently shown in the recycler view to the view model only when at least
     * one is found. A missing adapter, another adapter type or an empty result sends nothing.
     */
    fun refreshVisibleMachines() {
        val visibleMachines = getAdapter()?.let {
            (it as? GachaCommonAdapter)?.getVisibleMachines(getViewBinding().recyclerView)
        }
        if (!visibleMachines.isNullOrEmpty()) {
            getViewModel().refreshGachaList(visibleMachines)
        }
    }

    /**
     * Pages pass through GlobalUtils.filterShopMachine first. A load-more page that is non-empty
     * is appended; an empty or null one ends loading in the no-more-data state. A refresh replaces
     * the whole list.
     */
    fun loadMachines(machines: List<Machine>, isMore: Boolean) {
        val newData = GlobalUtils.filterShopMachine(machines)
        getAdapter()?.let {
            if (it is GachaCommonAdapter) {
                if (isMore) {
                    if (newData?.isNotEmpty() == true) {
                        getViewBinding().swipeRefreshLayout.finishLoadMore()
                        it.addData(newData)
                    } else
                        getViewBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    getViewBinding().swipeRefreshLayout.finishRefresh()
                    it.setNewData(newData)
                }

            }

        }
    }

    /**
     * After the parent's refresh, the visible machines are also passed to the view model.
     */
    override fun onRefresh() {
        super.onRefresh()
        refreshVisibleMachines()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        return GachaCommonAdapter().apply {
            // A tap on a Machine row opens DIntent.showSwitchTwistEggDirectBuyActivity for that
            // machine; other item types are ignored.
            setOnItemClickListener { adapter, view, position ->
                adapter.data[position].also { item ->
                    when (item) {
                        is Machine -> {
                             DIntent.showSwitchTwistEggDirectBuyActivity(requireContext(), item)
                        }
                    }
                }
            }

            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // The position is saved before the request so the result observers in initView
                    // can find the tapped item. The request asks for the opposite of the current
                    // is_favorite.
                    R.id.like_layout -> {
                        clickPosition = position
                        adapter.data[position].also {
                            it as Machine
                            getViewModel().addOrDeleteGachaCollect(
                                it.id,
                                it.is_favorite.not()
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
