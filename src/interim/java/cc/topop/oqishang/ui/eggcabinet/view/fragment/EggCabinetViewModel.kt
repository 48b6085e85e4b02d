// TEMPORARY placeholder until the cabinet area's ui/eggcabinet/view/fragment/EggCabinetViewModel comes into the build
package cc.topop.oqishang.ui.eggcabinet.view.fragment

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.requestbean.DontWantBuyRequestBean
import cc.topop.oqishang.bean.responsebean.DontWantBuyResponseBean
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

class EggCabinetViewModel : NewBaseViewModel() {
    val dontWantBuyRes = MutableLiveData<DontWantBuyResponseBean>()

    fun dontWantBuy(request: DontWantBuyRequestBean) {
        requestNet(true, { mApiService.sellCabinet(request) }, dontWantBuyRes)
    }
}
