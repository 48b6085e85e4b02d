package cc.topop.oqishang.bean.requestbean

/** Previews the shipping order of cabinet items to the default address. */
data class OrderInfoNoAddressRequestBean(var ids: ArrayList<Long> = arrayListOf())
