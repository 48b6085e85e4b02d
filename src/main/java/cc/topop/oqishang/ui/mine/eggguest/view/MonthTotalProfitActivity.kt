/*
 * Shows the current month's commission summary, fetched through MineViewModel, in a custom header
 * view with pull-to-refresh. initView fills the static header text, wires refresh and sends the
 * first request. registerObserver receives each response on shareMonthRes, ends the refresh
 * spinner and fills the header with the balance and two detail rows. Most lifecycle overrides call
 * a QAPM hook before super, and some also call one after it, so the superclass work falls inside
 * the traced span.
 */
package cc.topop.oqishang.ui.mine.eggguest.view

import android.os.Bundle
import android.view.KeyEvent

import androidx.lifecycle.Observer

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.EggListInfo
import cc.topop.oqishang.bean.responsebean.MeShareMonthRedeemResponse
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.databinding.ActivityGachaGuestProfitDetailCommonBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.myinfo.view.MineViewModel
import cc.topop.oqishang.ui.widget.GachaGuestMineCustHeadView

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 本月累计收益
 */
@QAPMInstrumented
class MonthTotalProfitActivity(
    private val layoutId: Int = R.layout.activity_gacha_guest_profit_detail_common
) : NewBaseVMActivity<MineViewModel, ActivityGachaGuestProfitDetailCommonBinding>() {
    /**
     * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor
     * the platform needs to create the activity.
     */
    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        val headView: GachaGuestMineCustHeadView = mBinding().mineCustHeadView
        // Only the title and message are set here; balance and rows stay null until the first
        // response arrives.
        headView.setData(getString(R.string.cur_month_profit), null, getString(R.string.cur_month_profit_msg), null, null, null, null)
        // Load-more is off because the page shows one summary with no paging.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh(it) }
        requestMonthData()
    }

    /**
     * The layout argument is unused; the spinner is stopped in the observer once data arrives, not
     * here.
     */
    private fun onSwipeRefresh(it: RefreshLayout) {
        requestMonthData()
    }


    private fun requestMonthData(){
        mModel().getMeShareMonth()
    }

    override fun registerObserver() {
        mModel().shareMonthRes.observe(this, Observer {
            // This runs on every emission, including the initial load that no swipe started, and
            // the !! throws if null is posted.
            mBinding().swipeRefreshLayout.finishRefresh()
            bindMonthData(it!!)
        })
    }

    private fun bindMonthData(response: MeShareMonthRedeemResponse){
        val headView = mBinding().mineCustHeadView
        // The headline balance comes from this_month_commission, separate from the two row
        // amounts.
        val balanceStr = ConvertUtil.converGuestPrice(response.this_month_commission)
        val mineModels = mutableListOf<EggListInfo>()

        val totalTitle = this.resources.getString(R.string.cur_month_total_recharge_profit)
        // A null deposit_commission becomes 0L, so the row shows a formatted zero instead of
        // failing.
        val totalContent = this.resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.converGuestPrice(response.deposit_commission ?: 0L)
        mineModels.add(EggListInfo(totalTitle, totalContent))

        val applyTitle = "本月累计充值申请："
        val applyContent = this.resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.converGuestPrice(response.redeem_amount ?: 0L)
        mineModels.add(EggListInfo(applyTitle, applyContent))
        // Nulls are passed for the title and message slots already filled in initView.
        headView.setData(null, balanceStr, null, mineModels, null, null, null)
    }

    override fun titleInit() {
        initTitle(right_text = "营收总览")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup is measured.
        QAPMTraceEngine.startTracing(MonthTotalProfitActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is recorded first; super's result is returned unchanged.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MonthTotalProfitActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MonthTotalProfitActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MonthTotalProfitActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MonthTotalProfitActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MonthTotalProfitActivity::class.java.name)
        super.onStop()
    }
}
