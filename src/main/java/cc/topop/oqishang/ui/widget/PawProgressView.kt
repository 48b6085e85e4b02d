/*
 * Redraws a row of paw icons on each setData, one per count.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import cc.topop.oqishang.R

/** The free-shipping progress: one paw per free-shipping unit collected. */
class PawProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setData(count: Int) {
        removeAllViews()
        // A zero or negative count leaves the row empty.
        repeat(count) { addView(ImageView(context).apply { setImageResource(R.mipmap.gacha_icon_postage_paw_button) }) }
    }
}
