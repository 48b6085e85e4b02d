package cc.topop.oqishang.ui.noob.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.PayItemBean
import cc.topop.oqishang.bean.responsebean.FirstDepositStatus
import cc.topop.oqishang.bean.responsebean.NoobDepositTask
import cc.topop.oqishang.bean.responsebean.NoobDepositTaskInfo
import cc.topop.oqishang.bean.responsebean.NoobDepositTaskItem
import cc.topop.oqishang.common.ext.getNoobHelpH5Url
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.showTipsPop
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.databinding.ActivityOqsnoobmainBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.main.model.PayViewModel
import cc.topop.oqishang.ui.noob.model.NoobViewModel
import cc.topop.oqishang.ui.pop.RechargePop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class OqsNoobMainActivity(private val layoutId: Int = R.layout.activity_oqsnoobmain) :
    NewBaseVMActivity<NoobViewModel, ActivityOqsnoobmainBinding>() {
    private var isDeposit: Boolean = false
    private var canReceive: Boolean = false
    private var isReceived: Boolean = false
    private lateinit var mAdapter: NoobRcyAdapter

    private var payAmount = 0L
    private var clickedPosition = -1

    private var payItems: ArrayList<PayItemBean> = arrayListOf()

    override fun getLayoutId(): Int = layoutId

    /**
     * Created with this activity at construction, before onCreate runs.
     */
    private val payViewModel: PayViewModel = PayViewModel(this)
    fun onBackClick(view: View) = finish()

    fun onHelpClick(view: View) = RouterUtils.startActivity(this, getNoobHelpH5Url())

    fun onTipsClick(view: View) {
        mBinding().tipsLayout.visibility = View.GONE
    }

    private fun signUp() {
        mModel().noobSignUp()
    }

    /***
     * 充值按钮 点击
     */
    private fun onTaskChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val task = adapter.data[position] as NoobDepositTask
        clickedPosition = position
        // The action is chosen by the button label, so this text must stay identical to the one
        // bindTask sets for unfinished tasks; any other label triggers a reward claim.
        if ((view as TextView).text == "去购买") {
            RechargePop(this, payItems) {
                // payAmount is stored before paying so showRechargeSuccess can report the amount
                // once recharge succeeds.
                payAmount = task.require_gold
                payViewModel.toRecharge(payAmount, it) // 跳转到支付
            }.showOqsPop()
        } else {
            mModel().noobDepositTaskReceive()
        }
    }

    fun bindDepositTaskInfo(mNoobDepositTaskInfo: NoobDepositTaskInfo) {
        isReceived = mNoobDepositTaskInfo.is_received
        isDeposit = mNoobDepositTaskInfo.is_deposit
        val hasEnabledTask =
            mNoobDepositTaskInfo.tasks.firstOrNull {
                it.status == FirstDepositStatus.STATUS_RECEIVE_ENABLE
            } != null
        // Auto-claim needs all three: not yet received, already deposited, and at least one task
        // in STATUS_RECEIVE_ENABLE. An empty task list gives false.
        canReceive = !isReceived && isDeposit && hasEnabledTask
        mAdapter.setNewData(mNoobDepositTaskInfo.tasks)
        (mBinding().rcyNoobGift.adapter as BaseQuickAdapter<*, *>).apply {
            // The listener is set again on each bind and replaces the earlier one.
            setOnItemChildClickListener { adapter, view, position ->
                onTaskChildClick(adapter, view, position) }
        }
        // 满足领奖条件：自动触发
        if (canReceive) {
            // This runs on every bind while canReceive holds, so each resume re-requests the claim
            // until the server reports it received.
            mModel().noobDepositTaskReceive()
        }
    }

    fun showRechargeSuccess() {
        // 再次请求首充信息
        signUp()
        showTipsPop("您已成功充值${ConvertUtil.convertPrice(payAmount)}元至账户余额")
    }

    override fun initView() {
        mBinding().rcyNoobGift.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = NoobRcyAdapter(R.layout.item_noob_main_list, arrayListOf())
        val headerView = layoutInflater.inflate(R.layout.header_oqs_noob_main, null)
        headerView.findViewById<View>(R.id.iv_back).setOnClickListener { onBackClick(it) }
        headerView.findViewById<View>(R.id.iv_noob_help).setOnClickListener { onHelpClick(it) }
        mAdapter.addHeaderView(headerView)
        mBinding().rcyNoobGift.adapter = mAdapter
        mBinding().tipsLayout.setOnClickListener { onTipsClick(it) }

    }

    override fun onResume() {
        // Begin is recorded before super and end after it, so the trace covers the whole lifecycle
        // call; the same order is used in the other overrides.
        QAPMAppInstrumentation.activityResumeBeginIns("cc.topop.oqishang.ui.noob.view.OqsNoobMainActivity")
        super.onResume()
        // Every resume restarts the chain: sign-up, then the task list request, then
        // bindDepositTaskInfo. This also refreshes the page after returning from payment.
        signUp()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        mModel().noobSignUpRes.observe(this) {
            mModel().noobDepositTasks()
        }
        mModel().noobDepositTasksRes.observe(this) {
            // Asserts the task info is non-null; a null result throws here.
            bindDepositTaskInfo(it!!)
        }
        // 获取充值方式列表
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) {
            // payItems stays empty until the config arrives; RechargePop gets whatever list is
            // held at tap time.
            payItems = it.rechargePayList
        }
        payViewModel.rechargeSuccessRes.observe(this) {
            // Mine info is refreshed first; showRechargeSuccess then reloads the tasks through
            // signUp.
            globalViewModel.getMineInfo()
            showRechargeSuccess()
        }
        // 领取成功提示
        mModel().noobDepositTaskReceiveRes.observe(this) {
            // clickedPosition is set only in onTaskChildClick; the dialog shows the task at that
            // index of the adapter data.
            NoobResultDialog().showResult((mBinding().rcyNoobGift.adapter as BaseQuickAdapter<*, *>).data[clickedPosition] as NoobDepositTask
                , this)
        }
    }
    override fun titleInit() {
        initTitle(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing("cc.topop.oqishang.ui.noob.view.OqsNoobMainActivity")
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, "cc.topop.oqishang.ui.noob.view.OqsNoobMainActivity")
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns("cc.topop.oqishang.ui.noob.view.OqsNoobMainActivity")
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted("cc.topop.oqishang.ui.noob.view.OqsNoobMainActivity")
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped("cc.topop.oqishang.ui.noob.view.OqsNoobMainActivity")
        super.onStop()
    }

    private inner class NoobRcyAdapter(layoutResId: Int, data: List<NoobDepositTask>) : BaseQuickAdapter<NoobDepositTask, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder?, item: NoobDepositTask?) {
            bindTask(helper!!, item!!)

            val noobPrizesRcy = helper.getView<RecyclerView>(R.id.noob_prizes_rcy)
            setPrizesListData(noobPrizesRcy!!,item.prize_items)
        }

        private fun bindTask(helper: BaseViewHolder, item: NoobDepositTask) {
            val title = helper.getView<TextView>(R.id.tv_noob_task_title)
            title.text = item.task_name

            val btnBuy = helper.getView<TextView>(R.id.btn_buy_noob)
            when (item.status) {
                FirstDepositStatus.STATUS_UNFINISH -> {
                    btnBuy.text = "去购买"
                    btnBuy.setBackgroundResource(R.drawable.shape_noob_buybtn)
                }
                FirstDepositStatus.STATUS_RECEIVE_ENABLE -> {
                    btnBuy.text = "领取奖励"
                }
                FirstDepositStatus.STATUS_RECEIVE -> {
                    btnBuy.text = "已领取"
                }
                else -> {
                    btnBuy.text = "去购买"
                }
            }
            // 首充已领取 置灰按钮 防止重复领取
            if ((isDeposit && isReceived) || isReceived) {
                btnBuy.isEnabled = false
                btnBuy.setBackgroundResource(R.drawable.shape_noob_buybtn_gray)
            } else {
                btnBuy.isEnabled = true
                btnBuy.setBackgroundResource(R.drawable.shape_noob_buybtn)
            }
            // Registers the button for child clicks; these reach the listener set in
            // bindDepositTaskInfo, which routes them to onTaskChildClick.
            helper.addOnClickListener(R.id.btn_buy_noob)
        }

        private fun setPrizesListData(mRcy: RecyclerView,data: List<NoobDepositTaskItem>,) {
            // Each bound row gets a new three-column grid and a new adapter over that task's
            // prize_items.
            mRcy.layoutManager = GridLayoutManager(mRcy.context, 3, GridLayoutManager.VERTICAL, false)
            mRcy.adapter = object : BaseQuickAdapter<NoobDepositTaskItem, BaseViewHolder>(
                R.layout.item_noob_main_prizes,
                data
            ) {
                override fun convert(helper: BaseViewHolder?, item: NoobDepositTaskItem?) {
                    val prizesNum = helper!!.getView<TextView>(R.id.tv_prizes_list_num)
                    prizesNum.text = item!!.quantity.toString()
                    helper.setText(R.id.tv_prizes_list_name, item.item_title)
                    val prizesImg = helper.getView<ImageView>(R.id.iv_noob_prizes_list)
                    LoadImageUtils.loadImage(prizesImg!!, item.item_image)
                }

            }
            // item click 可以点击查看大图
            (mRcy.adapter as BaseQuickAdapter<*, *>).apply {
                // Tapping a prize fills and shows the tipsLayout overlay; onTipsClick hides it
                // again.
                setOnItemClickListener { adapter, view, position ->
                    mBinding().tipsLayout.visibility = View.VISIBLE
                    val item: NoobDepositTaskItem =
                        adapter.data[position] as NoobDepositTaskItem
                    mBinding().apply {
                        LoadImageUtils.loadImage(ivGift, item.item_image)
                        tvGiftName.text = item.item_title
                    }

                }
            }
        }
    }
}
