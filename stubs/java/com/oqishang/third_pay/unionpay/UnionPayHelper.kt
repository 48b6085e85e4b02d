// Stand-in for the UnionPay payment module (not on Maven Central). A billing service: it answers unpaid,
// starting no payment screen, so no payment ever completes.
package com.oqishang.third_pay.unionpay

import android.app.Activity

object UnionPayHelper {
    fun startPay(activity: Activity, orderInfo: String?) {
    }
}
