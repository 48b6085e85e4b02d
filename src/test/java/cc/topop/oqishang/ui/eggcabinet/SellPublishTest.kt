/*
 * Drives consignment of cabinet item 5001 through SellPublishActivity, reached either from the
 * cabinet's item detail or launched directly with a CabinetSellProduct extra. Prices are entered
 * only through the screen's own key board via offer, whose confirm key runs the price checks. The
 * tests then read toasts, on-screen texts and the stub server's cabinet, flea_deals and user rows.
 * Amounts typed in yuan are stored in hundredths, so a price of 20 comes back as 2000.
 */
package cc.topop.oqishang.ui.eggcabinet

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.requestbean.CabinetSellProduct
import cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.oqishang.ui.fleamarket.view.SellPublishActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Consigning a cabinet item (寄售): limits and fee from the server, the price keyboard and checks. */
@RunWith(RobolectricTestRunner::class)
class SellPublishTest {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun setUp() = signIn()

    private fun loaded(activity: Activity): Activity {
        // Waits for the item name to show, so the limits and fee loaded with it are on screen
        // before any price is typed.
        rule.await { activity.findText("蓝色星空猫") }
        later()
        return activity
    }

    /** Types the price on the app's keyboard and presses its confirm key. */
    private fun offer(activity: Activity, price: String) {
        // Clears the field so each call types a fresh price instead of adding to the last one.
        activity.findViewById<EditText>(R.id.et_offering_price_label).setText("")
        // Keeps only TextViews whose parent chain reaches layout_key_board; generateSequence walks
        // parent after parent until it yields null. On the next line first throws if a character
        // has no key, and an empty price presses only the confirm key.
        val keys = activity.findViewById<ViewGroup>(R.id.layout_key_board).let { board -> activity.views().filterIsInstance<TextView>().filter { generateSequence(it.parent) { p -> p.parent }.contains(board) } }
        (price.map { it.toString() } + "确定").forEach { label -> keys.first { it.text == label }.performClick() }
        rule.await { true }
    }

    /**
     * Skips the cabinet and opens the screen for item 5001; modify is passed into the product
     * extra for the price-change test.
     */
    private fun direct(modify: Boolean = false): Activity = loaded(launch(SellPublishActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SellPublishActivity::class.java).putExtra("product", CabinetSellProduct(5001, true, 1500, modify))))

    @Test
    fun consigningFromTheItemDetail() {
        var published: String? = null
        // Records what the screen posts on this bus key once the consignment is accepted.
        LiveEventBus.get<String>("PUBLISH_CABINET_FLEAMARKET").observeForever { published = it }
        val cabinet = launch(CabinetActivity::class.java)
        rule.row(cabinet.findViewById<RecyclerView>(R.id.cabinetRecycle), 4).performClick()
        rule.click(cabinet, "寄售")
        val activity = loaded(launchNext())
        // The fee rate and the cost of 10 with its total of 520 are on screen before any price is
        // typed.
        assertTrue(activity.texts().containsAll(listOf("10小饼干（总共520）", "5%手续费")))
        offer(activity, "20")
        // The fee follows from the rate: 20 × 5% = 1.
        assertTrue(activity.texts().any { it.contains("寄售价：￥20") && it.contains("手续费：￥1(5%手续费)") })
        rule.click(activity, "确认")
        // Polls until the bus event has set published.
        rule.await { later(); published }
        rule.await { cabinet.findText("寄售成功，商品已在跳蚤市场上架") }
        // Consigning leaves the row in state 5, the state changingThePriceOfAConsignment starts
        // from.
        assertEquals(5, rule.cabinetRow(5001)!!.get("state").asInt)
        // The deal keeps the price in hundredths: 20 becomes 2000.
        assertEquals(2000, rule.server.state.find("flea_deals", "cabinet_id", 5001).get("price").asLong)
        // Points fall from 520 to 510, the 10 shown on screen.
        assertEquals(510, rule.user().get("points").asLong)
    }

    @Test
    fun priceIsChecked() {
        val activity = direct()
        // Each of these gives its own toast: empty input, a leading zero, a nine-digit number and
        // a price above the ￥10000 cap.
        for ((price, toast) in listOf("" to "请输入整数", "05" to "请输入有效价格", "123456789" to "请输入合理的价格", "20000" to "该商品售卖价格不能大于￥10000")) {
            offer(activity, price)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        // These prices open a dialog instead of a toast; "再想想" closes it so the next price starts
        // from the plain screen.
        for ((price, tip) in listOf("5" to "大幅低于商品价值", "40" to "大幅高于商品价值", "10" to "已经低于变卖价格")) {
            offer(activity, price)
            assertTrue(rule.await { activity.texts().firstOrNull { it.contains(tip) } }.isNotEmpty())
            rule.click(activity, "再想想")
        }
    }

    @Test
    fun changingThePriceOfAConsignment() {
        // Puts the row in the consigned state so the screen edits the existing deal.
        rule.cabinetRow(5001)!!.addProperty("state", 5)
        val activity = direct(modify = true)
        offer(activity, "25")
        rule.click(activity, "确认")
        // The new price 25 lands on the cabinet row as deal_price 2500.
        rule.await { rule.cabinetRow(5001)!!.get("deal_price")?.asLong?.takeIf { it == 2500L } }
        // Points stay at 520, so changing a price takes none.
        assertEquals(520, rule.user().get("points").asLong)
    }
}
