package cc.topop.oqishang.ui.base.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.CabinetCount
import cc.topop.oqishang.bean.responsebean.FilterConfig
import cc.topop.oqishang.common.utils.Constants
import com.jeremyliao.liveeventbus.LiveEventBus

/** Shared by the fragments of one activity: the cabinet's counts and its sort/filter config. */
class SharedViewModel : NewBaseViewModel() {
    val filterConfigRes = MutableLiveData<FilterConfig>()

    /** The counts go out on the sticky CABINET_COUNT_UPDATE event. */
    fun getMyCabinetCount() {
        requestNet(false, { mApiService.getCabinetCountAll() }, resultCall = { count: CabinetCount? ->
            count?.let { LiveEventBus.get<CabinetCount>(Constants.LiveEventKey.CABINET_COUNT_UPDATE).post(it) }
        })
    }

    fun getCabinetFilterConfig() {
        requestNet(false, { mApiService.getCabinetProfile() }, filterConfigRes)
    }
}
