// TEMPORARY placeholder until the flea area's ui/jishou/FleaViewModel comes into the build (consignment members SellPublishActivity uses)
package cc.topop.oqishang.ui.jishou

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.requestbean.CabinetConsignmentRequest
import cc.topop.oqishang.bean.responsebean.FleaMarketConsignmentDetail
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

class FleaViewModel : NewBaseViewModel() {
    val consignmentDetailRes = MutableLiveData<FleaMarketConsignmentDetail>()
    val consignmentPublishRes = MutableLiveData<BaseBeanNoData>()
    val consignmentModifyRes = MutableLiveData<BaseBeanNoData>()

    fun getConsignmentDetail(cabinetId: Long) = requestNet(true, { mApiService.getConsignmentDetail(cabinetId) }, consignmentDetailRes)

    fun consignmentPublish(request: CabinetConsignmentRequest) = requestNet(true, { mApiService.createConsignment(request) }, consignmentPublishRes)

    fun modifyConsignmentPrice(request: CabinetConsignmentRequest) = requestNet(true, { mApiService.modifyFleaPrice(request) }, consignmentModifyRes)
}
