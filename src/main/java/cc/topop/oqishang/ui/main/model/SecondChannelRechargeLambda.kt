/*
 * Callback taking an order number: requestNet looks up that order's pay status, and resultCall
 * reports the recharge with the second channel and amount before posting the status to
 * rechargeSuccessRes.
 */
package cc.topop.oqishang.ui.main.model

import report.PayChannel
import report.PayReporter

class SecondChannelRechargeLambda(private val model: PayViewModel, private val amount: Long) : Function1<String, Unit> {
    override fun invoke(orderNo: String) {
        model.requestNet(true, request = { model.mApiService.getOrderPayStatus(orderNo) },
            resultCall = {
                // Report the paid order before publishing the result
                PayReporter.reportRecharge(orderNo, PayChannel.secondChannel(),amount)
                model.rechargeSuccessRes.postValue(it)
            })
    }
}
