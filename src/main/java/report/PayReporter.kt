package report

import cc.topop.oqishang.common.utils.TLog

/** Reports paid recharges (conversions) to the app's log. */
object PayReporter {
    @JvmStatic
    fun reportRecharge(orderNo: String, channel: PayChannel, amount: Long) {
        TLog.d("PayReporter", "recharge order=$orderNo channel=${channel.number} amount=$amount")
    }
}
