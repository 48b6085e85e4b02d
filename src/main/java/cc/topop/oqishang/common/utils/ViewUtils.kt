/*
 * Provides view helpers: greying out a view through a desaturating layer paint, measuring a
 * TextView's text bounds, and finding which child of a group covers a point. The hit test uses
 * each child's on-screen location plus its measured size, so x and y must be raw screen
 * coordinates.
 */
package cc.topop.oqishang.common.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ViewUtils {
    companion object {
        /**
         * 设置灰色
         * @param view
         */
        fun setViewGray(view: View) {
            val mPaint = Paint()
            val cm = ColorMatrix()
            // Saturation 0 maps every colour to its grey luminance, and the hardware layer applies
            // this paint when the view is composited.
            cm.setSaturation(0f)
            mPaint.colorFilter = ColorMatrixColorFilter(cm)
            view.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint)
        }

        /**
         * 清除View的所有置灰效果
         * @param view
         */
        fun clearViewGray(view: View) {
            val mPaint = Paint()
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            mPaint.colorFilter = ColorMatrixColorFilter(cm)
            // Removing the layer also removes the grey filter that the layer's paint applied.
            view.setLayerType(View.LAYER_TYPE_NONE, mPaint)
        }

        /**
         * 获取文本的高度
         */
        fun getTextViewTxtHeight(textView: TextView): Int {
            val text = textView.text.toString()
            val rect = Rect()
            val paint = textView.paint
            // Bounds are the tight ink box of the whole string, so the result follows the glyphs
            // rather than the view's line height.
            paint.getTextBounds(text, 0, text.length, rect)
            return rect.height()
        }

        fun getTextViewTxtWidth(textView: TextView): Int {
            val text = textView.text.toString()
            val rect = Rect()
            val paint = textView.paint
            paint.getTextBounds(text, 0, text.length, rect)
            return rect.width()
        }

        fun getTouchTarget(viewGroup: ViewGroup, x: Int, y: Int): View? {
            var targetView: View? = null
            val childCount = viewGroup.childCount
            // Children are checked in index order and the first hit wins, so with overlapping
            // children the lowest index is returned; the result is null when no child contains the
            // point.
            for (i in 0 until childCount) {
                if (isTouchPointInView(viewGroup.getChildAt(i), x, y)) {
                    targetView = viewGroup.getChildAt(i)
                    break
                }
            }
            return targetView
        }

        fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
            var result = false
            if (view == null) return result

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.measuredWidth
            val bottom = top + view.measuredHeight
            // Both ranges include their ends, so a point on the right or bottom edge counts; for
            // example, left 100 and width 50 accept x from 100 to 150.
            if (y in top..bottom && x in left..right) {
                result = true
            }
            return result
        }
    }
}
