/*
 * Wraps each flea-market call in requestNet and posts the answer to its own LiveData for the
 * screens to observe. User actions (the buy check, favoriting, consignment detail, publishing and
 * price change) pass true as requestNet's first argument; the detail, config and seller-list loads
 * pass false. Publishing and changing a price take the same request type but post to different
 * LiveData.
 */
package cc.topop.oqishang.ui.jishou

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.requestbean.CabinetConsignmentRequest
import cc.topop.oqishang.bean.requestbean.FleaFavoriteRequest
import cc.topop.oqishang.bean.responsebean.FleaMarketConsignmentDetail
import cc.topop.oqishang.bean.responsebean.FleaMarketDetailInfo
import cc.topop.oqishang.bean.responsebean.FleaMarketDetailUserList
import cc.topop.oqishang.bean.responsebean.FleaMarketPreCheckRes
import cc.topop.oqishang.bean.responsebean.FleamarketConfigRes
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/** The flea market (寄售): a product's deal page, buying, favoriting, and consigning a cabinet item. */
class FleaViewModel : NewBaseViewModel() {
    val fleamarketConfigRes = MutableLiveData<FleamarketConfigRes>()
    val fleaMarketDetailInfoRes = MutableLiveData<FleaMarketDetailInfo>()
    val fleaDetailUserListRes = MutableLiveData<FleaMarketDetailUserList>()
    val moreFleaDetailUserListRes = MutableLiveData<FleaMarketDetailUserList>()
    val fleaLikeRes = MutableLiveData<BaseBeanNoData>()
    val fleaUnLikeRes = MutableLiveData<BaseBeanNoData>()
    val fleaMarketBuyCheckRes = MutableLiveData<FleaMarketPreCheckRes>()
    val consignmentDetailRes = MutableLiveData<FleaMarketConsignmentDetail>()
    val consignmentPublishRes = MutableLiveData<BaseBeanNoData>()
    val consignmentModifyRes = MutableLiveData<BaseBeanNoData>()

    /**
     * Sends the deal id as a one-entry map under "deal_id" rather than as a request bean.
     */
    fun fleaMarketBuyCheck(dealId: Long) =
        requestNet(true, { mApiService.preCheckFleaTrade(hashMapOf("deal_id" to dealId)) }, fleaMarketBuyCheckRes)

    /** isAdd true favorites the product (PUT), false removes it (DELETE). */
    fun addOrDeleteFleaFavorite(isAdd: Boolean, request: FleaFavoriteRequest) = if (isAdd)
        /**
         * Favoriting and unfavoriting post to separate LiveData, so an observer of one never sees
         * the other's answer.
         */
        requestNet(true, { mApiService.updateFleaFavorite(request) }, fleaLikeRes)
    else requestNet(true, { mApiService.removeFleaFavorite(request) }, fleaUnLikeRes)

    /**
     * sourceId, sourceType and productId together pick the product; getFleaMarketDetailUserList
     * takes the same three.
     */
    fun getFleaMarketDetailInfo(sourceId: Long, sourceType: Int, productId: Long) =
        requestNet(false, { mApiService.getDealMachineDetail(sourceId, sourceType, productId) }, fleaMarketDetailInfoRes)

    /**
     * The config answer arrives on fleamarketConfigRes; nothing here orders it relative to the
     * detail calls.
     */
    fun getFleaMarketBuyConfig() =
        requestNet(false, { mApiService.getFleaMarketConfigPurchase() }, fleamarketConfigRes)

    /** Page 0 is a fresh list; later pages are posted as more. */
    fun getFleaMarketDetailUserList(sourceId: Long, sourceType: Int, productId: Long, page: Int) =
        requestNet(false, { mApiService.getDealMachineUsers(sourceId, sourceType, productId, page) },
            if (page == 0) fleaDetailUserListRes else moreFleaDetailUserListRes)

    fun getConsignmentDetail(cabinetId: Long) =
        requestNet(true, { mApiService.getConsignmentDetail(cabinetId) }, consignmentDetailRes)

    /**
     * Uses the same request bean as modifyConsignmentPrice, but its answer goes to
     * consignmentPublishRes rather than consignmentModifyRes.
     */
    fun consignmentPublish(request: CabinetConsignmentRequest) =
        requestNet(true, { mApiService.createConsignment(request) }, consignmentPublishRes)

    fun modifyConsignmentPrice(request: CabinetConsignmentRequest) =
        requestNet(true, { mApiService.modifyFleaPrice(request) }, consignmentModifyRes)
}
