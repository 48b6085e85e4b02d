/*
 * Lays out a CheckBox beside a 12sp sentence whose two bracketed titles are click spans opening
 * the user agreement and privacy policy routes; isChecked reads and writes the box.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.common.ext.getUserPolicy
import cc.topop.oqishang.common.ext.getUserPrivacy
import cc.topop.oqishang.common.utils.GachaSpannableStringBuilder
import cc.topop.oqishang.common.utils.RouterUtils

/** The tick box of the sign-in agreement, with links to the user agreement and the privacy policy. */
class LoginAgreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Fixed ids let other code find the box and the text by id.
     */
    private val checkBox = CheckBox(context).apply { id = R.id.cb_login_agree }

    var isChecked: Boolean
        get() = checkBox.isChecked
        set(value) { checkBox.isChecked = value }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(checkBox)
        addView(TextView(context).apply {
            id = R.id.tv_login_agree
            textSize = 12f
            // Without LinkMovementMethod the click spans in the text would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            // Each span starts its page with the context of the tapped view, and the route comes
            // from getUserPolicy or getUserPrivacy at the time of the tap.
            text = GachaSpannableStringBuilder("我已阅读并同意《用户协议》和《隐私政策》")
                .setSpanAllIndexForClickSpan(clickString = "《用户协议》") { RouterUtils.startActivity(it.context, getUserPolicy()) }
                .setSpanAllIndexForClickSpan(clickString = "《隐私政策》") { RouterUtils.startActivity(it.context, getUserPrivacy()) }
                .build()
        })
    }
}
