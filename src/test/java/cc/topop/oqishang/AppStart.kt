/*
 * Drives one start-up run. It initialises MMKV, starts the stub server and stores its URL as the
 * app's server URL. It then launches the first activity and follows each activity that start-up
 * requests, keeping the last one. settle lets the main looper drain between steps, and texts
 * collects the visible text of the final screen.
 */
package cc.topop.oqishang

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.SPUtils
import cc.topop.oqishang.ui.RouterActivity

import cc.topop.oqishang.ui.main.view.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * The start command (tools/start.sh): runs the app under Robolectric against stubs/server, launching
 * MainActivity, or the deep link in -Dlink through RouterActivity; prints the activity shown and the
 * texts on screen, and saves a screenshot to target/screen.png. Not a test: surefire skips it unless named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // use closes the server after the output is written, even if a step throws.
        StubServer.start().use { server ->
            SPUtils.getInstance().putString(Constants.SERVER_URL, server.baseUrl())
            val link = System.getProperty("link").orEmpty()
            var activity: Activity = if (link.isBlank()) {
                Robolectric.buildActivity(MainActivity::class.java).setup().get()
            } else {
                Robolectric.buildActivity(RouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
            }
            settle()
            // Builds each activity started while settling until none is pending, so a redirect
            // from RouterActivity ends on the screen it opens.
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                // The started intent must name an explicit component, or the !! throws.
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
                settle()
            }
            val root = activity.window.decorView
            println("Activity: ${activity.javaClass.name}")
            texts(root).forEach { println("  $it") }
            // An unmeasured view has width or height 0, which createBitmap rejects. Raising it to
            // 1 keeps the screenshot step running.
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            // The target directory is resolved against the working directory and must already
            // exist.
            File("target/screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/screen.png")
        }
    }

    private fun settle() {
        // 150 rounds of idling plus 10 ms sleeps give background work about 1.5 s to post results
        // back to the main looper.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun texts(v: View): List<String> = when {
        // A view that is hidden or entirely clipped off screen contributes nothing, and neither do
        // its children.
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        // Blank texts are left out; other views with no text give nothing.
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
