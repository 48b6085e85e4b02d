/*
 * Five sign-in and account screens that differ only in the title passed to TitleActivity.
 */
package cc.topop.oqishang.ui.login.view

import cc.topop.oqishang.ui.TitleActivity

class DeleteAccountActivity : TitleActivity("注销账号")
class ForgetPwdActivity : TitleActivity("忘记密码")
class LoginMainActivity : TitleActivity("手机号登录")
class PasswordLoginAcitvity : TitleActivity("密码登录")
class VerifyLoginActivity : TitleActivity("验证码登录")
