package cc.topop.oqishang.ui.login.view

import account.AccountManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cc.topop.oqishang.bean.local.WechatAuthEvent
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.InitUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivityGuideLoginBinding
import cc.topop.oqishang.ui.login.model.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The sign-in screen: WeChat or phone, once the agreement is ticked. WeChat answers with an auth
 * code (through WXEntryActivity), which the server exchanges for the session.
 */
class GuideLoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGuideLoginBinding
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeImg.setOnClickListener { finish() }
        binding.tvPhoneLogin.setOnClickListener { if (isAgreed()) DIntent.showMobilLoginAcitvity(this) }
        binding.tvWechatLogin.setOnClickListener {
            if (!isAgreed()) return@setOnClickListener
            val api = InitUtils.wxAPI ?: WXAPIFactory.createWXAPI(this, InitUtils.WX_APP_ID, false)
            api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "oqishang_wx_login" })
        }
        LiveEventBus.get<WechatAuthEvent>(Constants.LiveEventKey.WECHAT_AUTH).observe(this) { event ->
            event.code?.let { viewModel.loginWechat(it) }
        }
        viewModel.loginRes.observe(this) {
            AccountManager.login(it.token, it.user)
            LiveEventBus.get<Boolean>(Constants.LiveEventKey.LOGIN_STATE_CHANGE).post(true)
            finish()
        }
        LiveEventBus.get<String>(Constants.LiveEventKey.APP_REQUEST_ERROR).observe(this) { ToastUtils.show(this, it) }
    }

    private fun isAgreed(): Boolean = binding.loginAgree.isChecked.also {
        if (!it) ToastUtils.show(this, "请先阅读并同意《用户协议》和《隐私政策》")
    }
}
