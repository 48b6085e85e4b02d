package cc.topop.oqishang.common.exception

/** A failed request: an HTTP status or one of the app's own error codes, with the server's text. */
class BaseException(val code: Int, val displayMessage: String? = null) : Exception(displayMessage) {
    companion object {
        const val HTTP_ERROR = 1001
        const val JSON_ERROR = 1002
        const val SOCKET_TIMEOUT_ERROR = 1003
        const val SOCKET_ERROR = 1004
        const val ERROR_HTTP_400 = 400
        const val ERROR_HTTP_401 = 401
        const val ERROR_HTTP_403 = 403
        const val ERROR_HTTP_404 = 404
        const val ERROR_HTTP_415 = 415
        const val ERROR_HTTP_500 = 500
        const val ERROR_HTTP_502 = 502
        const val ERROR_API_SYSTEM = 2001
        const val ERROR_API_ACCOUNT_FREEZE = 2002
        const val ERROR_API_NO_PERMISSION = 2003
        const val ERROR_API_LOGIN = 2004
        const val ERROR_TOKEN = 2005
        const val NO_DATA = 2006
    }
}
