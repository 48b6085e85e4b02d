package cc.topop.oqishang.common.utils.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of `size` px between the cells of a grid (a list counts as one column), filled with
 * `color` when it is not 0; with a border the gaps also run around the outside (with hor only at
 * the sides), with drawFirstTopLine also above the first row. With head the first item is a
 * header and gets none; full-width rows (header, footer) get none either.
 */
class GridItemDecoration private constructor(private val b: Builder) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = b.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager
        val span = manager?.spanCount ?: 1
        val adapterPosition = parent.getChildAdapterPosition(view)
        val position = adapterPosition - if (b.head) 1 else 0
        if (position < 0 || span > 1 && manager?.spanSizeLookup?.getSpanSize(adapterPosition) == span) return
        val column = position % span
        val size = b.size
        if (b.border || b.hor) {
            outRect.set(size - column * size / span, if (position < span && (b.border || b.drawFirstTopLine)) size else 0, (column + 1) * size / span, size)
        } else {
            outRect.set(column * size / span, if (position >= span || b.drawFirstTopLine) size else 0, size - (column + 1) * size / span, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager ?: return
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(manager.getDecoratedLeft(child).toFloat(), manager.getDecoratedTop(child).toFloat(),
                manager.getDecoratedRight(child).toFloat(), manager.getDecoratedBottom(child).toFloat(), paint)
        }
    }

    class Builder(context: Context?) {
        internal var size = 0
        internal var color = 0
        internal var border = false
        internal var hor = false
        internal var head = false
        internal var drawFirstTopLine = false

        fun size(size: Int) = apply { this.size = size }
        fun color(color: Int) = apply { this.color = color }
        fun setBorder(border: Boolean) = apply { this.border = border }
        fun setHor(hor: Boolean) = apply { this.hor = hor }
        fun setHead(head: Boolean) = apply { this.head = head }
        fun setDrawFirstTopLine(draw: Boolean) = apply { drawFirstTopLine = draw }
        fun build() = GridItemDecoration(this)
    }
}
