package cc.topop.oqishang

import android.widget.TextView
import cc.topop.oqishang.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun mainActivityStartsUnderTheApplication() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(RuntimeEnvironment.getApplication() is OQiApplication)
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.main_title).text)
    }
}
