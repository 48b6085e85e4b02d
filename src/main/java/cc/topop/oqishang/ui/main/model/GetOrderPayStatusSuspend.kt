/*
 * Fetches the payment status of one order number through the view model's API service and returns
 * the service's result.
 */
package cc.topop.oqishang.ui.main.model

/**
 * 主功能模块：充值
 */
class GetOrderPayStatusSuspend(
    private val model: PayViewModel,
    private val orderNo: String,
) {
    suspend operator fun invoke() = model.mApiService.getOrderPayStatus(orderNo)
}
