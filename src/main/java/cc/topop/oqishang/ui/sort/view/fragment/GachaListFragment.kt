/*
 * A two-column gacha list whose query map comes in through newInstance as a serializable argument.
 * getParams merges that map over the base params. loadData sends the result to filterGacha, and
 * the observer appends results when getPage is above 0.
 */
package cc.topop.oqishang.ui.sort.view.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.oqishang.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.oqishang.ui.base.view.fragment.oqi.BaseGachaListFragment
import cc.topop.oqishang.ui.sort.model.GachaListViewModel

/** Gacha machines in two columns, asked with the query it was made with (plus the page). */
class GachaListFragment : BaseGachaListFragment<GachaListViewModel, LayoutCommonRecycleFilterBinding>() {
    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // gets a fresh one.
        getViewModel().machinesRes.observe(viewLifecycleOwner) { loadMachines(it.machines, getPage() > 0) }
    }

    override fun createLayoutManager() = GridLayoutManager(context, 2)

    @Suppress("UNCHECKED_CAST")
    override fun getParams(): HashMap<String, String> = super.getParams().also { params ->
        (arguments?.getSerializable(PARAMS) as? HashMap<String, String>)?.let { params.putAll(it) }
    }

    override fun loadData() {
        getViewModel().filterGacha(getParams())
    }

    companion object {
        private const val PARAMS = "params"

        fun newInstance(params: HashMap<String, String>) = GachaListFragment().apply { arguments = bundleOf(PARAMS to params) }
    }
}
