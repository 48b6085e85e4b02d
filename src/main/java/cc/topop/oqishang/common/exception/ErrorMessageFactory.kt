/*
 * Maps a BaseException's code to a user-facing text taken from the app's string resources. For the
 * 400 and 500 codes, the exception's displayMessage is shown when non-empty, and the resource text
 * is used otherwise. A code matching no branch yields an empty string, and every branch shown
 * assigns a string, so the nullable return carries no null from this code.
 */
package cc.topop.oqishang.common.exception

import android.content.Context
import android.text.TextUtils
import cc.topop.oqishang.R

object ErrorMessageFactory {

    /**
     * Example: code ERROR_HTTP_400 with an empty or null displayMessage returns
     * R.string.error_http_400, and with displayMessage set to some text, that text is returned
     * unchanged.
     */
    fun create(context: Context, exception: BaseException): String? {
        val code = exception.code
        val errorMessage = exception.displayMessage
        var message: String? = null
        // The subject-less when tests the branches top to bottom and takes the first match, so if
        // two constants shared a value, the earlier branch would win.
        when {
            code == BaseException.HTTP_ERROR -> message = context.resources.getString(R.string.error_http)
            code == BaseException.JSON_ERROR -> message = context.resources.getString(R.string.error_server)
            code == BaseException.SOCKET_TIMEOUT_ERROR -> message = context.resources.getString(R.string.error_socket_timeout)
            code == BaseException.SOCKET_ERROR -> message = context.resources.getString(R.string.error_socket_unreachable)

            code == BaseException.ERROR_HTTP_400 ->// 错误请求
            {
                if(TextUtils.isEmpty(errorMessage)) {
                    message = context.resources.getString(R.string.error_http_400)
                } else {
                    message = errorMessage
                }
            }
            code == BaseException.ERROR_HTTP_403 -> message = context.resources.getString(R.string.error_http_403)
            code == BaseException.ERROR_HTTP_404 -> message = context.resources.getString(R.string.error_http_404)
            code == BaseException.ERROR_HTTP_415 -> message = context.resources.getString(R.string.error_http_415)
            code == BaseException.ERROR_HTTP_500 -> {
                if(TextUtils.isEmpty(errorMessage)) {
                    message = context.resources.getString(R.string.error_http_500)
                } else {
                    message = errorMessage
                }
            }
            code == BaseException.ERROR_HTTP_502 -> message = context.resources.getString(R.string.error_http_502)
            // HTTP 401 and ERROR_TOKEN both resolve to the same error_token text.
            code == BaseException.ERROR_HTTP_401 -> message = context.resources.getString(R.string.error_token)
            code == BaseException.ERROR_API_SYSTEM -> message = context.resources.getString(R.string.error_system)
            code == BaseException.ERROR_API_ACCOUNT_FREEZE -> message =  context.resources.getString(R.string.error_account_freeze)
            code == BaseException.ERROR_API_NO_PERMISSION -> message =  context.resources.getString(R.string.error_api_no_perission)
            code == BaseException.ERROR_API_LOGIN -> message =  context.resources.getString(R.string.error_login)
            code == BaseException.ERROR_TOKEN -> message = context.resources.getString(R.string.error_token)
            code == BaseException.NO_DATA -> message = context.resources.getString(R.string.no_data)
            else -> message = ""
        }
        return message
    }

}
