package cc.topop.oqishang.ui.eggcabinet

import account.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.responsebean.User
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in the seed's user 1 (level 3, so the high-level buttons show). */
fun signIn() = AccountManager.login("token-user-1", User(id = 1, level = 3))

fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

/** The visible views under the activity's window, in tree order. */
fun Activity.views(): List<View> {
    val out = mutableListOf<View>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        out += v
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(window.decorView)
    return out
}

fun Activity.texts(): List<String> = views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

/** The last visible view showing this text (popups lie over the screen, so the topmost). */
fun Activity.findText(text: String): TextView? = views().filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }

/** Taps the view showing this text, or the clickable row holding it. */
fun StubServerRule.click(activity: Activity, text: String) {
    var view: View = await { activity.findText(text) }
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** The row view of this adapter position, once laid out. */
fun StubServerRule.row(list: RecyclerView, position: Int): View = await { list.findViewHolderForAdapterPosition(position)?.itemView }

fun StubServerRule.cabinetRow(id: Long): JsonObject? = server.state.byId("cabinet", id)

fun StubServerRule.user(): JsonObject = server.state.byId("users", 1)

/** Lets the main looper's delayed work (up to half a second ahead) run. */
fun later() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

/** The intent of the activity the app started last (null when none). */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Launches the activity the app started last. */
fun launchNext(): Activity = nextStarted()!!.let { launch(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it) }

/** Opens the cabinet, taps its bottom button and opens the picking screen it starts, with its 5 rows. */
fun StubServerRule.pick(button: String): Pair<Activity, RecyclerView> {
    val cabinet = launch(cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity::class.java)
    row(cabinet.findViewById(cc.topop.oqishang.R.id.cabinetRecycle), 4)
    click(cabinet, button)
    val activity = launchNext()
    val list = activity.findViewById<RecyclerView>(cc.topop.oqishang.R.id.recy_data)
    row(list, 4)
    return activity to list
}
