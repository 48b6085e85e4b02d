package cc.topop.oqishang.bean.local.enumtype

import androidx.appcompat.app.AppCompatActivity
import com.oqishang.third_pay.PayBehavior

/** Pay channels; `value` is the provider name the server knows, `payTypeDesc` the label shown. */
enum class PayType(val value: String, val payTypeDesc: String) {
    Alibaba("alipay", "支付宝支付"),
    Alibaba_hb("alipay-hb", "花呗分期"),
    UnionPay("unionpay", "银联支付"),
    UnaliPay("unalipay", "支付宝支付"),
    Wechat("wechat", "微信支付"),
    Balance("balance", "余额支付");

    /** The pay SDK step of this channel; paying with the balance needs none. */
    fun getPayBehavior(activity: AppCompatActivity): PayBehavior? = if (this == Balance) null else PayBehavior(value)
}
