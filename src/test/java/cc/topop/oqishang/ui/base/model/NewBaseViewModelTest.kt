package cc.topop.oqishang.ui.base.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.responsebean.TipsConfigsResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class NewBaseViewModelTest {
    @get:Rule
    val rule = StubServerRule()

    private val model = NewBaseViewModel()

    @Test
    fun successfulAnswerReachesTheLiveData() {
        rule.server.state.setting("tips").addProperty("circle", "发帖前请先阅读社区公约")
        val tips = MutableLiveData<TipsConfigsResponse>()
        model.requestNet(false, { model.mApiService.getTipsConfigs() }, liveData = tips)
        assertEquals("发帖前请先阅读社区公约", rule.await { tips.value }.tips?.circle)
    }

    @Test
    fun nonSuccessAnswerReachesTheErrorPathWithTheServersMessage() {
        val error = AtomicReference<String>()
        model.requestNet(false, { model.mApiService.getUserInfo(999) }, errorCall = { error.set(it) })
        assertEquals("用户不存在", rule.await { error.get() })
    }

    @Test
    fun httpErrorReachesTheErrorPathWithTheBodysMessage() {
        val error = AtomicReference<String>()
        model.requestNet(false, { model.mApiService.getMeInfo() }, errorCall = { error.set(it) })
        assertEquals("请先登录", rule.await { error.get() })
    }
}
