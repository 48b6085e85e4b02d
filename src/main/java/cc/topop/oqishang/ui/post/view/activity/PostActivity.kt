/*
 * Hosts FragmentPost2 in a single frame container under a fixed title, using the base activity's
 * hooks for layout, view setup and title. The lifecycle overrides report to the QAPM
 * instrumentation around their super calls, so the base class's work falls inside each traced
 * span.
 */
package cc.topop.oqishang.ui.post.view.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.LayoutRes
import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.FragmentUtils
import cc.topop.oqishang.databinding.LayoutCommonFramlayoutBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.post.model.CircleViewModel
import cc.topop.oqishang.ui.post.view.fragment.FragmentPost2
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * Because layoutId has a default, Kotlin also emits a no-argument constructor, and the system uses
 * that constructor to create the activity.
 */
@QAPMInstrumented
class PostActivity(
    @LayoutRes
    private val layoutId: Int = R.layout.layout_common_framlayout
) : NewBaseVMActivity<CircleViewModel, LayoutCommonFramlayoutBinding>() {

    override fun getLayoutId(): Int = layoutId

    /**
     * Left empty, so nothing from CircleViewModel is observed here.
     */
    override fun registerObserver() {

    }

    override fun initView() {
        // The fragment is created with no topic, unlike in PostTopicActivity.
        FragmentUtils.initFragment(supportFragmentManager, R.id.fragment_container, FragmentPost2())
    }

    override fun titleInit() {
        initTitle(title = "欧圈")
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so that base-class setup is included in the span,
        // which ends after it.
        QAPMTraceEngine.startTracing(PostActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PostActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PostActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PostActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(PostActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Only the stop is reported; no end marker follows super.onStop.
        QAPMApplicationStateMonitor.getInstance().activityStopped(PostActivity::class.java.name)
        super.onStop()
    }

}
