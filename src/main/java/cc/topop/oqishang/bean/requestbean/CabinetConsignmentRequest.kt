package cc.topop.oqishang.bean.requestbean

/** Puts a cabinet item on consignment, or changes its price; `price` in fen. */
data class CabinetConsignmentRequest(var cabinet_id: Long = 0, var price: Long = 0)
