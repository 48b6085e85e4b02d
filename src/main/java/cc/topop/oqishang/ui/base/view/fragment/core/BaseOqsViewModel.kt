/*
 * A shared ViewModel for 一番赏 box lists. It adds or removes a favourite, posting into separate
 * LiveData fields, and refreshes boxes by id.
 */
package cc.topop.oqishang.ui.base.view.fragment.core

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.requestbean.ClassifyDescRequestBean
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/** Lists of 一番赏 boxes: collecting a box, and refreshing the boxes on screen. */
open class BaseOqsViewModel : NewBaseViewModel() {
    val addYifanCollect = MutableLiveData<BaseBeanNoData>()
    val deleteYifanCollect = MutableLiveData<BaseBeanNoData>()
    val refreshYifanRes = MutableLiveData<Any>()

    fun addOrDeleteYifanCollect(id: Long, isAdd: Boolean) {
        if (isAdd) {
            // Add and remove answers go to different fields, so an observer knows which action
            // finished.
            requestNet(true, { mApiService.favoriteYiFan(id) }, addYifanCollect)
        } else {
            requestNet(true, { mApiService.removeYiFanFavorite(id) }, deleteYifanCollect)
        }
    }

    fun refreshYifanItems(ids: List<Long>) {
        val request = ClassifyDescRequestBean().apply { this.ids = ids }
        // The raw answer is posted as Any; observers must cast it themselves.
        requestNet(false, { mApiService.resumeYiFanBox(request) }, resultCall = { refreshYifanRes.postValue(it) })
    }
}
