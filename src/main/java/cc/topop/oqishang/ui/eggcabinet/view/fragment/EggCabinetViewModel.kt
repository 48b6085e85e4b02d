/*
 * Each call wraps one server request in requestNet and delivers the answer on its own LiveData.
 * The paged list and search calls go through pageOf, which writes the requested page into every
 * returned product before posting, so EggCabinetAdapter2 can later match a re-asked page to its
 * old items. Only the first-load and more-page list and search calls hand pageOf an error
 * LiveData; the refresh calls pass none. Single-item actions pass true as requestNet's first
 * argument, while the list, recommend and coupon loads pass false.
 */
package cc.topop.oqishang.ui.eggcabinet.view.fragment

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.base.BaseBean
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.requestbean.CommitOrderRequestBean
import cc.topop.oqishang.bean.requestbean.DontWantBuyRequestBean
import cc.topop.oqishang.bean.requestbean.OrderInfoNoAddressRequestBean
import cc.topop.oqishang.bean.requestbean.OrderInfoRequestBean
import cc.topop.oqishang.bean.requestbean.ProtectRequestBean
import cc.topop.oqishang.bean.responsebean.CabinetDetailProductResponse
import cc.topop.oqishang.bean.responsebean.CommitOrderResponseBean
import cc.topop.oqishang.bean.responsebean.CouponValidList
import cc.topop.oqishang.bean.responsebean.DontWantBuyResponseBean
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean
import cc.topop.oqishang.bean.responsebean.MachineContainer
import cc.topop.oqishang.bean.responsebean.OrderInfoResponseBean
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/**
 * The toy cabinet's calls: its pages (page 0 answers on the first LiveData, later pages on the
 * "more" one, a re-asked page on the "refresh" one; every item remembers its page), search,
 * detail, protect, sell, the shipping order, cancelling a consignment and the 补款 coupons.
 */
class EggCabinetViewModel : NewBaseViewModel() {
    val cabinetListRes = MutableLiveData<EggCabinetResponseBean>()
    val moreCabinetListRes = MutableLiveData<EggCabinetResponseBean>()
    val refreshCabinetListRes = MutableLiveData<EggCabinetResponseBean>()
    /**
     * Shared by the list and search calls, so its observer can't tell which of them failed.
     */
    val cabinetListErrorRes = MutableLiveData<String>()
    val searchaCabinetListRes = MutableLiveData<EggCabinetResponseBean>()
    val moreSearchCabinetListRes = MutableLiveData<EggCabinetResponseBean>()
    val refreshSearchCabinetListRes = MutableLiveData<EggCabinetResponseBean>()
    val recommendCabinetList = MutableLiveData<MachineContainer>()
    val moreRecommendCabinetList = MutableLiveData<MachineContainer>()
    val cabinetDetailRes = MutableLiveData<CabinetDetailProductResponse>()
    val productRes = MutableLiveData<BaseBeanNoData>()
    val dontWantBuyRes = MutableLiveData<DontWantBuyResponseBean>()
    val orderInfoRes = MutableLiveData<OrderInfoResponseBean>()
    val commitOrderRes = MutableLiveData<CommitOrderResponseBean>()
    val cancelCabinetFleamarketRes = MutableLiveData<BaseBeanNoData>()
    /**
     * Kept private and reached through getSupplementCouponRes, which hands out this same instance.
     */
    private val supplementCouponRes = MutableLiveData<CouponValidList>()

    fun getSupplementCouponRes() = supplementCouponRes

    /**
     * For getCabinetList(2, params) the answer goes to moreCabinetListRes with every product's
     * pager set to 2; only page 0 goes to cabinetListRes.
     */
    fun getCabinetList(page: Int, params: HashMap<String, String>) =
        pageOf(page, { mApiService.getCabinets(page, params) }, if (page == 0) cabinetListRes else moreCabinetListRes, cabinetListErrorRes)

    /**
     * Whatever the page, the answer goes to refreshCabinetListRes, so re-asking page 0 doesn't
     * land on the first-load LiveData.
     */
    fun refreshCabinetList(page: Int, params: HashMap<String, String>) =
        pageOf(page, { mApiService.getCabinets(page, params) }, refreshCabinetListRes)

    fun searchaEggCabinet(keyword: String, page: Int) =
        pageOf(page, { mApiService.searchCabinets(keyword, page) }, if (page == 0) searchaCabinetListRes else moreSearchCabinetListRes, cabinetListErrorRes)

    fun refreshSearchaEggCabinet(keyword: String, page: Int) =
        pageOf(page, { mApiService.searchCabinets(keyword, page) }, refreshSearchCabinetListRes)

    /**
     * A null answer posts nothing, and an answer with null products is posted without stamping.
     * The error lambda exists only when errorRes is given.
     */
    private fun pageOf(
        page: Int,
        request: suspend () -> BaseBean<EggCabinetResponseBean>,
        liveData: MutableLiveData<EggCabinetResponseBean>,
        errorRes: MutableLiveData<String>? = null
    ) = requestNet(false, request, resultCall = { res ->
        res?.let { it.products?.forEach { p -> p.pager = page }; liveData.postValue(it) }
    }, errorCall = errorRes?.let { e -> { e.postValue(it) } })

    /**
     * Chooses the first or the "more" LiveData by page as pageOf does, but doesn't go through
     * pageOf, so its machines get no page stamp.
     */
    fun getRecommendCabinetList(page: Int) = requestNet(
        false, { mApiService.getRecommendedCabinets(page) }, if (page == 0) recommendCabinetList else moreRecommendCabinetList
    )

    fun getEggCabinetDetail(id: Long) = requestNet(true, { mApiService.getCabinetDetail(id) }, cabinetDetailRes)

    fun changeEggProtect(request: ProtectRequestBean) = requestNet(true, { mApiService.protectCabinet(request) }, productRes)

    fun dontWantBuy(request: DontWantBuyRequestBean) = requestNet(true, { mApiService.sellCabinet(request) }, dontWantBuyRes)

    /**
     * Shares orderInfoRes with getOrderInfoNoAddress, so one observer receives both kinds of
     * preview.
     */
    fun getOrderInfo(request: OrderInfoRequestBean) = requestNet(true, { mApiService.previewOrder(request) }, orderInfoRes)

    fun getOrderInfoNoAddress(request: OrderInfoNoAddressRequestBean) =
        requestNet(true, { mApiService.previewOrderNoAddress(request) }, orderInfoRes)

    fun commitOrder(request: CommitOrderRequestBean) = requestNet(true, { mApiService.submitOrder(request) }, commitOrderRes)

    fun cancelFleaMarketConsignment(id: Long) = requestNet(true, { mApiService.cancelConsignment(id) }, cancelCabinetFleamarketRes)

    fun getSupplementCoupon(id: Long) = requestNet(false, { mApiService.getCompleteCoupons(id) }, supplementCouponRes)
}
