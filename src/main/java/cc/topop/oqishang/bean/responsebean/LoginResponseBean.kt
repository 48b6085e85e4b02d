package cc.topop.oqishang.bean.responsebean

/** A sign-in's answer: the session token and the signed-in user. */
data class LoginResponseBean(var token: String = "", var user: User? = null)
