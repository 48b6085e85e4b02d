package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.enumtype.PointsStoreTabType

/** A points-store prize: `detail` is an [ExchangeProductPrize] or an [ExchangeCouponPrize] as `type` says. */
data class ExchangeProductData(val type: PointsStoreTabType? = null, val detail: Any? = null)
