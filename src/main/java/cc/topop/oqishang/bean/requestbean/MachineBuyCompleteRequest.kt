package cc.topop.oqishang.bean.requestbean

/** Pays the rest of a pre-ordered item (补款), with an optional coupon. */
data class MachineBuyCompleteRequest(var coupon_id: Long? = null)
