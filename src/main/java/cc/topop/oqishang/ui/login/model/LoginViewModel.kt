/*
 * Sends a WeChat auth code through requestNet, with true as its first argument, and posts the
 * login answer to loginRes, which GuideLoginActivity observes to sign in.
 */
package cc.topop.oqishang.ui.login.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.requestbean.LoginRequestBean
import cc.topop.oqishang.bean.responsebean.LoginResponseBean
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

class LoginViewModel : NewBaseViewModel() {
    val loginRes = MutableLiveData<LoginResponseBean>()

    /** Exchanges a WeChat auth code for a session. */
    fun loginWechat(code: String) = requestNet(true, { mApiService.loginWechat(LoginRequestBean(code)) }, loginRes)
}
