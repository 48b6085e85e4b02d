package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.enumtype.PayType

/** An order whose channel the server chose: `provider` is a PayType value, `order_info` what its SDK takes. */
class InDistinctResponse : PlaceOrderResponse() {
    var provider: String? = null
    var order_info: String? = null

    override fun getOrdreInfo(): String = order_info ?: ""

    override fun getRechargeType(): PayType = PayType.values().firstOrNull { it.value == provider } ?: PayType.Balance
}
