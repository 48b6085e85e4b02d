/*
 * Turns a confirmation flag into a trade-number callback or a cancellation toast.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.responsebean.PlaceOrderResponse
import cc.topop.oqishang.common.utils.ToastUtils

class PayConfirmCallback(
    private val callback: (String) -> Unit,
    private val response: PlaceOrderResponse
) : (Boolean?) -> Unit {
    override fun invoke(pay: Boolean?) {
        // A null flag throws here; only true passes the order's trade number on.
        if (pay!!) {
            callback(response.trade_no)
        } else {
            ToastUtils.showShortToast("支付取消")
        }
    }
}
