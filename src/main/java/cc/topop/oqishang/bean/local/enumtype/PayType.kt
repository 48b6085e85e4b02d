package cc.topop.oqishang.bean.local.enumtype

import androidx.appcompat.app.AppCompatActivity

/** Pay channels; `value` is the provider name the server knows, `payTypeDesc` the label shown. */
enum class PayType(val value: String, val payTypeDesc: String) {
    Alibaba("alipay", "支付宝支付"),
    Alibaba_hb("alipay-hb", "花呗分期"),
    UnionPay("unionpay", "银联支付"),
    UnaliPay("unalipay", "支付宝支付"),
    Wechat("wechat", "微信支付"),
    Balance("balance", "余额支付");

    /** The pay SDK step of this channel; paying with the balance needs none. */
    fun getPayBehavior(activity: AppCompatActivity): PayBehavior? = if (this == Balance) null else PayBehavior(this)

    /** Hands an order to the channel's pay SDK ([a]) and reports whether it was paid ([f6]). No pay SDK is linked, so every order answers unpaid. */
    class PayBehavior(val payType: PayType) {
        private var paid: Boolean? = null

        fun a(orderInfo: String): PayBehavior {
            paid = false
            return this
        }

        fun f6(callback: (Boolean?) -> Unit) = callback(paid)
    }
}
