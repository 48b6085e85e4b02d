/*
 * Tests signing in with WeChat from the launcher, with the test playing the WeChat app: the
 * request is seen as an intent to the com.tencent.mm package, and the answer is sent back to
 * WXEntryActivity through the open SDK. signInFromTheMineTab does the whole flow from
 * MainActivity's 我的 tab and returns the bottom menu. The tests then use that menu to reach the
 * Mine and cabinet tabs and check what the signed-in user sees. The last test checks that without
 * the agreement nothing is sent and the user stays signed out.
 */
package cc.topop.oqishang.ui.login.view

import account.AccountManager
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.lite.wxapi.WXEntryActivity
import cc.topop.oqishang.ui.main.view.MainActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GuideLoginActivityTest {
    @get:Rule
    val rule = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens started since the last call, in order. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * started drains the queue, so a later call only sees screens started after this one.
     */
    private fun askedWechat() = started().any { it.component?.packageName == "com.tencent.mm" }

    /** Plays the WeChat app: answers the sign-in request to the app's WXEntryActivity. */
    private fun wechatAnswers(code: String) {
        // state is carried back with the code in the answer.
        val resp = SendAuth.Resp().apply { this.code = code; state = "oqishang_wx_login" }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            bundle = Bundle().also { resp.toBundle(it) }
        })
        // The send must start exactly one screen, as single fails on none or several; the token
        // extra is added before WXEntryActivity is built from that intent.
        val intent = started().single().putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    /** Signs in from the launcher as a new user would: 我的, the agreement ticked, WeChat. */
    private fun signInFromTheMineTab(main: MainActivity): RecyclerView {
        val menu = main.findViewById<RecyclerView>(R.id.bottomMenuRecy)
        // Position 2 of the bottom menu is the 我的 tab; tapping it while signed out starts
        // GuideLoginActivity.
        rule.await { menu.findViewHolderForAdapterPosition(2) }!!.itemView.performClick()
        val screen = Robolectric.buildActivity(GuideLoginActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val login = screen.get()
        // Ticked before the WeChat button, which otherwise only shows a toast, as
        // withoutTheAgreementNothingIsSent shows.
        login.findViewById<TextView>(R.id.cb_login_agree).performClick()
        login.findViewById<TextView>(R.id.tv_wechat_login).performClick()
        // This call also empties the queue, so wechatAnswers finds only the intent its own send
        // started.
        assertTrue(askedWechat())
        wechatAnswers("wx-openid-1.n1")
        // takeIf waits until the login screen is finishing after the answer.
        rule.await { login.isFinishing.takeIf { it } }
        screen.destroy()
        return menu
    }

    @Test
    fun wechatSignInWithTheAgreementTickedShowsOwnInfoOnTheMineTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = signInFromTheMineTab(main)
        // Points change on the server after sign-in, so 777 can only reach the screen through a
        // fresh load when the tab is tapped again.
        rule.server.state.byId("users", 1).addProperty("points", 777)
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        rule.await { main.findViewById<TextView>(R.id.tv_cookie_num).text.toString().takeIf { it == "777" } }
        assertEquals("欧气玩家", main.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    @Test
    fun afterSignInTheCabinetTabShowsTheItems() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val menu = signInFromTheMineTab(screen.get())
        // Passes main through pause and resume, as leaving for the login screen and coming back
        // would.
        screen.pause().resume()
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val list = screen.get().findViewById<RecyclerView>(R.id.cabinetRecycle)
        // A holder at position 4 exists once five items are listed, the count the title shows.
        rule.await { list.findViewHolderForAdapterPosition(4) }
        rule.await { screen.get().findViewById<TextView>(R.id.tv_title_left).text.toString().takeIf { it == "玩具柜 (5)" } }
    }

    @Test
    fun withoutTheAgreementNothingIsSent() {
        val screen = Robolectric.buildActivity(GuideLoginActivity::class.java).setup()
        val login = screen.get()
        login.findViewById<TextView>(R.id.tv_wechat_login).performClick()
        // Without the agreement the WeChat button only shows this toast.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertFalse(askedWechat())
        assertFalse(login.isFinishing)
        assertFalse(AccountManager.isLogin())
        screen.destroy()
    }
}
