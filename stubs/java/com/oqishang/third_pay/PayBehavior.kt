// Stand-in for the pay SDK step of the third_pay module (Alipay, WeChat Pay, UnionPay; not on Maven
// Central). A billing service: no payment screen opens and every order answers unpaid.
package com.oqishang.third_pay

/** Hands an order of one channel to its pay SDK ([a]) and reports whether it was paid ([f6]). */
class PayBehavior(val channel: String) {
    private var paid: Boolean? = null

    fun a(orderInfo: String): PayBehavior {
        paid = false
        return this
    }

    fun f6(callback: (Boolean?) -> Unit) = callback(paid)
}
