package cc.topop.oqishang.bean.responsebean

/** The preview of a shipping order: address, postage (fen), the user's balance, and the free-postage coupons. */
data class OrderInfoResponseBean(
    val address: AddressesBean? = null,
    val postage: Int = 0,
    val gold: Long = 0,
    val coupons: List<Coupon>? = null
)
