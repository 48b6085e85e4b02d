package cc.topop.oqishang.ui.yifan.ouqi.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The second row of navigation tabs above a list. */
class SecondNavLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
