package cc.topop.oqishang.bean.responsebean.newres

import cc.topop.oqishang.bean.local.PayItemBean

/** App settings: pay options per kind of payment, and how many paws (猫爪) ship free. */
data class AppConfigRes(
    var free_shipping_quantity: Int = 0,
    var commitOrderPayList: ArrayList<PayItemBean> = arrayListOf(),
    var fleaMarketPayList: ArrayList<PayItemBean> = arrayListOf(),
    var rechargePayList: ArrayList<PayItemBean> = arrayListOf()
)
