package cc.topop.oqishang.bean.responsebean

/** Money of a cabinet item, in fen: price, what was paid, what is still due (补款), what it sells back for. */
data class CabinetPayment(var price: Int = 0, var cost: Int = 0, var payment_due: Int = 0, var worth: Int = 0)
