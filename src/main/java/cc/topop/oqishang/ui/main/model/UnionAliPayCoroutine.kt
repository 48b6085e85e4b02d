package cc.topop.oqishang.ui.main.model

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cc.topop.oqishang.bean.responsebean.PlaceOrderResponse
import cc.topop.oqishang.common.utils.ToastUtils
import java.util.concurrent.atomic.AtomicBoolean

suspend fun UnionAliPayCoroutine(
    activity: AppCompatActivity,
    viewModel: PayViewModel,
    response: PlaceOrderResponse,
    callback: (String) -> Unit
) {
    // The block runs each time the activity resumes and is cancelled when it leaves that state.
    // This call suspends until the activity is destroyed. Once a status check has succeeded,
    // later resumes neither check again nor pass the trade number on again.
    val paid = AtomicBoolean(false)
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (paid.get()) return@repeatOnLifecycle
        viewModel.requestNetAny(
            showPb = true,
            request = {
                viewModel.mApiService.getOrderPayStatus(response.trade_no)
            },
            successCall = {
                if (it.success()) {
                    // Only the first successful status check passes the trade number on.
                    if (!paid.getAndSet(true)) callback(response.trade_no)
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
