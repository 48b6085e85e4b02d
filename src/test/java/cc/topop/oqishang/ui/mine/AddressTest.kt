/*
 * Exercises the address list and the add and edit form against the stub server's addresses table,
 * which starts with one seeded entry shown as "张三  13800000001". addressList opens
 * MineAddressActivity, either as a chooser for an order or for managing addresses, and waits for
 * that entry. The form is then built from the intent the list started, filled through type and
 * pickRegion, and saved. Outcomes are checked on screen, in toasts and in the server table itself.
 */
package cc.topop.oqishang.ui.mine

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.responsebean.AddressesBean
import cc.topop.oqishang.ui.mine.address.view.AddUpdateAddressActivity2
import cc.topop.oqishang.ui.mine.address.view.MineAddressActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    @get:Rule
    val rule = StubServerRule()

    private fun addresses() = rule.server.state.table("addresses")

    private fun addressList(choose: Boolean): MineAddressActivity {
        // With the extra set to true, tapping an entry chooses it for the order being committed.
        // With false, the list only manages addresses.
        val intent = Intent(RuntimeEnvironment.getApplication(), MineAddressActivity::class.java).putExtra("MINE_ADDRESS_IS_FROM_COMMIT_ORDER", choose)
        val list = Robolectric.buildActivity(MineAddressActivity::class.java, intent).setup().get()
        // The list loads from the server, so the test waits until the seeded entry is drawn.
        rule.await { list.texts().takeIf { "张三  13800000001" in it } }
        return list
    }

    private fun AddUpdateAddressActivity2.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Opens the region picker once the regions have arrived and confirms its first choice. */
    private fun AddUpdateAddressActivity2.pickRegion() {
        // The tap sits inside the await block, so it is repeated on every retry until
        // getLatestAlertDialog returns a dialog.
        rule.await {
            findViewById<android.view.View>(R.id.tv_address_location).performClick()
            ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
        }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Drains the main looper so the chosen region is written into the form before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theListChoosesAnAddressForTheOrder() {
        signIn()
        var chosen: AddressesBean? = null
        // Subscribed before the list opens, so a post on CHOOSE_ADDRESS_SUCCESS cannot be missed.
        // observeForever needs no lifecycle owner.
        LiveEventBus.get<AddressesBean>("CHOOSE_ADDRESS_SUCCESS").observeForever { chosen = it }
        val list = addressList(choose = true)
        list.clickText("张三  13800000001")
        // The chooser posts the seeded address, id 1, and then finishes the list.
        assertEquals(1, rule.await { chosen }.id)
        assertTrue(list.isFinishing)
    }

    @Test
    fun aNewAddressIsSavedAndListed() {
        signIn()
        val list = addressList(choose = false)
        list.clickText("新增地址")
        // The form is built from the intent the list recorded, so it receives the extras the list
        // put on it.
        val add = Robolectric.buildActivity(AddUpdateAddressActivity2::class.java, shadowOf(list).nextStartedActivity).setup().get()
        add.type(R.id.et_bag_receiver, "李四")
        add.type(R.id.et_phone_num, "13900000000")
        add.type(R.id.et_detail_address, "南京路 1 号")
        add.pickRegion()
        // The picked region is shown as province, city and district joined with no separator.
        assertTrue("上海市上海市浦东新区" in add.texts())
        add.clickText("设为默认地址")
        add.clickText("保存")
        rule.await { add.isFinishing.takeIf { it } }
        assertEquals(add.getString(R.string.address_add_success), ShadowToast.getTextOfLatestToast())
        // The list refreshes after the save and shows the new entry as name and phone separated by
        // two spaces.
        rule.await { list.texts().takeIf { "李四  13900000000" in it } }
        // The new address is appended after the seed at index 1. Marking it as default must clear
        // the flag on the seed.
        val saved = addresses()[1].asJsonObject
        assertEquals("南京路 1 号", saved.get("detail").asString)
        assertTrue(saved.get("is_default").asBoolean && !addresses()[0].asJsonObject.get("is_default").asBoolean)
    }

    @Test
    fun anEditedAddressIsSavedOnTheServer() {
        signIn()
        val list = addressList(choose = false)
        list.clickText("编辑")
        val edit = Robolectric.buildActivity(AddUpdateAddressActivity2::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Edit mode shows in the title and in the seed's region being filled in already.
        assertTrue("修改地址" in edit.texts() && "上海市上海市浦东新区" in edit.texts())
        edit.type(R.id.et_detail_address, "世纪大道 200 号")
        edit.clickText("保存")
        rule.await { edit.isFinishing.takeIf { it } }
        assertEquals(edit.getString(R.string.alter_add_success), ShadowToast.getTextOfLatestToast())
        assertEquals("世纪大道 200 号", addresses()[0].asJsonObject.get("detail").asString)
        // The list line joins the region and the edited detail with no separator.
        rule.await { list.texts().takeIf { "上海市上海市浦东新区世纪大道 200 号" in it } }
    }

    @Test
    fun theFormIsCheckedInOrderAndNothingIsSentUntilItPasses() {
        signIn()
        val add = Robolectric.buildActivity(AddUpdateAddressActivity2::class.java).setup().get()
        // Taps save and returns the latest toast, so each assertion sees the message for the form
        // as it stands at that point.
        fun commitSays(): String = add.clickText("保存").let { ShadowToast.getTextOfLatestToast() }
        assertEquals(add.getString(R.string.name_no_empty), commitSays())
        add.type(R.id.et_bag_receiver, "张(三)")
        assertEquals(add.getString(R.string.phone_no_empty), commitSays())
        add.type(R.id.et_phone_num, "12345")
        assertEquals("手机号码不正确", commitSays())
        add.type(R.id.et_phone_num, "13900000000")
        assertEquals(add.getString(R.string.provience_no_empty), commitSays())
        add.pickRegion()
        assertEquals(add.getString(R.string.detail_address_no_empty), commitSays())
        add.type(R.id.et_detail_address, "南京路(1)号")
        add.clickText("保存")
        // Character errors appear in the form's own views, found through texts, not as toasts.
        assertTrue("详细地址不能包含特殊字符请重新填写！" in add.texts())
        add.type(R.id.et_detail_address, "南京路 1 号")
        add.clickText("保存")
        // The detail is checked for special characters before the name. The name "张(三)", typed at
        // the start, is only rejected once the detail is clean.
        assertTrue("名字不能包含特殊字符请重新填写！" in add.texts())
        // No failed save reached the server: only the seed remains.
        assertEquals(1, addresses().size())
    }
}
