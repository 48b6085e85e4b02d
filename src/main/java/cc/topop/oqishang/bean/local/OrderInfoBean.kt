package cc.topop.oqishang.bean.local

import cc.topop.oqishang.bean.responsebean.PlaceOrderResponse
import com.google.gson.Gson

/** The order data handed to a pay SDK, as JSON. */
class OrderInfoBean(order: PlaceOrderResponse) {
    val trade_no: String? = order.trade_no
    val tn: String? = order.tn

    fun toGson(): String = Gson().toJson(this)
}
