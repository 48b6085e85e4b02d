package cc.topop.oqishang.bean.requestbean

/** Previews the shipping order of cabinet items to an address. */
data class OrderInfoRequestBean(var address_id: Int = 0, var ids: ArrayList<Long> = arrayListOf())
