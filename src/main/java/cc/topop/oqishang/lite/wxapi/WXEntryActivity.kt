/*
 * Receives WeChat SDK callbacks after a login or share request, turns each reply into an event bus
 * post or a toast, and then closes. onCreate and onNewIntent pass the intent to the SDK, which
 * calls onReq or onResp, and onResp hands the reply to handleResponse to branch on error code and
 * command type. A successful login posts the returned code to listeners elsewhere. The lifecycle
 * overrides also report to QAPM.
 */
package cc.topop.oqishang.lite.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import cc.topop.oqishang.bean.local.WechatAuthEvent
import cc.topop.oqishang.common.utils.TLog
import cc.topop.oqishang.common.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    var tag = WXEntryActivity::class.java.name
    var api: IWXAPI? = null
    /**
     * These command-type constants are compared with resp.type to tell login replies from share
     * replies.
     */
    val authType = ConstantsAPI.COMMAND_SENDAUTH
    val shareType = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX

    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(WXEntryActivity::class.java.name)
        super.onCreate(savedInstanceState)
        // The false third argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false)
        // result is nullable because api is, and a null result is treated as unhandled just like
        // false.
        val result = api?.handleIntent(intent, this)
        Log.e(tag, "WXEntryActivity result = $result")
        // An intent the SDK cannot handle reaches neither onReq nor onResp, so the screen closes here.
        if (result != true) finish()
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery, so a reused instance does
        // not keep seeing the first intent.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // Requests that start from WeChat are not served, and the screen just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        Log.e(tag, "进入 WXEntryActivity onResp resp = $resp")
        handleResponse(resp)
    }

    fun handleResponse(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> when (resp.type) {
                authType -> {
                    // The cast assumes authType replies are SendAuth.Resp; any other class would
                    // throw ClassCastException.
                    val code = (resp as SendAuth.Resp).code
                    TLog.e(tag, "code received")
                    val authEvent = WechatAuthEvent("", code)
                    // Subscribers to the WECHAT_AUTH key on LiveEventBus receive the code to
                    // finish login.
                    LiveEventBus.get<WechatAuthEvent>("WECHAT_AUTH").post(authEvent)
                    finish()
                }
                shareType -> {
                    finish()
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // Any cancelled reply that is not a share, including a login, shows the
                // login-failure toast.
                if (shareType == resp.type) {
                    ToastUtils.showShortToast("分享失败")
                } else {
                    ToastUtils.showShortToast("登录失败")
                }
                finish()
            }
            // A denied authorisation, and every error code not listed above, closes the screen
            // without a toast.
            BaseResp.ErrCode.ERR_AUTH_DENIED -> finish()
            else -> finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode,WXEntryActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Begin markers run before super and end markers run after it, so the measured span covers
        // the framework callback.
        QAPMAppInstrumentation.activityRestartBeginIns(WXEntryActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(WXEntryActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(WXEntryActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(WXEntryActivity::class.java.name)
        super.onStop()
    }
}
