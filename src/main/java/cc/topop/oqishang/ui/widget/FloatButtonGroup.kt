package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A column of floating buttons over a list. */
class FloatButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
