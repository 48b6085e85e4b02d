package cc.topop.oqishang.bean.requestbean

/** A deposit (recharge) order: `ranking` names the amount, `provider` the pay channel. */
data class PlaceOrderRequestBean(var ranking: Long = 0, var provider: String = "")
