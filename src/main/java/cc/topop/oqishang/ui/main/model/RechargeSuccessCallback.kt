/*
 * Handles a pay-status result: it records a recharge event for the order and machine, then
 * publishes the data on the view model's rechargeSuccessRes.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.base.BaseBeanNoData
import tracking.EventTracker
import tracking.TrackingSource

class RechargeSuccessCallback(
    private val orderNo: String,
    private val machineId: Long,
    private val model: PayViewModel,
) : (BaseBeanNoData?) -> Unit {

    override fun invoke(data: BaseBeanNoData?) {
        // Tracking runs before posting. The source is read from TrackingSource.current() at the
        // moment of the call.
        EventTracker.trackRecharge(orderNo, TrackingSource.current(), machineId)
        // postValue can be called off the main thread. A null data value is posted unchanged.
        model.rechargeSuccessRes.postValue(data)
    }
}
