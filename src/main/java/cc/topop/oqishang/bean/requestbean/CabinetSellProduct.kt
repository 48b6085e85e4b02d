package cc.topop.oqishang.bean.requestbean

import java.io.Serializable

/** The cabinet item handed to the consignment screen; `modifyPrice` when it is already on sale. */
data class CabinetSellProduct(
    var id: Long = 0,
    var isSellable: Boolean = false,
    var shopPrice: Int = 0,
    var modifyPrice: Boolean = false
) : Serializable
