/*
 * Container screen that shows the consumption detail list. It sets the title and supplies a
 * ConsumeDetailFragment configured with ConsumeDetailType.COIN_TYPE through createFragment,
 * leaving everything else to ContainerActivity. Each lifecycle override only surrounds the
 * superclass call with QAPM monitoring calls.
 */
package cc.topop.oqishang.ui.mine.wallet

import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.ContainerActivity
import cc.topop.oqishang.ui.welfare.ConsumeDetailFragment
import cc.topop.oqishang.ui.welfare.ConsumeDetailType

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class ConsumeDetailActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {

    override fun titleInit() {
        initTitle(title = "消费明细")

    }

    override fun createFragment(): Fragment {
        // Each call builds a new fragment instance, and COIN_TYPE is the only coinType this screen
        // passes.
        return ConsumeDetailFragment(coinType = ConsumeDetailType.COIN_TYPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing begins before super.onCreate so the container setup is measured, and
        // activityCreateEndIns closes the span afterwards.
        QAPMTraceEngine.startTracing(ConsumeDetailActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ConsumeDetailActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ConsumeDetailActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ConsumeDetailActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(ConsumeDetailActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported before super.onStop, and unlike the other overrides there is no
        // matching end call.
        QAPMApplicationStateMonitor.getInstance().activityStopped(ConsumeDetailActivity::class.java.name)
        super.onStop()
    }

}
