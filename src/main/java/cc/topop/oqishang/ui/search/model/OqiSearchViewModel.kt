package cc.topop.oqishang.ui.search.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.YiFanResponse
import cc.topop.oqishang.ui.base.view.fragment.core.BaseOqsViewModel

/** The 欧气赏 tab of the search: 一番赏 boxes whose title holds the query. */
class OqiSearchViewModel : BaseOqsViewModel() {
    val searchRes = MutableLiveData<YiFanResponse>()

    fun search(query: String, page: Int) = requestNet(true, { mApiService.searchYiFan(query, page) }, searchRes)
}
