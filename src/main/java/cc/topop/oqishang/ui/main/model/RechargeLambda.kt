/*
 * Callback that takes an order number, queries its pay status with showPb set to true, and hands
 * the result to a RechargeSuccessCallback built for that order and machine.
 */
package cc.topop.oqishang.ui.main.model

/**
 * 主功能模块：充值
 */

class RechargeLambda(
    private val model: PayViewModel,
    private val machineId: Long,
) : (String) -> Unit {

    /**
     * Each call builds a new success callback bound to this orderNo, so the tracked event names
     * the same order that was queried.
     */
    override fun invoke(orderNo: String) {
        model.requestNet(
            showPb = true,
            request = {
                GetOrderPayStatusSuspend(
                    model = model,
                    orderNo = orderNo
                )()
            },
            resultCall = RechargeSuccessCallback(
                orderNo = orderNo,
                machineId = machineId,
                model = model
            ),
        )
    }
}
