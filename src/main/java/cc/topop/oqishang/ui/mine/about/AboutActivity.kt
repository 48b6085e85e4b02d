/*
 * Shows the about screen: initView fills in the version row's right-hand text and colour and makes
 * the filing tip open a web page in the browser, while titleInit sets the header.
 */
package cc.topop.oqishang.ui.mine.about

import android.graphics.Color

import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.GlobalUtils
import cc.topop.oqishang.databinding.ActivityAboutBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.SettingViewModel

/**
 * 关于我们
 */
class AboutActivity(private val layoutId: Int = R.layout.activity_about) :
    NewBaseVMActivity<SettingViewModel, ActivityAboutBinding>() {

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        // The version label is a fixed literal and is not read from the package info.
        mBinding().version.setRightMsg("欧气赏轻享版 1.0.4")
        mBinding().version.setRightMsgTextColor(Color.parseColor("#333333"))


        mBinding().beianTip.setOnClickListener {
            GlobalUtils.openBrowser(this@AboutActivity, "https://beian.miit.gov.cn/#/home")
        }
    }

    override fun registerObserver() {
    }

    override fun titleInit() {
        initTitle(title = "关于欧气赏轻享版")
    }
}
