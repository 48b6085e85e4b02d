/*
 * Runs NewBaseViewModel's request helpers against the StubServer and checks which callback
 * receives what. A successful answer fills the given LiveData. A non-success code or an HTTP error
 * passes the server's message to the error callback. A dropped connection or a non-JSON page gives
 * the generic message. Server data is set through rule.server.state before each request, and
 * rule.await idles the main looper until the callback's result appears. The serve helper points
 * the API base at a one-answer HttpServer for replies the StubServer does not give.
 */
package cc.topop.oqishang.ui.base.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProduct
import cc.topop.oqishang.bean.responsebean.OuQiClassifyBox
import cc.topop.oqishang.bean.responsebean.TipsConfigsResponse
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.SPUtils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class NewBaseViewModelTest {
    @get:Rule
    val rule = StubServerRule()

    private val model = NewBaseViewModel()

    @Test
    fun successfulAnswerReachesTheLiveData() {
        // The tip is stored in the server's settings before the request, so the answer carries it.
        rule.server.state.setting("tips").addProperty("circle", "发帖前请先阅读社区公约")
        val tips = MutableLiveData<TipsConfigsResponse>()
        model.requestNet(false, { model.mApiService.getTipsConfigs() }, liveData = tips)
        assertEquals("发帖前请先阅读社区公约", rule.await { tips.value }.tips?.circle)
    }

    @Test
    fun nonSuccessAnswerReachesTheErrorPathWithTheServersMessage() {
        val error = AtomicReference<String>()
        // User 999 is absent from the server's data. The answer's own error text, not a generic
        // one, must reach errorCall.
        model.requestNet(false, { model.mApiService.getUserInfo(999) }, errorCall = { error.set(it) })
        assertEquals("用户不存在", rule.await { error.get() })
    }

    @Test
    fun httpErrorReachesTheErrorPathWithTheBodysMessage() {
        val error = AtomicReference<String>()
        // No user is signed in here, so the server refuses with an HTTP error whose JSON body
        // holds the message.
        model.requestNet(false, { model.mApiService.getMeInfo() }, errorCall = { error.set(it) })
        assertEquals("请先登录", rule.await { error.get() })
    }

    @Test
    fun buyTipsWithAnOpenBracketButNoClosingPhraseAreShownWhole() {
        rule.server.state.setting("tips").addProperty("gacha_before_buy", "购买前请阅读【开盒须知】")
        rule.server.state.setting("tips").addProperty("ichiban_before_buy", "购买前请阅读【一番赏须知】")
        val tips = MutableLiveData<TipsConfigsResponse>()
        model.requestNet(false, { model.mApiService.getTipsConfigs() }, liveData = tips)
        val answer = rule.await { tips.value }
        // The tip contains 【 but no recognised closing phrase, so it is returned unchanged as
        // plain text.
        assertEquals("购买前请阅读【开盒须知】", answer.getGachaBuyTip().toString())
        assertEquals("购买前请阅读【一番赏须知】", answer.getYiFanBuyTip().toString())
    }

    @Test
    fun aLostConnectionOrANonJsonErrorPageReachesEveryErrorPath() {
        val base = rule.server.baseUrl()
        // Closing the server leaves its base URL in the settings, so all three helpers hit a
        // closed port. This includes requestOtherServiceAny, which is given that base directly.
        rule.server.close()
        val errors = CopyOnWriteArrayList<String>()
        model.requestNet(false, { model.mApiService.getMeInfo() }, errorCall = { errors.add(it) })
        model.requestNetAny(false, { model.mApiService.getMeInfo() }, errorCall = { errors.add(it) })
        model.requestOtherServiceAny(false, base, { it.getMeInfo() }, errorCallBack = { errors.add(it) })
        // Waits until all three error callbacks have run before the API base is switched and the
        // next request starts.
        rule.await { errors.takeIf { it.size == 3 } }
        // An HTML 502 page cannot be parsed as the JSON error body, so it must also end in the
        // generic message.
        val page = serve(502, "<html><body>502 Bad Gateway</body></html>")
        model.requestNet(false, { model.mApiService.getMeInfo() }, errorCall = { errors.add(it) })
        rule.await { errors.takeIf { it.size == 4 } }
        page.stop(0)
        // The CopyOnWriteArrayList lets await read the size while the callbacks are still
        // appending.
        assertEquals(List(4) { "出错了请稍后重试！" }, errors)
    }

    @Test
    fun aSuccessWithNoDataStillEndsTheExtraCalls() {
        // Code 1 with null data: both extra calls must still invoke their callback, or the await
        // for a count of 2 fails after 30 s.
        val empty = serve(200, """{"code":1,"data":null,"error":""}""")
        val calls = AtomicInteger()
        model.getFleaMarkExtra(listOf(FleaMarketMachineProduct(product_id = 7))) { calls.incrementAndGet() }
        model.getYifanExtra(listOf(OuQiClassifyBox(id = 7))) { calls.incrementAndGet() }
        rule.await { calls.get().takeIf { it == 2 } }
        empty.stop(0)
    }

    /** A server of its own answering every request with status and body; the API base points at it. */
    private fun serve(status: Int, body: String): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex -> body.toByteArray().let { ex.sendResponseHeaders(status, it.size.toLong()); ex.responseBody.use { o -> o.write(it) } } }
        start()
        SPUtils.getInstance().putString(Constants.SERVER_URL, "http://127.0.0.1:${address.port}")
    }
}
