/*
 * Order response whose pay type is UnaliPay and whose order info is this object serialized to JSON
 * by Gson.
 */
package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.enumtype.PayType

import com.google.gson.Gson

class UnaliPayOrderResponse : PlaceOrderResponse() {
    override fun getRechargeType(): PayType {
        return PayType.UnaliPay
    }

    override fun getOrdreInfo():String{
        return Gson().toJson(this)
    }
}
