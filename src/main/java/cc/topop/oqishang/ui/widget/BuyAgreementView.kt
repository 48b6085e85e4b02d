/*
 * Wraps a SelectCheckView in a row whose tap flips the tick and then reports the new state to the
 * listener set by setLis; isAgreement reads the tick directly.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The purchase agreement the user ticks before paying. */
class BuyAgreementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val check = SelectCheckView(context)
    private var lis: AgreementChangeLis? = null
    val isAgreement get() = check.isChecked

    init {
        addView(check)
        // The row takes the tap because SelectCheckView sets itself not clickable. With no
        // listener set the tick still flips.
        setOnClickListener {
            check.isChecked = !check.isChecked
            lis?.onChange(isAgreement)
        }
    }

    fun setMachineText() {
        check.text = "我已阅读并同意《用户购买协议》"
    }

    fun setLis(lis: AgreementChangeLis) {
        this.lis = lis
    }

    interface AgreementChangeLis {
        fun onChange(isAgreement: Boolean)
    }
}
