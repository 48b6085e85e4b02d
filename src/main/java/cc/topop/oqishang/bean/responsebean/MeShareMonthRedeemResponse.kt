package cc.topop.oqishang.bean.responsebean

/** This month's share income, in fen. */
data class MeShareMonthRedeemResponse(
    var this_month_commission: Long = 0,
    var deposit_commission: Long? = null,
    var redeem_amount: Long? = null
)
