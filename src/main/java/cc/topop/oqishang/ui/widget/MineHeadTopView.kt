package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import cc.topop.oqishang.bean.responsebean.User

/** The top bar of the mine tab: the signed-in user's name. */
class MineHeadTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        textSize = 16f
    }

    fun setUser(user: User?) {
        text = user?.nickname ?: "我的"
    }
}
