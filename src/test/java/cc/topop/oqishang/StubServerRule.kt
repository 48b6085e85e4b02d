package cc.topop.oqishang

import android.os.Looper
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.SPUtils
import com.tencent.mmkv.MMKV
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Starts the stand-in API server (stubs/server) on 127.0.0.1 with a free port for each test and
 * points the app's API base setting (Constants.SERVER_URL) at it.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        server = StubServer.start()
        SPUtils.getInstance().putString(Constants.SERVER_URL, server.baseUrl())
    }

    override fun after() {
        server.close()
    }

    /** Idles the main looper until read() gives a value (at most 30 s). */
    fun <T> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value within 30 s")
    }
}
