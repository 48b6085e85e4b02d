/*
 * Holds a list of welfare goods, each of which can carry coupon details that produce display text
 * and a deduction amount. Timestamps are in seconds and are compared against the current time in
 * milliseconds, and the open, close and sold-out checks all require status 1. The detail getters
 * choose a free-postage, discount or fixed-deduct presentation based on the type and discount
 * fields.
 */
package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.CouponType
import cc.topop.oqishang.common.utils.ConvertUtil

import java.util.ArrayList

class WelfareListResponse {
    val goods: ArrayList<WelfareListBean> = arrayListOf()

    class WelfareListBean {
        var close_time: Int = 0
        var created_at: Int = 0
            private set
        var fragment: Int = 0
            private set
        var gold: Int = 0
            private set
        var goods_id: Int = 0
            private set
        var goods_type: Int = 0
            private set
        var id: Int = 0
            private set
        var luck: Int = 0
            private set
        var open_time: Int = 0
        var pager: Int = 0
        var points: Int = 0
            private set
        var price: Int = 0
            private set
        var quantity: Int = 0
        var status: Int = 0
        var updated_at: Int = 0
            private set
        val description: String = ""
        var goods_name: String = ""
        val image: String = ""
        val rule_id: String = ""
        val sort: String = ""
        val time_limit: String = ""
        val goods_detail: WelfareListDetailBean = WelfareListDetailBean()

        fun isCoupon() = goods_type == 2

        // open_time is in seconds; multiplying by 1000L makes the product a Long before it is
        // compared with epoch milliseconds, so large values do not overflow Int.
        fun isOpen() = open_time * 1000L <= System.currentTimeMillis() && status == 1

        fun isClose() = System.currentTimeMillis() > close_time * 1000L && status == 1

        // Counts as sold out when quantity is zero or negative, but only while status is 1.
        fun isSaledFinished() = quantity <= 0 && status == 1
    }

    class WelfareListDetailBean {
        /**
         * Free postage takes precedence, then a non-blank discount other than "0" is shown as is,
         * and otherwise deduct is converted by ConvertUtil.convertPrice.
         */
        val conponName: String
            get() {
                if (isFreeCoupon()) {
                    return "免"
                } else if (discount.isNotBlank() && discount != "0") {
                    return discount
                } else {
                    return ConvertUtil.convertPrice(deduct).toString()
                }
            }
        val couponDesc: String
            get() {
                return if (isFreeCoupon()) "订单运费" else "满${ConvertUtil.convertPrice(condition)}可用"
            }
        val couponTypeDesc: String
            get() {
                return if (isFreeCoupon()) "包邮" else if (isExclusiveCoupon()) "专属" else "欧券"
            }
        var condition: Int = 0
            private set
        var deduct: Int = 0
            private set
        fun isZheKou() = discount.isNotBlank() && discount != "0"
        val deductV: Int
            get() {
                var deductValue = deduct
                if (isZheKou()) {
                    try {
                        // Treats discount as tenths, so condition 3000 with discount "5" gives
                        // 3000*(1-0.5)=1500, and toInt truncates the result. A non-numeric
                        // discount throws, which leaves the result at deduct.
                        deductValue = (condition * (1 - (discount.toFloat() / 10))).toInt()
                    } catch (e: Throwable) {
                        // unparsable discount: keep the plain deduct value
                    }
                }
                return deductValue
            }
        fun isExclusiveCoupon() = type == CouponType.COUPON_EXCLUSIVE
        fun isFreeCoupon() = type == CouponType.COUPON_FREE_POSTAGE
        var type: Int = 0
            private set
        val title: String = ""
        val discount: String = ""
    }
}
