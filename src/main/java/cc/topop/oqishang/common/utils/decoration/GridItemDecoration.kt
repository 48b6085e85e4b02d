package cc.topop.oqishang.common.utils.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of one size and colour around the cells of a grid: below every row and between columns;
 * above the first row with drawFirstTopLine, at the outer edges with border (or hor). With head
 * the first row (a header) gets none.
 */
class GridItemDecoration private constructor(private val b: Builder) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = b.color }
    private val rect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (b.head && position == 0 || position < 0) return
        val lm = parent.layoutManager as? GridLayoutManager
        val spans = lm?.spanCount ?: 1
        val span = lm?.spanSizeLookup?.getSpanSize(position) ?: 1
        if (span == spans) return
        val column = lm?.spanSizeLookup?.getSpanIndex(position, spans) ?: 0
        val index = position - if (b.head) 1 else 0
        val edge = b.border || b.hor
        outRect.left = if (edge) b.size - column * b.size / spans else column * b.size / spans
        outRect.right = if (edge) (column + 1) * b.size / spans else b.size - (column + 1) * b.size / spans
        outRect.top = if (index < spans && (b.drawFirstTopLine || b.border)) b.size else 0
        outRect.bottom = b.size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), rect)
            c.drawRect(rect, paint)
        }
    }

    class Builder(context: Context?) {
        internal var hor = false
        internal var head = false
        internal var border = false
        internal var drawFirstTopLine = false
        internal var color = 0
        internal var size = 0

        fun setHor(hor: Boolean) = apply { this.hor = hor }
        fun setHead(head: Boolean) = apply { this.head = head }
        fun setBorder(border: Boolean) = apply { this.border = border }
        fun setDrawFirstTopLine(draw: Boolean) = apply { drawFirstTopLine = draw }
        fun color(color: Int) = apply { this.color = color }
        fun size(size: Int) = apply { this.size = size }
        fun build() = GridItemDecoration(this)
    }
}
