/*
 * A paged list fragment for circle posts. loadData asks CircleViewModel for the current page and
 * topic, and the observer in initListener hands each answer to showPage on the adapter. A
 * PUBLISH_POST_REFRESH event on LiveEventBus triggers onRefresh. The adapter is built once per
 * fragment instance, and createAdapter adds the empty view and the tap handlers to it.
 */
package cc.topop.oqishang.ui.post.view.fragment

import android.widget.ImageView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.PostIntentParams
import cc.topop.oqishang.bean.responsebean.PostNew
import cc.topop.oqishang.common.ext.showPage
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.oqishang.ui.base.view.fragment.core.NewBaseRecyFilterFragment
import cc.topop.oqishang.ui.post.model.CircleViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The circle feed (of one topic when given), newest first. A post's "#topic#" opens that topic's
 * page; 举报 reports the post. Reloads after a publish or a report.
 */
class FragmentPost2(private val topic: String = "") : NewBaseRecyFilterFragment<CircleViewModel, LayoutCommonRecycleFilterBinding>() {
    private val posts = object : BaseQuickAdapter<PostNew, BaseViewHolder>(R.layout.item_circle_post) {
        override fun convert(helper: BaseViewHolder, item: PostNew) {
            // The image view shows only when the post has images, and only the first image is
            // loaded. The report view is registered for child clicks here.
            helper.setText(R.id.tv_user_name, item.user?.nickname ?: "")
                .setText(R.id.tv_content, item.content ?: "")
                .setGone(R.id.iv_content, !item.images.isNullOrEmpty())
                .addOnClickListener(R.id.tv_report)
            item.images?.firstOrNull()?.let { LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_content), it) }
        }
    }

    override fun createAdapter() = posts.apply {
        setEmptyView(DefaultEmptyView(requireContext()))
        setOnItemClickListener { _, _, position ->
            Regex("#[^#]+#").find(getItem(position)?.content ?: "")?.let {
                DIntent.showPostTopicActivity(requireContext(), PostIntentParams(topic = it.value))
            }
        }
        // The report view is the only child registered through addOnClickListener, so every child
        // click is a report. getItem is asserted non-null.
        setOnItemChildClickListener { _, _, position -> DIntent.showChooseReportTypeActivity(requireContext(), getItem(position)!!.id) }
    }

    override fun loadData() = getViewModel().getCirclePosts(getPage(), topic)

    override fun initListener() {
        getViewModel().postsRes.observe(this) { showPage(posts, it.posts) }
        // The event's string payload is ignored; any publish event reloads from the first page.
        LiveEventBus.get<String>("PUBLISH_POST_REFRESH").observe(this) { onRefresh() }
    }
}
