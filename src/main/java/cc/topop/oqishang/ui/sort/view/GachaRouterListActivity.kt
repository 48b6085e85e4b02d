/*
 * Turns a string extra into a query map that feeds both the title and the GachaListFragment. The
 * title comes from the map's "title" entry and falls back to 扭蛋.
 */
package cc.topop.oqishang.ui.sort.view

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.ContainerActivity
import cc.topop.oqishang.ui.sort.view.fragment.GachaListFragment

/** Gacha machines of a filter link; the query comes as the text of a map, "{key=value, …}". */
class GachaRouterListActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    private val params by lazy {
        // Example: "{a=1, title=X}" loses its braces and splits on ", " into "a=1" and "title=X",
        // giving a→1 and title→X. Parts without '=' are dropped, and a value keeps any later '='.
        // A missing extra gives an empty map.
        HashMap(intent.getStringExtra("JUMP_SORT_DETAIL_BEAN").orEmpty().trim('{', '}').split(", ")
            .filter { it.contains('=') }.associate { it.substringBefore('=') to it.substringAfter('=') })
    }

    override fun titleInit() {
        initTitle(title = params["title"] ?: "扭蛋")
    }

    override fun createFragment(): Fragment = GachaListFragment.newInstance(params)
}
