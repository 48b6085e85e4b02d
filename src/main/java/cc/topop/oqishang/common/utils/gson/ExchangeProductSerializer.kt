package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.PointsStoreTabType
import cc.topop.oqishang.bean.responsebean.ExchangeCouponPrize
import cc.topop.oqishang.bean.responsebean.ExchangeProductData
import cc.topop.oqishang.bean.responsebean.ExchangeProductPrize

/** Reads a points-store prize's `detail` as a product or a coupon prize, as its `type` says. */
class ExchangeProductSerializer : TypedDetailSerializer<ExchangeProductData, PointsStoreTabType>(
    PointsStoreTabType::class.java, { it.type }, { it.detail },
    {
        when (it) {
            PointsStoreTabType.PRODUCT -> ExchangeProductPrize::class.java
            PointsStoreTabType.COUPON -> ExchangeCouponPrize::class.java
        }
    },
    ::ExchangeProductData,
)
