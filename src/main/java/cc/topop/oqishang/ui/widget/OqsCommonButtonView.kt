/*
 * A centred white-text label whose background is a fully rounded GradientDrawable, recoloured by
 * refresh whenever the button type or enabled flag changes. The property setters are renamed with
 * JvmName so the explicit setCommonBtnType and setEnable functions can keep those names without a
 * signature clash.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import cc.topop.oqishang.bean.local.enumtype.OqsCommonBtnType

/** The app's rounded action button: pink or orange, grey while not enabled. */
open class OqsCommonButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @set:JvmName("changeCommonBtnType")
    var commonBtnType = OqsCommonBtnType.TYPE_PINK
        set(value) {
            field = value
            refresh()
        }

    @set:JvmName("changeEnable")
    var isEnable = true
        set(value) {
            field = value
            // Also disables the View itself, so a disabled button ignores clicks as well as
            // turning grey.
            isEnabled = value
            refresh()
        }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        refresh()
    }

    fun setCommonBtnType(commonBtnType: OqsCommonBtnType) {
        this.commonBtnType = commonBtnType
    }

    fun setEnable(enable: Boolean) {
        isEnable = enable
    }

    fun setUnable() = setEnable(false)

    private fun refresh() {
        background = GradientDrawable().apply {
            // A 100dp radius exceeds half of a normal button's height, so the ends come out as
            // half circles.
            cornerRadius = 100 * resources.displayMetrics.density
            setColor(
                when {
                    // Disabled wins over the type; any type other than orange is pink.
                    !isEnable -> Color.parseColor("#CCCCCC")
                    commonBtnType == OqsCommonBtnType.TYPE_ORANGE -> Color.parseColor("#FCA043")
                    else -> Color.parseColor("#FF5C8D")
                }
            )
        }
    }
}

/** The smaller round form of the common button (the title bar's action button). */
class OqsCommonButtonRoundView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    OqsCommonButtonView(context, attrs, defStyleAttr)
