/*
 * Loads report types through ReportViewModel into a refreshable list and hands the tapped type
 * onward. The circle id read from the intent in titleInit decides where a tap goes. With a blank
 * id, the type is posted on the CHOOSE_REPORT_TYPE bus channel; otherwise the report screen opens
 * for that circle. Both paths close this screen. registerObserver fills the adapter on each
 * response.
 */
package cc.topop.oqishang.ui.report

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.FeedbackType
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.databinding.ActivityFeedbackSelectTypeBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.setting.adapter.FeedbackTypeAdapter
import cc.topop.oqishang.ui.widget.DefaultEmptyView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class ChooseReportTypeActivity(private val layoutId: Int=R.layout.activity_feedback_select_type) : NewBaseVMActivity<ReportViewModel, ActivityFeedbackSelectTypeBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * Derived from circleId in titleInit; a whitespace-only id such as " " also counts as blank
     * and takes the bus path.
     */
    private var isCircleIdBlank = false

    private val adapter = FeedbackTypeAdapter()

    /**
     * Stays empty when the intent has no "cirlceId" extra.
     */
    private var circleId    =""

    private fun setupRecyclerView() {
        with(mBinding().rvData) {
            layoutManager = LinearLayoutManager(this@ChooseReportTypeActivity)
            adapter = this@ChooseReportTypeActivity.adapter
            // Only taps on the item's view_feedback_item child react, and i indexes straight into
            // the adapter's data.
            this@ChooseReportTypeActivity.adapter.setOnItemChildClickListener { adapter, view, i ->
                if (view.id == R.id.view_feedback_item)
                {
                    // Without a circle id the chosen type goes back to the caller over the event bus
                    if(isCircleIdBlank)
                    {
                        // PostReportActivity observes this channel, stores the type and shows its
                        // name.
                        LiveEventBus.get<FeedbackType>("CHOOSE_REPORT_TYPE").post(this@ChooseReportTypeActivity.adapter.data[i])
                        finish()
                        return@setOnItemChildClickListener
                    }
                    // The chosen FeedbackType is handed to the report screen together with the
                    // circle id.
                    DIntent.showReportActivity(this@ChooseReportTypeActivity,circleId,this@ChooseReportTypeActivity.adapter.data[i])
                    finish()
                }

            }
            // Shown whenever the list is empty, for example before the first response arrives or
            // when it returns no types.
            this@ChooseReportTypeActivity.adapter.emptyView = DefaultEmptyView(this@ChooseReportTypeActivity)
        }
    }

    private fun setupRefreshLayout() {
        with(mBinding().swipeRefreshLayout) {
            // Types come as one list, so only pull-to-refresh is offered.
            setEnableLoadMore(false)
            setOnRefreshListener { requestReportTypes() }
        }
    }


    private fun requestReportTypes() {
        // No result is returned here; the response arrives through the getReportTypeRes observer.
        mModel().getReportType()
    }

    override fun initView() {
        with(mBinding()) {
            oqsBtnConnectCustService.setOnClickListener {
                DIntent.showCustServiceActivity(this@ChooseReportTypeActivity,null)
            }
        }

        setupRecyclerView()
        setupRefreshLayout()
        requestReportTypes()
    }

    override fun registerObserver() {
        mModel().getReportTypeRes().observe(this) { response ->
            mBinding().swipeRefreshLayout.finishRefresh()
            // setNewData replaces the list, so a refresh does not append duplicates.
            adapter.setNewData(response.types)
        }
    }

    override fun titleInit() {
        circleId = intent.getStringExtra("cirlceId")?: ""
        isCircleIdBlank =circleId.isBlank()
        initTitle(title = "请选择举报类型")
    }
}
