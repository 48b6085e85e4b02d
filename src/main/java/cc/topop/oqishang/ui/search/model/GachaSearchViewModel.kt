package cc.topop.oqishang.ui.search.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.MachineContainer
import cc.topop.oqishang.ui.base.view.fragment.core.BaseGachaViewModel

/** The 扭蛋 tab of the search: machines whose title holds the query. */
class GachaSearchViewModel : BaseGachaViewModel() {
    val searchRes = MutableLiveData<MachineContainer>()

    fun search(query: String, page: Int) = requestNet(true, { mApiService.searchFeed(query, page) }, searchRes)
}
