package cc.topop.oqishang.bean.responsebean

/** Item counts of the toy cabinet: all, ready to ship, and close to expiry. */
data class CabinetCount(var all_count: Int = 0, var ready_count: Int = 0, var expire_count: Int = 0)
