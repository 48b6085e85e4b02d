/*
 * Each row opens its editor. Returning to this screen triggers onResume, which reloads the own
 * info; that result is stored in AccountManager, and the observer then writes the nickname into
 * the row.
 */
package cc.topop.oqishang.ui.mine.setting.view

import account.AccountManager
import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.databinding.ActivityModifyUserInfoBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.myinfo.view.MineViewModel

/** 编辑资料: the avatar and the nickname rows open their editors; the own info is reloaded on each return. */
class ModifyUserInfoActivity : NewBaseVMActivity<MineViewModel, ActivityModifyUserInfoBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_modify_user_info

    override fun titleInit() = initTitle(title = "编辑资料")

    override fun initView() {
        mBinding().viewAvatar.setOnClickListener { DIntent.openMyPhotoActivity(this) }
        mBinding().viewNickname.setOnClickListener { DIntent.openChangeNameActivity(this) }
        // A null user shows an empty nickname.
        AccountManager.currentUser.observe(this) { mBinding().viewNickname.setRightMsg(it?.nickname ?: "") }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so changes made in the editors appear on
        // return.
        mModel().getMineInfo()
    }
}
