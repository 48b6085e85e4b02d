package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.CouponType
import cc.topop.oqishang.common.utils.ConvertUtil

/**
 * A coupon of the user. Amounts in fen: it takes `deduct` off an order of at least `condition`,
 * or, with a `discount` in tenths ("8.5" = 85%), that share off; a free-postage coupon pays the
 * postage.
 */
data class Coupon(
    var id: Long = 0,
    var title: String = "",
    var type: Int = 0,
    var condition: Long = 0,
    var deduct: Long = 0,
    var discount: String = ""
) {
    /** What this coupon takes off a price. */
    fun getDeductPrice(price: Long): Long {
        val rate = discount.toFloatOrNull()
        val off = if (rate != null && rate > 0f) (price * (1 - rate / 10)).toLong() else deduct
        return off.coerceIn(0, price.coerceAtLeast(0))
    }

    /** The coupon's label and a note on what it takes off. */
    fun getDeductDesc(deductPrice: Long): Pair<String, String> =
        if (type == CouponType.COUPON_FREE_POSTAGE) Pair(title, "")
        else Pair(title, if (deductPrice > 0) "已抵扣¥${ConvertUtil.convertPrice(deductPrice)}" else "")
}
