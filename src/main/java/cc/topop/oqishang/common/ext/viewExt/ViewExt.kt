/*
 * Provides small helpers for View and EditText: visibility switches, padding and margin setters, a
 * typed findViewById and handling of the keyboard's search key.
 */
package cc.topop.oqishang.common.ext.viewExt

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/**
 * Only VISIBLE counts as visible, so both INVISIBLE and GONE make isNotVisible true.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isNotVisible(): Boolean = !isVisible()

/**
 * Changes only the top padding and keeps the other three paddings as they are.
 */
fun View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

/** Margins of views inside a ConstraintLayout (any MarginLayoutParams). */
fun View.setLeftMarginCon(left: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin = left; layoutParams = it }
}

/**
 * Does nothing when the layout params are not MarginLayoutParams; the params are assigned back so
 * the new margin takes effect.
 */
fun View.setTopMarginCon(top: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = top; layoutParams = it }
}

/**
 * If T does not match the found view's class, the mismatch throws a ClassCastException where the
 * result is used.
 */
fun <T : View> View.fbi(id: Int): T = findViewById(id)

fun EditText.getInputContent(): String = text.toString().trim()

/** Runs block when the keyboard's search (or enter) key is pressed. */
fun EditText.setSearchListener(block: () -> Unit) {
    // The listener returns true to consume search and enter; any other action returns false and
    // keeps its default handling.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            block(); true
        } else false
    }
}
