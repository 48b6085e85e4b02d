package cc.topop.oqishang.ui.base.view.fragment.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.bean.responsebean.Sort
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.model.SharedViewModel
import cc.topop.oqishang.ui.base.view.bindingOf
import cc.topop.oqishang.ui.base.view.typeArgument

/**
 * Base of the list tabs: the layout of getLayoutId() bound as V, the view model T, and the page,
 * sort and filter of the list. initView() runs for every new view, registerObserver() once, and
 * onVisible() each time the tab comes to the front.
 */
abstract class NewBaseVmFragment<T : NewBaseViewModel, V : ViewBinding> : Fragment() {
    private lateinit var binding: V
    private var registered = false
    private var page = 0
    private var sort: Sort? = null
    private var filterParams = HashMap<String, String>()

    abstract fun getLayoutId(): Int

    abstract fun initView(mViewBinding: V)

    open fun registerObserver(mViewModel: T) {}

    open fun onVisible() {}

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): T =
        ViewModelProvider(this)[typeArgument(javaClass, NewBaseVmFragment::class.java, 0) as Class<T>]

    fun getBinding(): V = binding

    fun getSharedViewModel(): SharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

    fun getPage(): Int = page

    fun setPage(page: Int) {
        this.page = page
    }

    fun setSort(sort: Sort?) {
        this.sort = sort
    }

    fun setFilterParams(params: HashMap<String, String>) {
        filterParams = params
    }

    /** The filter params plus those of the chosen sort. */
    fun getFilterParams(): HashMap<String, String> =
        HashMap(filterParams).apply { sort?.let { putAll(it.params) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindingOf(typeArgument(javaClass, NewBaseVmFragment::class.java, 1), view)
        initView(binding)
        if (!registered) {
            registered = true
            registerObserver(getViewModel())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onVisible()
    }
}
