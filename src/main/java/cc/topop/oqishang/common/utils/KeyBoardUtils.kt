package cc.topop.oqishang.common.utils

import android.app.Activity
import android.graphics.Rect

/** Tells when the soft keyboard opens or closes over the activity, and its height. */
class KeyBoardUtils(private val activity: Activity?) {

    fun addSoftKeyboardChangedListener(listener: (Boolean, Int) -> Unit) {
        val root = activity?.window?.decorView ?: return
        var open = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val height = root.height - frame.bottom
            if ((height > root.height / 4) != open) {
                open = !open
                listener(open, height)
            }
        }
    }
}
