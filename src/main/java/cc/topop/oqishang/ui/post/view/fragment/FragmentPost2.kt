package cc.topop.oqishang.ui.post.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.PostIntentParams
import cc.topop.oqishang.bean.responsebean.PostNew
import cc.topop.oqishang.bean.responsebean.PostNewContainer
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.databinding.LayoutCommonRecyviewBinding
import cc.topop.oqishang.ui.post.model.CircleViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The circle feed (of one topic when given), newest first, with pull-to-refresh and load-more. A
 * post's "#topic#" opens that topic's page; 举报 reports the post. Reloads after a publish or report.
 */
class FragmentPost2(private val topic: String = "") : Fragment() {
    private lateinit var binding: LayoutCommonRecyviewBinding
    private val model by lazy { ViewModelProvider(this)[CircleViewModel::class.java] }
    private var page = 0

    val adapter = object : BaseQuickAdapter<PostNew, BaseViewHolder>(R.layout.item_circle_post) {
        override fun convert(helper: BaseViewHolder, item: PostNew) {
            helper.setText(R.id.tv_user_name, item.user?.nickname ?: "")
                .setText(R.id.tv_content, item.content ?: "")
                .setGone(R.id.iv_content, !item.images.isNullOrEmpty())
                .addOnClickListener(R.id.tv_report)
            item.images?.firstOrNull()?.let { LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_content), it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCommonRecyviewBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(DefaultEmptyView(requireContext()))
        adapter.setOnItemClickListener { _, _, position ->
            Regex("#[^#]+#").find(adapter.getItem(position)?.content ?: "")?.let {
                DIntent.showPostTopicActivity(requireContext(), PostIntentParams(topic = it.value))
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            DIntent.showChooseReportTypeActivity(requireContext(), adapter.getItem(position)!!.id)
        }
        binding.swipeRefreshLayout.setOnRefreshListener { load(0) }
        binding.swipeRefreshLayout.setOnLoadMoreListener { load(page) }
        model.postsRes.observe(viewLifecycleOwner) { show(it, false) }
        model.morePostsRes.observe(viewLifecycleOwner) { show(it, true) }
        LiveEventBus.get<String>("PUBLISH_POST_REFRESH").observe(viewLifecycleOwner) { load(0) }
        load(0)
        return binding.root
    }

    private fun load(page: Int) {
        this.page = page
        model.getCirclePosts(page, topic)
    }

    private fun show(posts: PostNewContainer, more: Boolean) {
        page++
        if (more) {
            if (posts.posts.isEmpty()) binding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            else {
                binding.swipeRefreshLayout.finishLoadMore()
                adapter.addData(posts.posts)
            }
        } else {
            binding.swipeRefreshLayout.finishRefresh()
            adapter.setNewData(posts.posts)
        }
    }
}
