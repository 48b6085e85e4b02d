/*
 * Callback for buying a machine: when invoked, it starts a network request through the view model
 * that runs PurchaseMachineSuspend and sends the result to yifanBuyRes or the order-failure
 * callback.
 */
package cc.topop.oqishang.ui.main.model

/**
 * 主功能模块：购买扭蛋
 */
class PurchaseMachineLambda(
    private val model: PayViewModel,
    private val machineId: Long,
    private val playType: Int,
    private val optionId: Long?,
) : (String) -> Unit {

    /**
     * The string argument is ignored, so the purchase uses only the values captured at
     * construction.
     */
    override fun invoke(it: String) {
        // showPb is false here, unlike the recharge and supplement flows, which pass true.
        model.requestNet(
            showPb = false,
            request = {
                PurchaseMachineSuspend(
                    model = model,
                    machineId = machineId,
                    playType = playType,
                    optionId = optionId,
                )()
            },
            liveData = model.yifanBuyRes,
            errorCall = model.yifanOrderFailCall
        )
    }
}
