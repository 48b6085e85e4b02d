package cc.topop.oqishang.ui.search.view.fragment.searchNew

import cc.topop.oqishang.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.oqishang.ui.base.view.fragment.core.BaseOqsRecyFragment
import cc.topop.oqishang.ui.search.model.OqiSearchViewModel

/** The 欧气赏 tab of the search. A query given before the tab has its view runs as soon as the view exists. */
class OqiSearchListFragment2 : BaseOqsRecyFragment<OqiSearchViewModel, LayoutCommonRecycleFilterBinding>(), SearchAction {
    private var query = ""

    override fun search(query: String, isMore: Boolean) {
        this.query = query
        if (view != null) onRefresh()
    }

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        if (query.isNotBlank()) onRefresh()
    }

    override fun loadData() {
        if (query.isNotBlank()) getViewModel().search(query, getPage())
    }

    override fun initListener() {
        super.initListener()
        getViewModel().searchRes.observe(this) { updateMachines(it.boxes, getPage() > 0) }
    }
}
