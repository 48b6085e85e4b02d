package cc.topop.oqishang.bean.responsebean

import com.google.gson.annotations.SerializedName

/**
 * One item of the toy cabinet in detail. `state`: 0 ready, 2 pre-sale, 3 pre-sale waiting for its
 * balance, 4 balance payable (补款), 5 on consignment, 7 being swapped. `source_type`: 1 machine,
 * 2 shop, 4 一番赏, 22 luck. Times are in seconds.
 */
data class CabinetDetailProduct(
    var id: Long = 0,
    var source_type: Int = 0,
    var source_id: Long = 0,
    var image: String? = null,
    var title: String? = null,
    var cost: Int = 0,
    var payment: CabinetPayment = CabinetPayment(),
    var free_shipping_quantity: Int? = null,
    var deal_price: Long? = null,
    var state: Int = 0,
    var origin_state: Int = 0,
    var predict_info: String? = null,
    var expires: Long = 0,
    var deal_expires: Long? = null,
    @SerializedName("sellable") var isSellable: Boolean = false,
    @SerializedName("consignable") var isConsignable: Boolean = false,
    @SerializedName("protect") var isProtect: Boolean = false
) {
    val origion_state get() = origin_state
    val isReady get() = state == 0
    val isReserve get() = state == 2 || state == 3
    val isWaitFillMoney get() = state == 3
    val isCanFillMoney get() = state == 4
    val isSelling get() = state == 5
    val isYifan get() = source_type == 4
    val isLuck get() = source_type == 22
}
