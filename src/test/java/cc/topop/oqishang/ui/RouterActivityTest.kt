/*
 * Sends VIEW intents for the app's own scheme to RouterActivity and checks where each link leads.
 * A known route starts its screen with the path value as an extra and finishes the router. An
 * unknown route only shows a toast. A mini-program link sends a launch request through the WeChat
 * API. Every intent is first resolved through the package manager, so the manifest's intent filter
 * is tested as well.
 */
package cc.topop.oqishang.ui

import android.content.Intent
import android.net.Uri
import cc.topop.oqishang.common.utils.InitUtils
import cc.topop.oqishang.ui.user.CircleUserDetailActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {
    private fun open(link: String): RouterActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        // Resolving before launching makes the test fail if the manifest stops routing the link to
        // RouterActivity.
        assertEquals(RouterActivity::class.java.name, resolved.activityInfo.name)
        return Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
    }

    @Test
    fun deepLinkOpensTheScreenItsRouteNamesWithThePathValue() {
        val router = open("oqishang://circle/user/7")
        val next = shadowOf(router).nextStartedActivity
        assertEquals(CircleUserDetailActivity::class.java.name, next.component?.className)
        // The last path segment, 7, arrives as an int extra named id, not as a string.
        assertEquals(7, next.getIntExtra("id", 0))
        assertTrue(router.isFinishing)
    }

    @Test
    fun unknownLinkShowsTheToastAndOpensNothing() {
        val router = open("oqishang://nowhere/page")
        assertNull(shadowOf(router).nextStartedActivity)
        assertEquals("此版本暂不支持该链接，请升级至最新版本。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun miniAppByIdLinkOpensThatMiniProgramAtItsPath() {
        val sent = mutableListOf<Any>()
        // A dynamic proxy stands in for the WeChat API and records the argument of each sendReq
        // call. Every proxied call returns true.
        InitUtils.wxAPI = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent += args[0]
            true
        } as IWXAPI
        // The first segment after miniAppById is taken as the mini program's user name, and the
        // rest, query included, is taken as its path.
        open("oqishang://miniAppById/gh_other/pages/index?a=1")
        val req = sent.single() as WXLaunchMiniProgram.Req
        assertEquals("gh_other", req.userName)
        assertEquals("pages/index?a=1", req.path)
    }
}
