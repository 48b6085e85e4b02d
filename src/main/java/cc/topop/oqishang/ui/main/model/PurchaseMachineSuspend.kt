/*
 * Sends a purchase request for one machine, packing the play type and option into a
 * PlayEggRequestBean.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.requestbean.PlayEggRequestBean

/**
 * 主功能模块：购买扭蛋
 */
class PurchaseMachineSuspend(
    private val model: PayViewModel,
    private val machineId: Long,
    private val playType: Int,
    private val optionId: Long?,
) {
    /**
     * optionId is narrowed with toInt, so a value outside Int range wraps. A null optionId stays
     * null, and the third field is always null.
     */
    suspend operator fun invoke() = model.mApiService.purchaseMachine(
        machineId,
        PlayEggRequestBean(
            playType,
            optionId?.toInt(),
            null
        )
    )
}
