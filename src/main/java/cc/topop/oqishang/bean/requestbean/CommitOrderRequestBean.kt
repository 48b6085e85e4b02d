package cc.topop.oqishang.bean.requestbean

/** Ships cabinet items to an address; the postage is paid with a coupon or, with `pay_postage`, from the balance. */
data class CommitOrderRequestBean(
    var address_id: Int = 0,
    var coupon_id: Long? = null,
    var pay_postage: Boolean = false,
    var ids: ArrayList<Long> = arrayListOf()
)
