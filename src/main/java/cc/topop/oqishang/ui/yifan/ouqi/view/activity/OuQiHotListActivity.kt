/*
 * Shows the hot-sorted 一番赏 list titled 热门榜单. When the boolean extra "energy" is true, it is titled
 * 能量赏 and energy=1 is added to the query.
 */
package cc.topop.oqishang.ui.yifan.ouqi.view.activity

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.ContainerActivity
import cc.topop.oqishang.ui.yifan.ouqi.view.fragment.OuQiListFragment

/** The most collected 一番赏 boxes; with "energy" those drawn with energy. */
class OuQiHotListActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    private val energy by lazy { intent.getBooleanExtra("energy", false) }

    override fun titleInit() {
        initTitle(title = if (energy) "能量赏" else "热门榜单")
    }

    /**
     * Both queries carry sort=hot; energy only adds its flag.
     */
    override fun createFragment(): Fragment =
        OuQiListFragment.newInstance(if (energy) hashMapOf("sort" to "hot", "energy" to "1") else hashMapOf("sort" to "hot"))
}
