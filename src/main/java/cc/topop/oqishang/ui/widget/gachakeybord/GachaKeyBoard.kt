/*
 * Inflates a keyboard layout into container and fills its GridLayout with twelve keys: digits 1-9,
 * then delete, 0 and confirm, each with a code and a label. A key tap edits the EditText given to
 * putEditText at its cursor and then tells the listener. Showing and hiding only toggle
 * container's visibility; putEditText makes the field open this keyboard on tap, and release drops
 * the field and listener.
 */
package cc.topop.oqishang.ui.widget.gachakeybord

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * The app's number keyboard, shown in container in place of the system one: digits, delete (-5)
 * and confirm (-4). Every key is reported to the listener after it edits the text.
 */
class GachaKeyBoard(
    context: Context, private val container: ViewGroup, layoutRes: Int, keyboardViewId: Int,
    root: View, private val scrollView: ScrollView
) {
    private var editText: EditText? = null
    private var listener: OnGachaKeyClickListener? = null
    val isShow get() = container.visibility == View.VISIBLE

    init {
        // Digits use their character code as key code, delete and confirm negative codes that
        // onKey tells apart from digits. Each key has width 0 and column weight 1, so columns
        // share the width evenly.
        val keys = LayoutInflater.from(context).inflate(layoutRes, container, true).findViewById<GridLayout>(keyboardViewId)
        ("123456789".map { it.code to it.toString() } + listOf(-5 to "删除", '0'.code to "0", -4 to "确定")).forEach { (code, label) ->
            keys.addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                minHeight = (48 * resources.displayMetrics.density).toInt()
                setOnClickListener { onKey(code, label) }
            }, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 })
        }
        // The keyboard starts hidden.
        hideKeyboard()
    }

    private fun onKey(code: Int, label: String) {
        editText?.text?.let { text ->
            val at = editText!!.selectionStart.coerceAtLeast(0)
            // Delete removes the character before the cursor and does nothing at the start;
            // confirm changes no text. Example: "123" with the cursor after 2, delete gives "13"
            // with the cursor after 1.
            if (code == -5) { if (at > 0) text.delete(at - 1, at) } else if (code >= 0) text.insert(at, label)
        }
        // The listener is called even when no EditText is set or the key changed nothing.
        listener?.onKeyClick(code, label)
    }

    fun setOnKeyClickListener(listener: OnGachaKeyClickListener) {
        this.listener = listener
    }

    fun putEditText(editText: EditText) {
        this.editText = editText
        // Stops the system keyboard opening on focus, so this one takes its place.
        editText.showSoftInputOnFocus = false
        editText.setOnClickListener { showKeyboard() }
    }

    fun hideSystemKeyBoard(editText: EditText) {
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun showKeyboard() {
        container.visibility = View.VISIBLE
        // Posted so the scroll runs after the container is laid out; it scrolls to the field's
        // bottom edge within its parent.
        editText?.let { et -> scrollView.post { scrollView.smoothScrollTo(0, et.bottom) } }
    }

    fun hideKeyboard() {
        container.visibility = View.GONE
    }

    /** Whether the keyboard is up and must be closed by hand (the system keyboard closes itself). */
    fun stillNeedOptManually(systemKeyboardShown: Boolean) = isShow && !systemKeyboardShown

    /**
     * Clears the field and listener references; the key views in container remain.
     */
    fun release() {
        editText = null
        listener = null
    }

    interface OnGachaKeyClickListener {
        fun onKeyClick(keyCode: Int, text: String)
    }
}
