package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.enumtype.PayType

/** An Alipay order: `order_info` is the order string the Alipay SDK takes. */
class AlipayOrderResponse : PlaceOrderResponse() {
    var order_info: String? = null

    override fun getOrdreInfo(): String = order_info ?: ""

    override fun getRechargeType(): PayType = PayType.Alibaba
}
