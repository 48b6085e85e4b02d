package cc.topop.oqishang.ui.mine

import account.AccountManager
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cc.topop.oqishang.bean.responsebean.User
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in the seed's user 1 (token-user-1). */
fun signIn() = AccountManager.login("token-user-1", User(id = 1, mobile = "13800000001", image = "https://img.example/avatar/1.png"))

/** Every text shown under the activity's window, in tree order. */
fun Activity.texts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(window.decorView)
    return out
}

/** Clicks the first visible view showing this text (or the nearest parent that listens for clicks). */
fun Activity.clickText(text: String) {
    fun find(v: View): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(window.decorView) ?: error("no \"$text\" on screen")
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}

/** The class name of the activity the app started last (null when none). */
fun nextStarted(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
