package cc.topop.oqishang.ui.yifan.ouqi.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.OuQiResponse
import cc.topop.oqishang.ui.base.view.fragment.core.BaseOqsViewModel

/** A list of 一番赏 boxes, filtered and paged by the query. */
class OuQiListViewModel : BaseOqsViewModel() {
    val boxesRes = MutableLiveData<OuQiResponse>()

    fun getYiFanList(page: Int, params: HashMap<String, String>) {
        requestNet(false, { mApiService.getYiFanList(page, params) }, boxesRes)
    }
}
