package cc.topop.oqishang.ui.sort.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.MachineContainer
import cc.topop.oqishang.ui.base.view.fragment.core.BaseGachaViewModel

/** A list of gacha machines, filtered and paged by the query. */
class GachaListViewModel : BaseGachaViewModel() {
    val machinesRes = MutableLiveData<MachineContainer>()

    fun filterGacha(params: HashMap<String, String>) {
        requestNet(false, { mApiService.filterGacha(params) }, machinesRes)
    }
}
