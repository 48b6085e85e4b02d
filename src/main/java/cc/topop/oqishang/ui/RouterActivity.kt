/*
 * Acts as a pass-through entry screen: onCreate hands the launching intent's data URI to
 * processUri, which forwards the URI's full string to RouterUtils.startActivity when it has a
 * host, then finishes itself at once. Routing errors are caught and logged in both processUri and
 * onCreate so that finish is still reached. Each lifecycle override brackets its super call with
 * QAPM instrumentation calls.
 */
package cc.topop.oqishang.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.common.utils.TLog
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
open class RouterActivity : AppCompatActivity() {
    /**
     * Runtime class name, so a subclass logs errors under its own name.
     */
    val className: String = this.javaClass.name
    open fun processUri(uri: Uri?) {
        try {
            TLog.d(
                "RouterActivity",
                " RouterActivity onCreate uri = $uri"
            )
            if (uri != null) {
                val path = uri.toString()
                if(!TextUtils.isEmpty(uri.host)){
                    RouterUtils.startActivity(this, path)
                }
            }
        } catch (e: Throwable) {
            TLog.e(className, "RouterActivity processUri errMsg = ${e.message}")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        TLog.d("RouterActivity", " RouterActivity onCreate")
        try{
            processUri(intent.data)
        }catch (err : Exception){
            TLog.e("err",err.message)
        }
        // Reached after a caught routing error too, so this activity does not stay open after
        // routing.
        finish()
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }


}
