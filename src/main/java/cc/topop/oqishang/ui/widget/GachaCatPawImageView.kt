/*
 * Rebuilds a horizontal row of paw images, one inflated item per unit, each time setDataRaw is
 * called.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cc.topop.oqishang.R
import cc.topop.oqishang.databinding.ItemGachaCatPawImageBinding

/** A row of cat paws, one per free-shipping unit an item counts for. */
class GachaCatPawImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setDataRaw(count: Int?) {
        removeAllViews()
        // Null counts as zero; a zero or negative count adds no paws.
        repeat(count ?: 0) {
            ItemGachaCatPawImageBinding.inflate(LayoutInflater.from(context), this, true)
                .catPawImg.setImageResource(R.mipmap.gacha_icon_postage_paw_button)
        }
        // With no paws the row is GONE, so it takes no space in its parent.
        visibility = if (childCount > 0) VISIBLE else GONE
    }
}
