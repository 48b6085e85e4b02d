/*
 * Shows the account's gold as a price line, re-rendered on every change of the user LiveData;
 * useGrayBg only swaps the background between light grey and transparent.
 */
package cc.topop.oqishang.ui.widget

import account.AccountManager
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import cc.topop.oqishang.common.utils.ConvertUtil

/** The signed-in user's balance (余额), kept up to date while its screen lives. */
class BalanceView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
        textSize = 12f
        setTextColor(Color.parseColor("#333333"))
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        // The context must be a LifecycleOwner or this cast throws; the observer stops with that
        // lifecycle. A null user shows a balance of 0.
        AccountManager.userLiveData().observe(context as LifecycleOwner) {
            text = "余额￥${ConvertUtil.convertPrice(it?.gold ?: 0L)}"
        }
    }

    fun useGrayBg(gray: Boolean) {
        setBackgroundColor(if (gray) Color.parseColor("#F5F5F5") else Color.TRANSPARENT)
    }
}
