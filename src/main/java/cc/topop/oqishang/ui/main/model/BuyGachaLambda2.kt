/*
 * Callback that ignores its string argument and asks PayViewModel.requestNet to buy count plays on
 * machineId, posting the response to yifanBuyRes and routing failures to yifanOrderFailCall.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.requestbean.PlayEggRequestBean

class BuyGachaLambda2(
    private val model: PayViewModel,
    private val machineId: Long,
    private val count: Int,
    private val couponId: Long?,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        model.requestNet(
            false,
            request = { model.mApiService.purchaseMachine(machineId, PlayEggRequestBean(count, couponId?.toInt(), null)) },
            liveData = model.yifanBuyRes,
            errorCall = model.yifanOrderFailCall
        )
    }
}
