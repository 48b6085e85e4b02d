/*
 * Lists the current month's wallet log in pages. The refresh and load-more listeners set page and
 * call getWalletLog. One observer replaces or appends the adapter data depending on whether page
 * is 0. The first page is requested when the view is created.
 */
package cc.topop.oqishang.ui.welfare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.databinding.LayoutRefreshListBinding
import cc.topop.oqishang.ui.mine.myinfo.view.MineViewModel
import cc.topop.oqishang.ui.mine.wallet.WalletAdapter
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This month's wallet records (COIN_TYPE), newest page first, with pull-to-refresh and load-more. */
class ConsumeDetailFragment(val coinType: ConsumeDetailType = ConsumeDetailType.COIN_TYPE) : Fragment() {
    private val adapter = WalletAdapter()
    /**
     * Shared by the listeners and the observer. It must be set before each request, because the
     * observer reads it to tell a first page from a later one.
     */
    private var page = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutRefreshListBinding.inflate(inflater, container, false)
        val model = ViewModelProvider(this)[MineViewModel::class.java]
        // The month is computed once per view, so a screen left open across a month change keeps
        // asking for the old month.
        val month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
        binding.rvData.layoutManager = LinearLayoutManager(context)
        binding.rvData.adapter = adapter
        adapter.emptyView = DefaultEmptyView(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener { page = 0; model.getWalletLog(page, month) }
        // The pre-increment makes the first load-more ask for page 1.
        binding.swipeRefreshLayout.setOnLoadMoreListener { model.getWalletLog(++page, month) }
        model.walletLogRes.observe(viewLifecycleOwner) {
            // finishRefresh runs for every answer, load-more answers included.
            binding.swipeRefreshLayout.finishRefresh()
            if (page == 0) adapter.setNewData(it.logs.toMutableList()) else adapter.addData(it.logs)
            // An empty page ends load-more with no more data. Any other page finishes load-more so
            // it can fire again.
            if (it.logs.isEmpty()) binding.swipeRefreshLayout.finishLoadMoreWithNoMoreData() else binding.swipeRefreshLayout.finishLoadMore()
        }
        model.getWalletLog(page, month)
        return binding.root
    }
}
