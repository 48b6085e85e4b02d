/*
 * Opens a 一番赏 box list for a filter query sent as JSON in the "params" extra, decoded lazily into
 * a String map. The map's "title" entry names the screen, falling back to 欧气赏. The whole map
 * becomes OuQiListFragment's query.
 */
package cc.topop.oqishang.ui.yifan.ouqi.view.activity

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.ContainerActivity
import cc.topop.oqishang.ui.yifan.ouqi.view.fragment.OuQiListFragment
import com.google.gson.reflect.TypeToken

/** 一番赏 boxes of a filter link; the query comes as JSON under "params". */
class OuQiActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    private val params: HashMap<String, String> by lazy {
        // A missing extra, or JSON that decodes to null, gives an empty map.
        intent.getStringExtra("params")?.let {
            Constants.GLOBAL_GSON.fromJson<HashMap<String, String>>(it, object : TypeToken<HashMap<String, String>>() {}.type)
        } ?: hashMapOf()
    }

    override fun titleInit() {
        initTitle(title = params["title"] ?: "欧气赏")
    }

    override fun createFragment(): Fragment = OuQiListFragment.newInstance(params)
}
