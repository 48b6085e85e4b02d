/*
 * Drives the post screens end to end under Robolectric against the stub server held by rule, with
 * user token-user-1 signed in before each test. One test goes from a topic feed to the publish
 * screen and back, one checks the 140-character limit and the disabled send button, and one files
 * a report from the feed through the report-type list. Each screen is built from the intent its
 * predecessor started, and results are checked in the UI, in toasts and in the server's tables.
 */
package cc.topop.oqishang.ui.post

import account.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.bean.local.PostIntentParams
import cc.topop.oqishang.ui.post.view.activity.PostActivity
import cc.topop.oqishang.ui.post.view.activity.PostTopicActivity
import cc.topop.oqishang.ui.publish.view.PublishActivity
import cc.topop.oqishang.ui.report.PostReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CircleTest {
    @get:Rule
    val rule = StubServerRule()

    @Before
    fun signIn() = AccountManager.login("token-user-1", null)

    /**
     * Collects the text of every TextView under this view, depth first, so a caller can search a
     * whole window without knowing its layout.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /**
     * The block gives null until some text on screen contains the wanted text, so rule.await keeps
     * polling until the screen shows it.
     */
    private fun Activity.shows(text: String) = rule.await { window.decorView.texts().firstOrNull { it.contains(text) } }

    /**
     * Builds the activity from the intent that from last started, so the next screen gets the
     * extras the real tap put in.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()

    /**
     * Counts the rows the stub server holds in its posts table.
     */
    private fun posts() = rule.server.state.table("posts").size()

    @Test
    fun postPublishedFromATopicPageIsInItsFeed() {
        // The extra names the topic 晒单, the tag the published post is expected to carry in the
        // feed at the end.
        val topic = Robolectric.buildActivity(PostTopicActivity::class.java, Intent().putExtra("ROUTER_TOPIC_POST_CONTENT", "晒单")).setup().get()
        topic.shows("今天抽到了粉色星空猫")
        topic.findViewById<View>(R.id.img_post).performClick()
        val publish = next(topic, PublishActivity::class.java)
        publish.findViewById<EditText>(R.id.et_evaluate).append("我的第一只扭蛋")
        publish.findViewById<View>(R.id.btn_commit_send).performClick()
        // takeIf turns false into null, so this waits until the publish screen has finished itself
        // after a successful send.
        rule.await { publish.isFinishing.takeIf { it } }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // The topic page shows the new post with the topic tag in front of the typed text.
        topic.shows("#晒单#我的第一只扭蛋")
    }

    @Test
    fun postOverTheLimitIsRefusedAndAnEmptyOneCannotBeSent() {
        val publish = Robolectric.buildActivity(PublishActivity::class.java, Intent().putExtra(PostIntentParams.INTENT_KEY_PARAMS, PostIntentParams())).setup().get()
        val send = publish.findViewById<View>(R.id.btn_commit_send)
        // The send button stays disabled while the text box is empty.
        assertFalse(send.isEnabled)
        publish.findViewById<EditText>(R.id.et_evaluate).setText("猫".repeat(141))
        // 141 characters against a limit of 140 give the counter 141/140.
        assertEquals("141/140", publish.findViewById<TextView>(R.id.tv_word_number).text.toString())
        send.performClick()
        assertEquals("字数超出上限", ShadowToast.getTextOfLatestToast())
        // The posts table still holds one row, so the refused post was never stored.
        assertEquals(1, posts())
    }

    @Test
    fun postInTheFeedIsReportedWithAChosenType() {
        val feed = Robolectric.buildActivity(PostActivity::class.java).setup().get()
        feed.shows("今天抽到了粉色星空猫")
        (feed.window.decorView.findViewById<View>(R.id.tv_report)).performClick()
        val choose = next(feed, cc.topop.oqishang.ui.report.ChooseReportTypeActivity::class.java)
        choose.shows("不友善内容")
        val rows = choose.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data)
        // The row at adapter position 1 is the report type that reaches the server as type_id 2.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_feedback_item).performClick()
        val report = next(choose, PostReportActivity::class.java)
        assertEquals("不友善内容", report.findViewById<TextView>(R.id.tv_feedback_content).text.toString())
        report.findViewById<EditText>(R.id.et_evaluate).setText("言语攻击")
        report.findViewById<View>(R.id.oqs_btn_publish).performClick()
        rule.await { report.isFinishing.takeIf { it } }
        assertEquals("举报成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // Reads the first stored report to check which post and which type it names.
        val row = rule.server.state.table("post_reports")[0].asJsonObject
        assertEquals("p1", row["post_id"].asString)
        assertEquals(2, row["type_id"].asInt)
    }
}
