/*
 * Loads the feedback types into SettingViewModel.feedbackTypeRes and shows them in a list that can
 * refresh but not load more. A tap on a type's row view either posts the type on the bus or opens
 * the feedback screen, depending on isSelect. The screen closes in both cases. A button leads to
 * customer service.
 */
package cc.topop.oqishang.ui.mine.setting.view

import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.FeedbackType
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.databinding.ActivityFeedbackSelectTypeBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.SettingViewModel
import cc.topop.oqishang.ui.mine.setting.adapter.FeedbackTypeAdapter
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Feedback types from the server. With "is_select" the chosen type goes back to the feedback screen
 * (CHOOSE_FEEDBACK_TYPE); otherwise the feedback screen opens with it.
 */
class FeedBackSelectTypeActivity : NewBaseVMActivity<SettingViewModel, ActivityFeedbackSelectTypeBinding>() {
    private val adapter = FeedbackTypeAdapter()
    /**
     * False when the intent lacks "is_select", which means a tap opens a new feedback screen.
     */
    private var isSelect = false

    override fun getLayoutId(): Int = R.layout.activity_feedback_select_type

    override fun titleInit() {
        isSelect = intent.getBooleanExtra("is_select", false)
        initTitle(title = "请选择反馈类型")
    }

    override fun initView() {
        mBinding().rvData.layoutManager = LinearLayoutManager(this)
        mBinding().rvData.adapter = adapter
        adapter.emptyView = DefaultEmptyView(this)
        adapter.setOnItemChildClickListener { _, view, i ->
            if (view.id != R.id.view_feedback_item) return@setOnItemChildClickListener
            if (isSelect) LiveEventBus.get<FeedbackType>("CHOOSE_FEEDBACK_TYPE").post(adapter.data[i])
            else DIntent.showFeedbackActivity(this, adapter.data[i])
            // The screen closes in both branches, so this picker never stays on the back stack.
            finish()
        }
        // Load-more is off because the types come in one response.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener { mModel().getFeedbackType() }
        mBinding().oqsBtnConnectCustService.setOnClickListener { DIntent.showCustServiceActivity(this, null) }
        mModel().getFeedbackType()
    }

    override fun registerObserver() {
        mModel().feedbackTypeRes.observe(this) {
            mBinding().swipeRefreshLayout.finishRefresh()
            // Replaces the whole list on each response.
            adapter.setNewData(it.types.toMutableList())
        }
    }
}
