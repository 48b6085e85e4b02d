package cc.topop.oqishang.bean.base

/**
 * The envelope of the shop's API answers: code 1 is success, error carries the server's message,
 * and receivesData holds rewards the server hands out with the answer (shown in a popup).
 */
class BaseBean<T>(
    var code: Int = 0,
    var data: T? = null,
    var error: String = "",
    var receivesData: Any? = null
) {
    fun success(): Boolean = code == 1

    fun hasReceives(): Boolean = receivesData != null
}
