package cc.topop.oqishang.common.utils

import account.AccountManager
import android.app.Application
import android.content.Context
import cc.topop.oqishang.bean.responsebean.MineOrderResponseBean
import com.sobot.chat.SobotApi
import com.sobot.chat.api.model.Information

/** The Sobot (智齿) customer-service chat, opened as the signed-in user. */
object ZhiChiUtils {
    private const val APP_KEY = "YOUR_SOBOT_APP_KEY"

    fun init(context: Application) = SobotApi.initSobotSDK(context, APP_KEY, "")

    fun startSobotChat(context: Context?) {
        context ?: return
        SobotApi.startSobotChat(context, Information().apply {
            app_key = APP_KEY
            partnerid = AccountManager.getCustomerId().toString()
        })
    }

    /** The chat about one order: the order is not sent, the chat opens as usual. */
    fun startOrderSobotChat(context: Context?, order: MineOrderResponseBean.OrdersBean) = startSobotChat(context)
}
