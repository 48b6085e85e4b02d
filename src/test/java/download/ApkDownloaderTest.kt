/*
 * Runs ApkDownloader.downloadApk against a local HttpServer that serves three paths: a body of
 * known length, a chunked body 300 times as long, and a body shorter than its declared length. A
 * Recorder listener logs callbacks in order so each test can check the exact event sequence and
 * the file it received.
 */
package download

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.net.InetSocketAddress

class ApkDownloaderTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: HttpServer
    /**
     * 2048 bytes cycling 0 to 250, so a shifted or cut copy would not match.
     */
    private val body = ByteArray(2048) { (it % 251).toByte() }

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; tests read it back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.createContext("/chunked.apk") { ex ->
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { out -> repeat(300) { out.write(body) } }
        }
        server.createContext("/short.apk") { ex ->
            ex.sendResponseHeaders(200, body.size * 2L)
            ex.responseBody.write(body)
            ex.close()
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private class Recorder : DownloadListener {
        // Callbacks in the order they arrived.
        val events = mutableListOf<String>()
        // The file passed to onFinish.
        var file: File? = null
        override fun onStart() { events += "start" }
        override fun onProgress(percent: Int) { events += "progress $percent" }
        override fun onFinish(file: File) { events += "finish"; this.file = file }
        override fun onError() { events += "error" }
    }

    @Test
    fun downloadsIntoTheFolderWithProgressAndFinish() {
        val dir = folder.newFolder()
        // An existing app.apk must be replaced by the downloaded bytes.
        File(dir, "app.apk").writeText("old")
        val rec = Recorder()
        ApkDownloader.downloadApk(dir, "app", "http://127.0.0.1:${server.address.port}/app.apk", rec)
        // With a known length of 2048 the download reports only 100 percent between start and
        // finish.
        assertEquals(listOf("start", "progress 100", "finish"), rec.events)
        assertArrayEquals(body, rec.file!!.readBytes())
        assertEquals(File(dir, "app.apk"), rec.file)
    }

    @Test
    fun aFailingUrlReachesOnError() {
        val rec = Recorder()
        // No context matches /missing.apk, so the server answers 404.
        ApkDownloader.downloadApk(folder.newFolder(), "app", "http://127.0.0.1:${server.address.port}/missing.apk", rec)
        assertEquals(listOf("start", "error"), rec.events)
        // No non-empty app.apk may be left anywhere under the temporary root.
        assertTrue(folder.root.walk().none { it.name == "app.apk" && it.length() > 0 })
    }

    @Test
    fun anUnknownLengthFinishesWithNoNegativeProgressAndAShortBodyReachesOnError() {
        val rec = Recorder()
        ApkDownloader.downloadApk(folder.newFolder(), "app", "http://127.0.0.1:${server.address.port}/chunked.apk", rec)
        assertEquals(listOf("start", "finish"), listOf(rec.events.first(), rec.events.last()))
        // With no length the percentage cannot be computed, and none below zero may be reported.
        assertTrue(rec.events.none { it.startsWith("progress -") })
        // 2048 times 300 is 614400 bytes.
        assertEquals(body.size * 300L, rec.file!!.length())
        val short = Recorder()
        ApkDownloader.downloadApk(folder.newFolder(), "app", "http://127.0.0.1:${server.address.port}/short.apk", short)
        assertEquals(listOf("start", "error"), short.events)
    }
}
