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
 * `color` when it is not 0; with a border the gaps also run around the outside.
 */
class GridItemDecoration private constructor(private val size: Int, color: Int, private val border: Boolean) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % span
        if (border) {
            outRect.set(size - column * size / span, if (position < span) size else 0, (column + 1) * size / span, size)
        } else {
            outRect.set(column * size / span, if (position >= span) size else 0, size - (column + 1) * size / span, 0)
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
        private var size = 0
        private var color = 0
        private var border = false

        fun size(size: Int) = apply { this.size = size }
        fun color(color: Int) = apply { this.color = color }
        fun setBorder(border: Boolean) = apply { this.border = border }
        fun build() = GridItemDecoration(size, color, border)
    }
}
