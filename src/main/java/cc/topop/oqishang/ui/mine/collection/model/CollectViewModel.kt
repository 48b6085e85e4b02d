/*
 * Sends one favourite change to either the add or the remove endpoint, chosen by isAdd. Each
 * result goes to its own LiveData, so an observer knows which action finished. The class is open,
 * so other view models can extend it and inherit both fields.
 */
package cc.topop.oqishang.ui.mine.collection.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/** Collecting (收藏) a gacha machine, or taking it off the collection. */
open class CollectViewModel : NewBaseViewModel() {
    val addCollectRes = MutableLiveData<BaseBeanNoData>()
    val deleteCollectRes = MutableLiveData<BaseBeanNoData>()

    fun addOrDeleteGachaCollect(id: Long, isAdd: Boolean) {
        if (isAdd) {
            requestNet(true, { mApiService.addMachineFavorite(id) }, addCollectRes)
        } else {
            requestNet(true, { mApiService.removeMachineFavorite(id) }, deleteCollectRes)
        }
    }
}
