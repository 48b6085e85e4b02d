package cc.topop.oqishang.ui.base.view.fragment.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.bindingOf
import cc.topop.oqishang.ui.base.view.typeArgument
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Base of the filterable list tabs (layout_common_recycle_filter): pull to refresh starts again at
 * page 0, load-more asks for the next page; both go through loadData(), which subclasses fill in
 * with getParams(). initView() runs for every new view, initListener() once; the first load runs
 * when the tab first shows, unless a refresh has loaded it before.
 */
abstract class NewBaseRecyFilterFragment<T : NewBaseViewModel, V : LayoutCommonRecycleFilterBinding> : Fragment() {
    lateinit var binding: V
        private set

    @get:JvmName("adapterValue")
    var adapter: BaseQuickAdapter<*, *>? = null
        private set

    /** The row whose child was last tapped, for the handlers of the answer. */
    var clickPosition = -1
    private var page = 0
    private var loaded = false
    private var listening = false

    abstract fun createAdapter(): BaseQuickAdapter<*, *>?

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /** The list's query: the options chosen in the sort/filter bar. */
    open fun getParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        binding.sortFilterLayout.getCurSort()?.let { params.putAll(it.params) }
        return params
    }

    open fun loadData() {}

    open fun initListener() {}

    open fun onRefresh() {
        page = 0
        loaded = true
        loadData()
    }

    open fun initView(mViewBinding: V) {
        adapter = createAdapter()
        mViewBinding.recyclerView.layoutManager = createLayoutManager()
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        mViewBinding.swipeRefreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
        mViewBinding.sortFilterLayout.setSortListener { onRefresh() }
        mViewBinding.sortFilterLayout.setFilterListener { onRefresh() }
    }

    fun getPage(): Int = page

    fun getAdapter(): BaseQuickAdapter<*, *>? = adapter

    fun getViewBinding(): V = binding

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): T =
        ViewModelProvider(this)[typeArgument(javaClass, NewBaseRecyFilterFragment::class.java, 0) as Class<T>]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_common_recycle_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindingOf(typeArgument(javaClass, NewBaseRecyFilterFragment::class.java, 1), view)
        initView(binding)
        if (!listening) {
            listening = true
            initListener()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadData()
        }
    }
}
