/*
 * Calls utilities in AudioUtils, BitmapUtil, ConvertUtil, LoadImageUtils, AppActivityManager and
 * FileUtils directly under Robolectric, with inputs chosen for their edge cases. Each test builds
 * its own objects and checks the return value or the Robolectric shadows, and no server is
 * involved.
 */
package cc.topop.oqishang.common.utils

import android.app.Activity
import android.media.SoundPool
import android.widget.ImageView
import cc.topop.oqishang.R
import com.github.penfeizhou.animation.apng.APNGDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Utilities that no job test reaches with these inputs. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun eachSoundPlaysOnceWhenItsOwnLoadCompletes() {
        // A fresh pool is installed so that its shadow holds no loads or playbacks left over from
        // another test.
        AudioUtils.soundPool = SoundPool.Builder().build()
        AudioUtils.openGachaSound()
        val pool = shadowOf(AudioUtils.soundPool!!)
        AudioUtils.playAudio(intArrayOf(R.raw.gacha_buy_opening, R.raw.gacha_buy_result), true)
        // Only the first resource is reported as loaded, so the second must not have played yet:
        // each sound waits for its own load event, not for the first one.
        pool.notifyResourceLoaded(R.raw.gacha_buy_opening, true)
        assertFalse(pool.wasResourcePlayed(R.raw.gacha_buy_result))
        pool.notifyResourceLoaded(R.raw.gacha_buy_result, true)
        // After both loads, each resource has exactly one playback, so the second load event did
        // not replay the first sound.
        assertEquals(1, pool.getResourcePlaybacks(R.raw.gacha_buy_opening).size)
        assertEquals(1, pool.getResourcePlaybacks(R.raw.gacha_buy_result).size)
    }

    @Test
    fun bytesOfAnyValueGiveTwoHexDigitsAndYuanGiveTheirCents() {
        // Signed bytes are read as unsigned, so -1 gives FF and -128 gives 80. A 0 keeps its
        // leading zero, so every byte yields two uppercase digits.
        assertEquals("00FF7F80", BitmapUtil.bytesToHexString(byteArrayOf(0, -1, 127, -128)))
        // The floats 0.53f and 1.05f sit just below 0.53 and 1.05, so cutting off would give 0.52
        // and 1.04. These checks require rounding to the nearest cent.
        assertEquals("0.53", ConvertUtil.convertYuan(0.53f))
        assertEquals("1.05", ConvertUtil.convertYuan(1.05f))
    }

    @Test
    fun stopImageApngStopsTheApngAnimation() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        LoadImageUtils.loadImageAPng(view, R.drawable.oqs_yifan_buy_result_bg_star, null)
        val apng = view.drawable as APNGDrawable
        apng.start()
        assertTrue(apng.isRunning)
        // Only the view is passed in, so stopImageApng must reach the APNG drawable through the
        // view itself.
        LoadImageUtils.stopImageApng(view)
        val until = System.currentTimeMillis() + 5_000 // the decoder's own thread settles start, then stop
        while (apng.isRunning && System.currentTimeMillis() < until) Thread.sleep(10)
        assertFalse(apng.isRunning)
    }

    @Test
    fun noCurrentActivityWhenNoneIsTrackedOrTheOnlyOneIsFinishing() {
        // Clearing the tracked activities first keeps activities from earlier tests from being
        // returned by currentActivity.
        AppActivityManager.finishAllActivity()
        assertNull(AppActivityManager.currentActivity())
        // The newly created activity is the only one tracked. Once it is finishing,
        // currentActivity must not return it.
        Robolectric.buildActivity(Activity::class.java).create().get().finish()
        assertNull(AppActivityManager.currentActivity())
    }

    @Test
    fun aLocalFileNamedAsItsUrlMatchesIt() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeText("x") }
        // Only names are compared: the URL's last path segment, with its query dropped, must equal
        // the local file's name.
        assertTrue(FileUtils.isUrlNameEqualsPathName(file.path, "https://img.example.cn/splash/photo.jpg?v=2"))
    }
}
