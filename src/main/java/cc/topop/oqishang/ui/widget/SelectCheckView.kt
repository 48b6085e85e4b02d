package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The round tick of a selectable row or cell. It takes no taps itself (the row does), and its
 * checked state is also its selected state.
 */
class SelectCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {
    init {
        isClickable = false
        isFocusable = false
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        isSelected = checked
    }
}
