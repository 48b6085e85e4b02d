/*
 * Callback that, when invoked, submits the stored completion request for one machine with showPb
 * set to true and sends the result to rechargeSuccessRes, the same live data that the recharge
 * flow posts to.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.requestbean.MachineBuyCompleteRequest

/**
 * 主功能模块：补全购买
 */
class Supplement2Lambda(
    private val model: PayViewModel,
    private val machineId: Long,
    private val request: MachineBuyCompleteRequest,
) : (String) -> Unit {

    /**
     * The string argument is ignored. Each call sends the same machineId and request captured at
     * construction.
     */
    override fun invoke(it: String) {
        model.requestNet (
            showPb = true,
            request = {
                Supplement2Suspend(
                    model = model,
                    machineId = machineId,
                    request = request
                )()
            },
            liveData = model.rechargeSuccessRes
        )
    }
}
