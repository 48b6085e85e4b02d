package cc.topop.oqishang.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cc.topop.oqishang.StubServerRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shows the activity's window as the window manager does on a device, so animations run. */
fun Activity.showWindow() {
    val root = window.decorView.parent
    root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets time pass in 20 ms steps (animations, delayed posts) until read() gives a value. */
fun <T> StubServerRule.awaitTime(read: () -> T?): T = await {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    read()
}

fun Activity.find(id: Int): View? = window.decorView.findViewById(id)

/** The texts on screen, popups included. */
fun Activity.texts(): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return out
}
