package cc.topop.oqishang.bean.requestbean

/** Sells cabinet items back (变卖). */
data class DontWantBuyRequestBean(var ids: ArrayList<Long> = arrayListOf())
