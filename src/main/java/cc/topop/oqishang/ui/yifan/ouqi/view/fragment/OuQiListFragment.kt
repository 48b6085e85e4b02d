/*
 * Lists 一番赏 boxes for the query map the fragment was created with. newInstance stores the map in
 * its arguments. Each loadData merges that map into the base class's parameters and asks
 * OuQiListViewModel for the current page. Results come back through boxesRes and go to
 * updateMachines, together with whether the page is past the first.
 */
package cc.topop.oqishang.ui.yifan.ouqi.view.fragment

import androidx.core.os.bundleOf
import cc.topop.oqishang.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.oqishang.ui.base.view.fragment.core.BaseOqsRecyFragment
import cc.topop.oqishang.ui.yifan.ouqi.model.OuQiListViewModel

/** 一番赏 boxes in a list, asked with the query it was made with, page by page. */
class OuQiListFragment : BaseOqsRecyFragment<OuQiListViewModel, LayoutCommonRecycleFilterBinding>() {
    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        getViewModel().boxesRes.observe(viewLifecycleOwner) { updateMachines(it.boxes, getPage() > 0) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadData() {
        super.loadData()
        // putAll runs after getParams, so the creator's entries override base parameters that
        // share a key.
        val params = getParams()
        (arguments?.getSerializable(PARAMS) as? HashMap<String, String>)?.let { params.putAll(it) }
        getViewModel().getYiFanList(getPage(), params)
    }

    companion object {
        private const val PARAMS = "params"

        fun newInstance(params: HashMap<String, String>) = OuQiListFragment().apply { arguments = bundleOf(PARAMS to params) }
    }
}
