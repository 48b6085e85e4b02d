/*
 * Builds one bottom-menu item as a vertical stack of a 24dp icon over 11sp text, and redraws both
 * from the server item whenever the selection changes. updateMenuItem stores the item and then
 * replays the view's current selected flag, so an item set after setSelectedStatus still shows the
 * look already chosen.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.oqishang.bean.responsebean.AppBottomMenuRes
import com.bumptech.glide.Glide

/** One item of the bottom menu: the icon and text the server gives for its selected or plain look. */
class AppBottomMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val text = TextView(context)
    private var item: AppBottomMenuRes.AppBottomMenuItem? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        text.textSize = 11f
    }

    fun updateMenuItem(item: AppBottomMenuRes.AppBottomMenuItem) {
        this.item = item
        // Reapplies the existing selected flag so the new item appears in the state the view is
        // already in.
        setSelectedStatus(isSelected)
    }

    fun setSelectedStatus(selected: Boolean) {
        isSelected = selected
        // Before any item is set only the selected flag is stored and nothing is drawn;
        // updateMenuItem later draws it.
        val item = item ?: return
        text.text = if (selected) item.selected_text else item.unselected_text
        // Color.parseColor throws on a string it cannot read; runCatching swallows that and the
        // text keeps its previous colour.
        runCatching { text.setTextColor(Color.parseColor(if (selected) item.selected_text_color else item.unselected_text_color)) }
        Glide.with(this).load(if (selected) item.selected_icon else item.unselected_icon).into(icon)
    }
}
