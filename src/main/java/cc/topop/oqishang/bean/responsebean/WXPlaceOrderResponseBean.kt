/*
 * Order response for WeChat pay, whose order info comes from wrapping this response in
 * OrderInfoBean and calling its toGson.
 */
package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.OrderInfoBean
import cc.topop.oqishang.bean.local.enumtype.PayType

class WXPlaceOrderResponseBean : PlaceOrderResponse() {
    /**
     * 获取充值类型
     */
    override fun getRechargeType(): PayType {
        return PayType.Wechat
    }

    override fun getOrdreInfo(): String {
        return OrderInfoBean(this).toGson()
    }
}
