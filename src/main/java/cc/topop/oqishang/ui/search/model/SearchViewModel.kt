/*
 * Holds two request results as public LiveData, each filled through requestNet. getHomeConfigs
 * fetches the home config, and searchFleaMarket fetches one page of flea-market results for a
 * query, which PostSaleSellSearchListFragment observes.
 */
package cc.topop.oqishang.ui.search.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProducts
import cc.topop.oqishang.bean.responsebean.HomeConfig
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/** The search screen's hot keywords, and the flea-market search of its 寄售 tab. */
class SearchViewModel : NewBaseViewModel() {
    val homeConfigRes = MutableLiveData<HomeConfig>()
    val fleaSearchRes = MutableLiveData<FleaMarketMachineProducts>()

    fun getHomeConfigs() = requestNet(false, { mApiService.getHomeConfig() }, homeConfigRes)

    fun searchFleaMarket(query: String, page: Int) = requestNet(true, { mApiService.searchFleaMarket(query, page) }, fleaSearchRes)
}
