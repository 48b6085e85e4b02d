/*
 * Lists MineViewModel.tasksRes under a header that shows the user's 小饼干 from
 * AccountManager.currentUser. Tapping a task's child view branches on its status. After a reward
 * is received, the observer reloads both the tasks and the own info; getMineInfo stores the user
 * in AccountManager, and that updates the header count.
 */
package cc.topop.oqishang.ui.mine.catchfish.view

import account.AccountManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.DayTaskType
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.databinding.LayoutRefreshListBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.catchfish.view.adapter.TaskCenterAdapter
import cc.topop.oqishang.ui.mine.myinfo.view.MineViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView

/**
 * 任务中心: the user's 小饼干 over the tasks; a task's button goes to the task, or takes its reward and
 * reloads the list and the own info.
 */
class TaskCenterActivity : NewBaseVMActivity<MineViewModel, LayoutRefreshListBinding>() {
    private val adapter = TaskCenterAdapter()

    override fun getLayoutId(): Int = R.layout.layout_refresh_list

    override fun titleInit() {
        initTitle(title = "任务中心")
    }

    override fun initView() {
        mBinding().rvData.layoutManager = LinearLayoutManager(this)
        mBinding().rvData.adapter = adapter
        adapter.emptyView = DefaultEmptyView(this)
        // The header is built in code, and its padding is raw pixels, not dp.
        val header = TextView(this).apply { textSize = 16f; setPadding(48, 36, 48, 36) }
        adapter.addHeaderView(header)
        // A null user or null points shows 0.
        AccountManager.currentUser.observe(this) { header.text = "我的小饼干：${it?.points ?: 0}" }
        adapter.setOnItemChildClickListener { _, _, i ->
            val task = adapter.data[i]
            // Only two statuses act: an unfinished task opens its url when it has one, and a task
            // with a reward waiting claims it. Every other status ignores the tap.
            when (DayTaskType.buildType(task.status)) {
                DayTaskType.TYPE_NOT_FINISHED -> task.url?.let { RouterUtils.startActivity(this, it) }
                DayTaskType.TYPE_HAVE_REWARD -> mModel().receiveTaskReward(task.id)
                else -> {}
            }
        }
        // Load-more is off because getTasks fetches the whole list at once.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener { mModel().getTasks() }
        mModel().getTasks()
    }

    override fun registerObserver() {
        mModel().tasksRes.observe(this) {
            mBinding().swipeRefreshLayout.finishRefresh()
            adapter.setNewData(it.tasks.toMutableList())
        }
        mModel().receiveTaskRes.observe(this) {
            // Both reloads are needed: the list shows the task's new status and the header shows
            // the new points.
            mModel().getTasks()
            mModel().getMineInfo()
        }
    }
}
