/*
 * Gates both sign-in buttons on the agreement checkbox, then starts either the phone flow or a
 * WeChat auth request. The WeChat code comes back as a WECHAT_AUTH event on LiveEventBus and goes
 * to LoginViewModel.loginWechat. The answer on loginRes stores the token and user in
 * AccountManager, posts LOGIN_STATE_CHANGE true and closes the screen.
 */
package cc.topop.oqishang.ui.login.view

import account.AccountManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.WechatAuthEvent
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.InitUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivityGuideLoginBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.login.model.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The sign-in screen: WeChat or phone, once the agreement is ticked. WeChat answers with an auth
 * code (through WXEntryActivity), which the server exchanges for the session.
 */
class GuideLoginActivity : NewBaseVMActivity<LoginViewModel, ActivityGuideLoginBinding>() {

    override fun getLayoutId() = R.layout.activity_guide_login

    override fun initView() {
        initTitle(isShow = false)
        mBinding.closeImg.setOnClickListener { finish() }
        mBinding.tvPhoneLogin.setOnClickListener { if (isAgreed()) DIntent.showMobilLoginAcitvity(this) }
        mBinding.tvWechatLogin.setOnClickListener {
            if (!isAgreed()) return@setOnClickListener
            // Uses the app-wide WeChat API when InitUtils holds one; otherwise it builds one here
            // for WX_APP_ID.
            val api = InitUtils.wxAPI ?: WXAPIFactory.createWXAPI(this, InitUtils.WX_APP_ID, false)
            api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "oqishang_wx_login" })
        }
    }

    override fun registerObserver() {
        // Observed for this activity's lifetime; an event whose code is null sends no login
        // request.
        LiveEventBus.get<WechatAuthEvent>(Constants.LiveEventKey.WECHAT_AUTH).observe(this) { event ->
            event.code?.let { mModel.loginWechat(it) }
        }
        mModel.loginRes.observe(this) {
            AccountManager.login(it.token, it.user)
            // Posted before finish, so MainActivity's observer reloads the cabinet filter config.
            LiveEventBus.get<Boolean>(Constants.LiveEventKey.LOGIN_STATE_CHANGE).post(true)
            finish()
        }
    }

    private fun isAgreed(): Boolean = mBinding.loginAgree.isChecked.also {
        if (!it) ToastUtils.show(this, "请先阅读并同意《用户协议》和《隐私政策》")
    }
}
