package cc.topop.oqishang.common.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/** Runs onClick on a tap (not a scroll) of a scroll view, and leaves the scrolling to it. */
class ScrollViewClickListener(private val onClick: () -> Unit) : View.OnTouchListener {
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> if (abs(event.y - downY) < ViewConfiguration.get(v.context).scaledTouchSlop) onClick()
        }
        return false
    }
}
