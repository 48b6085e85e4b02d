package cc.topop.oqishang.ui.main.model

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cc.topop.oqishang.bean.responsebean.PlaceOrderResponse
import cc.topop.oqishang.common.utils.ToastUtils

suspend fun UnionAliPayCoroutine(
    activity: AppCompatActivity,
    viewModel: PayViewModel,
    response: PlaceOrderResponse,
    callback: (String) -> Unit
) {
    // The block runs each time the activity resumes and is cancelled when it leaves that state.
    // This call suspends until the activity is destroyed.
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.requestNetAny(
            showPb = true,
            request = {
                viewModel.mApiService.getOrderPayStatus(response.trade_no)
            },
            successCall = {
                if (it.success()) {
                    // Only a successful status check passes the trade number on.
                    callback(response.trade_no)
                } else {
                    ToastUtils.showShortToast("支付失败")
                }
            },
            errorCall = {
                ToastUtils.showShortToast("支付失败")
            },
        )
    }
}
