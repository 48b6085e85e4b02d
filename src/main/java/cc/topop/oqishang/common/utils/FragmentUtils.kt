/*
 * Wraps FragmentManager transactions that place fragments in a container view. initFragment
 * replaces the container's content, and replaceFragment just forwards to it. switchFragment hides
 * the previous fragment and adds or shows the next one, so hidden fragments stay alive. A null
 * manager means no transaction is made, and every commit uses commitAllowingStateLoss, which does
 * not throw after the host's state is saved but may be lost on restore.
 */
package cc.topop.oqishang.common.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

object FragmentUtils {

    fun initFragment(fragmentManager: FragmentManager?, containerId: Int, toShowFragment: Fragment,fragTag:String?=null) {
        var fragmentTransaction: FragmentTransaction? = null
        fragmentManager?.run {
            fragmentTransaction = beginTransaction()
            // Without fragTag the tag is the fragment's class name, so findFragmentByTag with that
            // name finds it later.
            fragmentTransaction?.replace(containerId, toShowFragment,fragTag?:toShowFragment.javaClass.name)
            fragmentTransaction?.show(toShowFragment)?.commitAllowingStateLoss()
        }
    }

    fun replaceFragment(fragmentManager: FragmentManager?,containerId: Int,toShowFragment: Fragment,fragTag:String?=null) {
        initFragment(fragmentManager,containerId,toShowFragment,fragTag)
    }

    /** fragment的切换 */
    fun switchFragment(fragmentManager: FragmentManager?,containerId: Int,fragment: Fragment, preFragment: Fragment?): Fragment {
        var transaction: FragmentTransaction?
        if (fragment != preFragment) {
            transaction = fragmentManager?.beginTransaction()
            // On first use the fragment is added to the container, and later uses only show it, so
            // hidden fragments keep their views and state instead of being recreated.
            if (!fragment.isAdded) { // 隐藏当前的fragment，add下一个到Activity中
                if (preFragment != null&&transaction!=null) {
                    transaction.hide(preFragment)
                }
                transaction?.add(containerId, fragment)?.commitAllowingStateLoss()
            } else { // 隐藏当前的fragment，显示下一个
                if (preFragment != null&&transaction!=null) {
                    transaction.hide(preFragment)
                }
                transaction?.show(fragment)?.commitAllowingStateLoss()
            }
        }
        return fragment
    }
}
