/*
 * Asks for the bottom menu on creation. When it arrives, builds one ViewPager2 page per menu item:
 * the cabinet and mine types get their own fragments, and any other type gets a MenuTitleFragment
 * showing the item's selected text. The bottom menu drives the pager, since swiping is disabled.
 * On each resume a signed-in user's cabinet count is requested again through the activity-scoped
 * SharedViewModel, and a sign-in reloads the cabinet filter config there.
 */
package cc.topop.oqishang.ui.main.view

import account.AccountManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.FragmentType
import cc.topop.oqishang.bean.responsebean.AppBottomMenuRes
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.databinding.ActivityMainBinding
import cc.topop.oqishang.ui.base.model.SharedViewModel
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.eggcabinet.view.fragment.FragmentEggCabinet3
import cc.topop.oqishang.ui.main.model.MainViewModel
import cc.topop.oqishang.ui.mine.myinfo.view.FragmentMine
import cc.topop.oqishang.ui.widget.AppBottomMenuLayout
import com.jeremyliao.liveeventbus.LiveEventBus

/** The main screen: one page per item of the server's bottom menu, switched by the menu. */
class MainActivity : NewBaseVMActivity<MainViewModel, ActivityMainBinding>() {

    override fun getLayoutId() = R.layout.activity_main

    override fun initView() {
        initTitle(isShow = false)
        mBinding.mainViewpager.isUserInputEnabled = false
        mModel.getBottomMenu()
    }

    /** The cabinet tab and the menu's badge take the count from the sticky CABINET_COUNT_UPDATE event. */
    override fun onResume() {
        super.onResume()
        // ViewModelProvider(this) returns the same SharedViewModel instance on each call for this
        // activity.
        if (AccountManager.isLogin()) ViewModelProvider(this)[SharedViewModel::class.java].getMyCabinetCount()
    }

    override fun registerObserver() {
        // Each menu answer sets a new adapter, which recreates every page.
        mModel.bottomMenuRes.observe(this) { showMenu(it.menus) }
        // The cabinet tab asked for its first page signed out: after sign-in its config answer loads the page again.
        LiveEventBus.get<Boolean>(Constants.LiveEventKey.LOGIN_STATE_CHANGE).observe(this) {
            // Only a true post, a sign-in, triggers the reload; a false post does nothing here.
            if (it) ViewModelProvider(this)[SharedViewModel::class.java].getCabinetFilterConfig()
        }
    }

    private fun showMenu(menus: ArrayList<AppBottomMenuRes.AppBottomMenuItem>) {
        // With the limit at the menu size, every page is kept once created, so switching tabs
        // doesn't rebuild them.
        mBinding.mainViewpager.offscreenPageLimit = menus.size
        mBinding.mainViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = menus.size
            override fun createFragment(position: Int): Fragment = when (FragmentType.buildType(menus[position].id)) {
                FragmentType.CABINET -> FragmentEggCabinet3()
                FragmentType.MINE -> FragmentMine()
                else -> MenuTitleFragment.newInstance(menus[position].selected_text)
            }
        }
        mBinding.bottomMenu.bindWithViewPager(mBinding.mainViewpager, menus, object : AppBottomMenuLayout.OnFragmentChange {
            override fun onChange(type: FragmentType) = Unit
        })
    }
}
