package cc.topop.oqishang.ui.yifan.view.activity

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.ContainerActivity
import cc.topop.oqishang.ui.yifan.ouqi.view.fragment.OuQiListFragment

/** The 一番赏 boxes of a box link; the link's query comes as the map "tag". */
class OqiActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    @Suppress("UNCHECKED_CAST")
    private val params by lazy { intent.getSerializableExtra("tag") as? HashMap<String, String> ?: hashMapOf() }

    override fun titleInit() {
        initTitle(title = params["title"] ?: "欧气赏")
    }

    override fun createFragment(): Fragment = OuQiListFragment.newInstance(params)
}
