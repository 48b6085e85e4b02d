package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.enumtype.WalletActionType

/** A wallet record; `amount` in fen, `create_at` in seconds; `type` 0 is money spent. */
data class Wallet(
    var type: Int? = null,
    var amount: Long? = null,
    var title: String? = null,
    var image: String? = null,
    var create_at: Long? = null,
    var action: WalletActionType? = null
)
