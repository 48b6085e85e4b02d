/*
 * Base list fragment for box items that builds an OuQiRecomdAdapter2 whose taps open a box's
 * detail, toggle its favorite, or follow a block title's link. A favorite tap stores
 * clickedPosition and asks the view model to add or delete the collect, and the matching LiveData
 * then updates that row. Loading also refreshes visible boxes through the view model, and
 * updateMachines appends or replaces pages while ending the swipe layout's refresh or load-more
 * state.
 */
package cc.topop.oqishang.ui.base.view.fragment.core

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.BlockTitle
import cc.topop.oqishang.bean.responsebean.Box
import cc.topop.oqishang.bean.responsebean.YiFanResponse
import cc.topop.oqishang.common.ext.unYiFanFavorite
import cc.topop.oqishang.common.ext.yifanFavorite
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.oqishang.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2

import com.chad.library.adapter.base.BaseQuickAdapter

import entity.MachineItem

abstract class BaseOqsRecyFragment<T:BaseOqsViewModel,V:LayoutCommonRecycleFilterBinding>
    :NewBaseRecyFilterFragment<T,V>() {

    // Position of the item whose favorite state is being toggled
    private var clickedPosition = -1


    /**
     * Handlers take the fragment explicitly so they can set its private clickedPosition and reach
     * its view model.
     */
    companion object{
        fun onItemClick(
            fragment: BaseOqsRecyFragment<*, *>,
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            (adapter?.data?.get(position) as? Box)?.let {
                DIntent.showYiFanDetailActivity(fragment.context, it.id)
            }
        }

        fun onItemChildClick(
            fragment: BaseOqsRecyFragment<*, *>,
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            // The row may be a Box or a BlockTitle; each branch checks the type before acting, so
            // taps on other rows do nothing.
            val item = adapter?.data?.get(position)
            when (view?.id) {
                R.id.like_layout -> {
                    if (item is Box) {
                        fragment.clickedPosition = position
                        val vm = fragment.getViewModel() as BaseOqsViewModel
                        // Passes the inverse of the current favorite flag, so a favorited box is
                        // removed and an unfavorited one is added.
                        vm.addOrDeleteYifanCollect(item.id, !item.is_favorite)
                    }
                }

                R.id.con_see_more -> {
                    if (item is BlockTitle) {
                        if (item.target_uri != null)
                            RouterUtils.startActivity(fragment.requireActivity(),item.target_uri)
                    }
                }
            }
        }
    }

    /**
     * Only calls the view model when the adapter reports visible ids; a failed adapter cast or an
     * empty list skips the request.
     */
    private fun refreshVisibleItems(){
        val adapter = adapter as? OuQiRecomdAdapter2
        val ids = adapter?.getVisibleIds(binding.recyclerView)
        if (!ids.isNullOrEmpty()) {
            val vm = getViewModel() as BaseOqsViewModel
            vm.refreshYifanItems(ids)
        }
    }
    /**
     * isMore selects load-more versus refresh: an empty page ends load-more in the no-more-data
     * state, otherwise rows are appended, while a refresh replaces all rows. Returns early when
     * the adapter is not an OuQiRecomdAdapter2.
     */
    fun updateMachines(machines: List<MachineItem>, isMore: Boolean) {
        val adapter = adapter as? OuQiRecomdAdapter2 ?: return
        if (isMore) {
            if (machines.isEmpty())
                binding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            else {
                binding.swipeRefreshLayout.finishLoadMore()
                adapter.addData(machines)
            }
        } else {
            binding.swipeRefreshLayout.finishRefresh()
            adapter.setNewData(machines)
        }
    }
    override fun createLayoutManager(): LinearLayoutManager =
        LinearLayoutManager(context)

    override fun loadData() {
        super.loadData()
        // Runs after the base load so the boxes currently on screen get fresh state; results come
        // back through refreshYifanRes.
        refreshVisibleItems()
    }

    override fun initListener() {
        observeViewModel()
    }

    private fun observeViewModel() {
        val vm = getViewModel() as BaseOqsViewModel
        // Both collect observers apply the change to clickedPosition, the row recorded by the last
        // like tap, not to a position carried by the result.
        vm.addYifanCollect.observe(this) { _ ->
            val adapter = adapter as? OuQiRecomdAdapter2 ?: return@observe
            adapter.yifanFavorite(context, clickedPosition)
        }
        vm.deleteYifanCollect.observe(this) { _ ->
            val adapter = adapter as? OuQiRecomdAdapter2 ?: return@observe
            adapter.unYiFanFavorite(context, clickedPosition)
        }


        vm.refreshYifanRes.observe(this) { tRes ->
            val res = tRes as YiFanResponse
            (adapter as? OuQiRecomdAdapter2)?.updateBoxes(res.boxes)
        }

    }

    override fun createAdapter(): BaseQuickAdapter<*, *>? =
        OuQiRecomdAdapter2().also {
            it.setOnItemClickListener { adapter, view, position ->
                Companion.onItemClick(this, adapter, view, position)
            }

            it.setOnItemChildClickListener { adapter, view, position ->
                Companion.onItemChildClick(this, adapter, view, position)
            }
        }
}
