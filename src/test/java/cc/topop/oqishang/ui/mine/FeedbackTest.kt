/*
 * Tests the feedback flow. Choosing a type in FeedBackSelectTypeActivity starts FeedbackActivity,
 * which collects text and a photo and posts them to the stub server's feedbacks table. Robolectric
 * records started activities instead of launching them, so each next screen is built by hand from
 * the recorded intent. Photo picking is reached only once camera and storage permissions are
 * granted, and the picker's answer is fed back with receiveResult.
 */
package cc.topop.oqishang.ui.mine

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.mine.setting.view.FeedBackSelectTypeActivity
import cc.topop.oqishang.ui.mine.setting.view.FeedbackActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val rule = StubServerRule()

    private fun feedbacks() = rule.server.state.table("feedbacks")

    /** The feedback screen as the type list opens it, after a tap on the type. */
    private fun openFeedbackWithType(type: String): FeedbackActivity {
        val types = Robolectric.buildActivity(FeedBackSelectTypeActivity::class.java).setup().get()
        // The types come from the server, so the list is polled until the wanted type is shown.
        rule.await { types.texts().takeIf { type in it } }
        types.clickText(type)
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun feedbackWithTypeTextAndPhotoIsSentAndThanked() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val activity = openFeedbackWithType("物流问题")
        // The form shows the chosen type and the signed-in user's mobile number.
        assertTrue("物流问题" in activity.texts() && "13800000001" in activity.texts())
        // Tapping the type on the form opens the type list again. Choosing "其他" there updates the
        // form that is already open, which is checked without rebuilding it.
        activity.clickText("物流问题")
        val select = Robolectric.buildActivity(FeedBackSelectTypeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        rule.await { select.texts().takeIf { "其他" in it } }
        select.clickText("其他")
        assertTrue("其他" in activity.texts())
        activity.findViewById<EditText>(R.id.et_evaluate).setText("发货太慢了")
        // The counter shows the typed length out of 200: "发货太慢了" is 5 characters.
        assertTrue("5/200" in activity.texts())
        // With both permissions granted, "+" goes straight to the picker and skips the explanation
        // that the last test taps through.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.clickText("+")
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A 256-byte file whose bytes run 0 to 255 gives known content to compare against the
        // upload.
        val photo = File(app.cacheDir, "p.jpg").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        // The picker's answer carries the file path under the SELECTED_PHOTOS extra.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("SELECTED_PHOTOS", arrayListOf(photo.path)))
        activity.clickText("提交")
        // The screen shown after a successful submit is recognised by its "我的反馈" link.
        rule.await { activity.texts().takeIf { "我的反馈" in it } }
        val sent = feedbacks()[0].asJsonObject
        assertEquals("发货太慢了", sent.get("content").asString)
        // The type "其他" is stored as type_id 3.
        assertEquals(3, sent.get("type_id").asInt)
        // The stored image URL is fetched back and must hold exactly the bytes written above.
        assertArrayEquals(photo.readBytes(), URL(sent.getAsJsonArray("images")[0].asString).readBytes())
        activity.clickText("我的反馈")
        assertEquals("cc.topop.oqishang.ui.mine.setting.view.MineFeedbackListActivity", nextStarted())
    }

    @Test
    fun blankFeedbackIsRefused() {
        signIn()
        val activity = openFeedbackWithType("商品问题")
        // Whitespace alone counts as empty, so the submit is refused and no row is created.
        activity.findViewById<EditText>(R.id.et_evaluate).setText("   ")
        activity.clickText("提交")
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(0, feedbacks().size())
    }

    @Test
    fun photoPermissionIsAskedForAfterTheExplanation() {
        signIn()
        val activity = openFeedbackWithType("物流问题")
        activity.clickText("+")
        // "+" first shows an explanation. "去授权" then requests camera and storage access, in that
        // order.
        activity.clickText("去授权")
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // IntArray(2) is two zeros, which is PERMISSION_GRANTED for both. Robolectric does not
        // answer permission requests itself, so the result is delivered by hand.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2))
        assertTrue(shadowOf(activity).nextStartedActivityForResult != null)
    }
}
