/*
 * Settings screen that wires each row of the ActivitySetting2Binding layout to a navigation or
 * account action, and reports its lifecycle to the QAPM monitoring SDK. initView attaches the
 * click handlers, and most of them open another screen through DIntent or RouterUtils. The update
 * row instead asks globalViewModel for the app version, and the registerObserver observer handles
 * the reply. onResume rereads the notification permission every time the screen returns, so the
 * row's label follows changes made in system settings.
 */
package cc.topop.oqishang.ui.mine.setting.view

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import cc.topop.oqishang.R
import cc.topop.oqishang.common.ext.getQualPage
import cc.topop.oqishang.common.ext.getUserPolicy
import cc.topop.oqishang.common.ext.getUserPrivacy
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.GlobalUtils
import cc.topop.oqishang.common.utils.NotificationsUtils
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivitySetting2Binding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.SettingViewModel

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import account.AccountManager

@QAPMInstrumented
class SettingActivity(private val layoutId: Int = R.layout.activity_setting2) :
    NewBaseVMActivity<SettingViewModel, ActivitySetting2Binding>() {
    override fun getLayoutId(): Int = layoutId
    override fun initView() {
        mBinding().viewOpenNotification.setOnClickListener { openNotificationSettings(it) }
        mBinding().viewModifyData.setOnClickListener { openModifyData(it) }
        mBinding().viewAddressManage.setOnClickListener { openAddressManage(it) }
        mBinding().viewBlacklist.setOnClickListener { openBlacklist(it) }
        mBinding().viewUserPolicy.setOnClickListener { openUserPolicy(it) }
        mBinding().viewPrivacyPolicy.setOnClickListener { openPrivacyPolicy(it) }
        mBinding().viewQualPolicy.setOnClickListener { openQualPolicy(it) }
        mBinding().viewCheckUpdate.setOnClickListener { checkUpdate(it) }
        mBinding().viewAboutApp.setOnClickListener { openAboutApp(it) }
        mBinding().viewUserInfoSecurityComplaint.setOnClickListener { openSecurityComplaint(it) }
        mBinding().viewComplainFeekback.setOnClickListener { openComplainFeedback(it) }
        // The developer test row is hidden and gets no click listener.
        mBinding().viewDevTest.visibility = View.GONE
        mBinding().oqsBtnExitLogin.setOnClickListener { logout(it) }
        // The feedback row's msgCount is set to zero every time the view is initialized.
        mBinding().viewComplainFeekback.msgCount = 0
    }

    override fun onResume() {
        // The QAPM begin call comes before super.onResume and the end call after the label update,
        // so the measured span covers the whole resume.
        QAPMAppInstrumentation.activityResumeBeginIns(SettingActivity::class.java.name)
        super.onResume()
        // The permission is checked on every resume rather than once in initView, so coming back
        // from the system notification page shows the current state.
        if (NotificationsUtils.isNotificationEnabled(this)) {
            mBinding().viewOpenNotification.setRightMsg("已开启")
        } else {
            mBinding().viewOpenNotification.setRightMsg("去开启")
        }
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // Receives the value requested by checkUpdate and passes it with this activity to
        // GlobalUtils.appVersionCheck.
        globalViewModel.appVerRes.observe(this, {
            GlobalUtils.appVersionCheck(it!!, this, true)
        })
    }

    private fun openNotificationSettings(view: View) {
        // Opens the system notification page only when notifications are off; otherwise it just
        // shows a toast.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            NotificationsUtils.openNotificationActivity(this)
        } else {
            ToastUtils.showShortToast("通知权限已经开启")
        }
    }

    private fun openModifyData(view: View) {
        DIntent.showModifyActivity(this)
    }

    private fun openComplainFeedback(view: View) {
        DIntent.showFeedBackSelectTypeActivity(this)
    }

    private fun openTestPage(view: View) {
        DIntent.showTestActivity(this)
    }

    private fun logout(view: View) {
        AccountManager.logout()
        // RESULT_OK lets an activity that started this one for a result see that the user logged
        // out.
        setResult(Activity.RESULT_OK)
        ToastUtils.showShortToast(getString(R.string.already_logout))
    }

    private fun openAddressManage(view: View) {
        DIntent.showMineAddressActivity(this)
    }


    private fun openBlacklist(view: View) {
        DIntent.showPostBlackActivity(this)
    }

    private fun openUserPolicy(view: View) {
        RouterUtils.startActivity(this, getUserPolicy())
    }

    private fun openPrivacyPolicy(view: View) {
        RouterUtils.startActivity(this, getUserPrivacy())
    }

    private fun openQualPolicy(view: View) {
        RouterUtils.startActivity(this, getQualPage())
    }

    private fun checkUpdate(view: View) {
        // This only starts the request; the result is delivered through the appVerRes observer set
        // up in registerObserver.
        globalViewModel.getAppVerison()
    }

    private fun openAboutApp(view: View) {
        DIntent.showAboutActivity(this)
    }

    private fun openSecurityComplaint(view: View) {
        DIntent.showCustServiceActivity(this, null)
    }

    override fun titleInit() {
        initTitle(title = "设置")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span.
        QAPMTraceEngine.startTracing(SettingActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports the key press to QAPM and still returns the superclass result, so normal key
        // handling is unchanged.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, SettingActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // onRestart and onStart use the same bracketing as onResume, with a begin call before
        // super and an end call after it.
        QAPMAppInstrumentation.activityRestartBeginIns(SettingActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SettingActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SettingActivity::class.java.name)
        super.onStop()
    }

}
