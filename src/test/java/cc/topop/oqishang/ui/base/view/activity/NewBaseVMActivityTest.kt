/*
 * Builds a small NewBaseVMActivity subclass on the about layout and checks what the base class
 * wires up. The title and the text set in initView must appear in the bound layout. The request
 * started in registerObserver must surface its error as a toast.
 */
package cc.topop.oqishang.ui.base.view.activity

import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.databinding.ActivityAboutBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewBaseVMActivityTest {
    @get:Rule
    val rule = StubServerRule()

    class AboutLikeActivity : NewBaseVMActivity<NewBaseViewModel, ActivityAboutBinding>() {
        override fun getLayoutId() = R.layout.activity_about
        override fun titleInit() = initTitle(title = "关于")
        override fun initView() = mBinding().version.setRightMsg("1.0.4")
        // No user is signed in in this test, so the global view model's mine-info request fails
        // with the server's login message. The base class shows that message as a toast.
        override fun registerObserver() = getGlobalViewModel().getMineInfo()
    }

    @Test
    fun showsTitleAndBoundLayoutAndTheRequestErrorAsToast() {
        val activity = Robolectric.buildActivity(AboutLikeActivity::class.java).setup().get()
        val texts = mutableListOf<CharSequence>()
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        // Gathers every TextView under the window, whether shown or not.
        collect(activity.window.decorView)
        assertTrue(texts.contains("关于") && texts.contains("1.0.4"))
        assertEquals("请先登录", rule.await { ShadowToast.getTextOfLatestToast() })
    }
}
