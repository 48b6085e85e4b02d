/*
 * A container activity titled 扭蛋. Its one fragment is a GachaListFragment made with an empty query
 * map, so the list adds no filter keys beyond the params of its base.
 */
package cc.topop.oqishang.ui.recommend.view

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.ContainerActivity
import cc.topop.oqishang.ui.sort.view.fragment.GachaListFragment

/** All gacha machines. */
class GachaActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    override fun titleInit() {
        initTitle(title = "扭蛋")
    }

    override fun createFragment(): Fragment = GachaListFragment.newInstance(hashMapOf())
}
