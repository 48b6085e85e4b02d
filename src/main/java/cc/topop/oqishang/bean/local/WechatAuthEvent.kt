package cc.topop.oqishang.bean.local

/** The result of a WeChat sign-in: `code` is the auth code to send to the server. */
data class WechatAuthEvent(val state: String, val code: String?)
