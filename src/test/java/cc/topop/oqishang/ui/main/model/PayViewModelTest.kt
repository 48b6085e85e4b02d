package cc.topop.oqishang.ui.main.model

import account.AccountManager
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.local.enumtype.PayType
import cc.topop.oqishang.ui.web.CommonWebAcitvity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayViewModelTest {
    @get:Rule
    val rule = StubServerRule()

    private lateinit var model: PayViewModel

    private fun gold() = rule.server.state.byId("users", 1).get("gold").asLong

    @Before
    fun setUp() {
        AccountManager.login("token-user-1", null)
        model = PayViewModel(Robolectric.buildActivity(CommonWebAcitvity::class.java).setup().get())
    }

    @Test
    fun theBalancePaysAtTheServer() {
        model.toBuyGacha(101, 3, null, PayType.Balance)
        assertEquals(3, rule.await { model.yifanBuyRes.value }.result!!.size)
        assertEquals(128800L - 3 * 1500, gold())
    }

    @Test
    fun everyThirdPartyTypeAnswersUnpaid() {
        for (type in listOf(PayType.Alibaba, PayType.Wechat, PayType.UnionPay)) {
            model.buyFaileRes.value = null
            model.toBuyGacha(101, 1, null, type)
            assertEquals("订单未支付", rule.await { model.buyFaileRes.value })
        }
        model.toRecharge(600, PayType.UnaliPay)
        assertEquals("支付失败", rule.await { ShadowToast.getTextOfLatestToast()?.toString() })
        assertEquals(4, rule.server.state.table("pay_orders").size())
        assertEquals(128800L, gold())
        assertEquals(null, model.yifanBuyRes.value)
    }

    @Test
    fun aServerErrorReachesTheFailure() {
        model.toBuyGacha(999, 1, null, PayType.Balance)
        assertEquals("蛋机不存在", rule.await { model.buyFaileRes.value })
    }
}
