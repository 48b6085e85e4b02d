/*
 * Each method makes one request keyed by the machine id and posts the result into its own
 * LiveData. All three pass false as requestNet's first argument. Records take a page number that
 * goes straight to the API.
 */
package cc.topop.oqishang.ui.playegg.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.EggDetailResponseBean
import cc.topop.oqishang.bean.responsebean.GachaponRecordRes
import cc.topop.oqishang.bean.responsebean.RecommendMachineContainer
import cc.topop.oqishang.ui.base.view.fragment.core.BaseGachaViewModel

/** A gacha machine's screen: its detail, the machines recommended beside it and its draw records. */
class GachaDetailViewModel : BaseGachaViewModel() {
    val gachaDetailRes = MutableLiveData<EggDetailResponseBean>()
    val recommendGachaRes = MutableLiveData<RecommendMachineContainer>()
    val gachaRecordRes = MutableLiveData<GachaponRecordRes>()

    fun getGachaDetail(id: Long) {
        requestNet(false, { mApiService.getMachineDetail(id) }, gachaDetailRes)
    }

    fun getGachaRecommendList(id: Long) {
        requestNet(false, { mApiService.getRecommendedMachines(id) }, recommendGachaRes)
    }

    fun getGachaRecords(id: Long, page: Int) {
        requestNet(false, { mApiService.getGachaRecords(id, page, 0) }, gachaRecordRes)
    }
}
