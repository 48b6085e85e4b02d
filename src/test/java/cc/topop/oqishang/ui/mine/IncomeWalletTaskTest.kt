/*
 * Checks the income, wallet log, points and energy logs and the task center against data seeded in
 * the stub server for user 1. Each test signs in and builds the screen. It then waits with
 * rule.await until server data shows up in texts before asserting, since every screen loads its
 * data after setup. The income test also adds a share_logs row and refreshes, so the header must
 * be recomputed from the server.
 */
package cc.topop.oqishang.ui.mine

import android.content.Intent
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.mine.catchfish.view.FishPointDetailActivity
import cc.topop.oqishang.ui.mine.catchfish.view.TaskCenterActivity
import cc.topop.oqishang.ui.mine.eggguest.view.GachaGuestActivity2
import cc.topop.oqishang.ui.mine.eggguest.view.MonthTotalProfitActivity
import cc.topop.oqishang.ui.mine.wallet.ConsumeDetailActivity
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IncomeWalletTaskTest {
    @get:Rule
    val rule = StubServerRule()

    @Test
    fun monthIncomeOpensFromTheOuHuangPlanFillsTheHeaderAndRefreshes() {
        signIn()
        // Tapping "本月收益" only records a start of MonthTotalProfitActivity. The screen is then
        // built separately, with no extras.
        Robolectric.buildActivity(GachaGuestActivity2::class.java).setup().get().clickText("本月收益")
        assertEquals(MonthTotalProfitActivity::class.java.name, nextStarted())
        val activity = Robolectric.buildActivity(MonthTotalProfitActivity::class.java).setup().get()
        val texts = rule.await { activity.texts().takeIf { "30.0" in it } }
        assertTrue(texts.containsAll(listOf("本月收益", "本月累计充值收益：", "￥ 30.0", "本月累计充值申请：", "￥ 200.0")))
        // A deposit record for user 1, stamped now in seconds so it falls in the current month.
        // Its commission of 500 should lift the shown income from 30.0 to 35.0.
        rule.server.state.table("share_logs").add(JsonObject().apply {
            addProperty("user_id", 1); addProperty("action", "deposit"); addProperty("amount", 10000)
            addProperty("commission", 500); addProperty("create_at", System.currentTimeMillis() / 1000)
        })
        val refresh = activity.findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)
        refresh.autoRefresh()
        // The new total must appear both as the plain figure and with the currency sign.
        rule.await { activity.texts().takeIf { "35.0" in it && "￥ 35.0" in it } }
        // The test ends only once the refresh layout no longer reports an opening state, so the
        // refresh has fully finished.
        rule.await { refresh.state.isOpening.not().takeIf { it } }
    }

    @Test
    fun theWalletLogListsThisMonthsRecords() {
        signIn()
        val activity = Robolectric.buildActivity(ConsumeDetailActivity::class.java).setup().get()
        val texts = rule.await { activity.texts().takeIf { "星空猫咪扭蛋" in it } }
        assertTrue(texts.containsAll(listOf("消费明细", "充值")))
    }

    /**
     * The isFromEnergy extra switches the same activity between the points log and the energy log.
     */
    private fun pointLog(energy: Boolean) = Robolectric.buildActivity(FishPointDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FishPointDetailActivity::class.java).putExtra("isFromEnergy", energy)).setup().get()

    @Test
    fun thePointsAndTheEnergyLogsListTheirRecords() {
        signIn()
        val points = pointLog(false)
        // Points spent and earned are listed with explicit signs, such as -50 and +10.
        assertTrue(rule.await { points.texts().takeIf { "兑换包邮券" in it } }.containsAll(listOf("小饼干明细", "-50", "+10")))
        val energy = pointLog(true)
        assertTrue(rule.await { energy.texts().takeIf { "欧气赏抽取" in it } }.containsAll(listOf("能量明细", "+300")))
    }

    @Test
    fun aFinishedTaskGivesItsRewardAndAnOpenOneLeadsToTheTask() {
        signIn()
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        rule.await { activity.texts().takeIf { "领取" in it } }
        activity.clickText("领取")
        // After the claim, the button reads "已领取" and no "领取" button is left.
        rule.await { activity.texts().takeIf { "已领取" in it && "领取" !in it } }
        // The points balance shown rises to 530 once the reward is applied.
        rule.await { activity.texts().takeIf { "我的小饼干：530" in it } }
        activity.clickText("去完成")
        // An open task's "去完成" leads to the recharge screen.
        assertEquals("cc.topop.oqishang.ui.recharge.view.RechargeActivity", nextStarted())
    }
}
