/*
 * A test screen built on the shared base activity, wiring buttons in its binding to app-wide
 * helpers. It switches the API server and shows the resulting base URL, and opens a typed route
 * two ways. It toggles grey mode by posting an event, replaces or copies the login token, and
 * opens a user page from a typed id. All state except the grey flag lives in those helpers.
 */
package cc.topop.oqishang.test.view

import account.AccountManager
import cc.topop.oqishang.R
import cc.topop.oqishang.common.ext.copy
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.data.http.OqishangApi
import cc.topop.oqishang.data.http.ServiceFlag
import cc.topop.oqishang.databinding.ActivityTestAppBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/** The developer page: server, links, grey mode, channel, session token, a user's page. */
class TestAppActivity : NewBaseVMActivity<NewBaseViewModel, ActivityTestAppBinding>() {
    /**
     * Kept only by this screen, so it starts false on every new instance; the first tap posts
     * true.
     */
    private var grayModel = false

    override fun getLayoutId() = R.layout.activity_test_app

    override fun initView() {
        initTitle(title = "测试页面")
        with(mBinding) {
            showService()
            btnSwitchOnlineService.setOnClickListener { switchService(ServiceFlag.ONLINE) }
            btnSwitchStageService.setOnClickListener { switchService(ServiceFlag.STAGE) }
            btnSwitchOfflineService.setOnClickListener { switchService(ServiceFlag.OFFLINE) }
            // Both buttons read the same route field; one opens it through RouterUtils, the other
            // through DIntent.
            btnTestRouter.setOnClickListener { RouterUtils.startActivity(this@TestAppActivity, etInputRouter.text.toString()) }
            btnJumpCustRouter.setOnClickListener { DIntent.showRouterActivity(this@TestAppActivity, etInputRouter.text.toString()) }
            btnGrayModel.setOnClickListener {
                // The flag flips before posting, so successive taps post true, false, true.
                grayModel = !grayModel
                LiveEventBus.get<Boolean>(Constants.LiveEventKey.APP_GRAY_MODEL).post(grayModel)
            }
            curChannel.text = ChannelUtils.getChannel()
            reSetToken.setOnClickListener {
                // Keeps the current user and replaces only the token, trimmed of surrounding
                // spaces.
                AccountManager.login(inputToken.text.toString().trim(), AccountManager.currentUser.value)
                ToastUtils.show(this@TestAppActivity, "token已重设")
            }
            copyToekn.setOnClickListener { AccountManager.getToken().copy(this@TestAppActivity) }
            jumpCusOq.setOnClickListener {
                // Text that is not a whole number, or an empty field, passes a null id.
                DIntent.showUserDetailActivity(this@TestAppActivity, inputOqId.text.toString().toLongOrNull(), null, false)
            }
        }
    }

    private fun switchService(flag: ServiceFlag) {
        // The flag is saved first so that showService() reads the base URL it selects.
        OqishangApi.saveServiceFlag(flag)
        showService()
    }

    private fun showService() {
        mBinding.tvCurService.text = "当前服务：${OqishangApi.getBaseUrl()}"
    }
}
