package cc.topop.oqishang.common.utils.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** A shape drawable built in code: shape (GradientDrawable's constants), fill and stroke. */
class SimpleDrawable {
    private val drawable = GradientDrawable()

    fun setShap(shape: Int) = apply { drawable.shape = shape }
    fun setSolid(color: Int) = apply { drawable.setColor(color) }
    fun setStroke(width: Int, color: Int) = apply { drawable.setStroke(width, color) }
    fun build(): Drawable = drawable
}
