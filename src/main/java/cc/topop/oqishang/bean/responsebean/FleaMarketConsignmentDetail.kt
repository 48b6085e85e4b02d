package cc.topop.oqishang.bean.responsebean

/**
 * What consigning a cabinet item takes: the allowed price range and `worth` (sell-back value) in
 * fen, the points it uses of the user's `my_point`, and the handling fee in percent.
 */
data class FleaMarketConsignmentDetail(
    var image: String? = null,
    var product_name: String? = null,
    var machine_name: String? = null,
    var description: String? = null,
    var min_limit: Long = 0,
    var max_limit: Long = 0,
    var worth: Long = 0,
    var use_point: Int = 0,
    var my_point: Int = 0,
    var handling_fee: Int? = null,
    var handling_fee_title: String? = null
)
