package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.PointsStoreTabType
import cc.topop.oqishang.bean.responsebean.ExchangeCouponPrize
import cc.topop.oqishang.bean.responsebean.ExchangeProductData
import cc.topop.oqishang.bean.responsebean.ExchangeProductPrize
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Reads a points-store prize's `detail` as a product or a coupon prize, as its `type` says. */
class ExchangeProductSerializer : JsonSerializer<ExchangeProductData>, JsonDeserializer<ExchangeProductData> {

    override fun serialize(src: ExchangeProductData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            add("type", context.serialize(src.type))
            add("detail", context.serialize(src.detail))
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ExchangeProductData {
        val obj = json.asJsonObject
        val type: PointsStoreTabType? = context.deserialize(obj.get("type"), PointsStoreTabType::class.java)
        val detailClass = when (type) {
            PointsStoreTabType.PRODUCT -> ExchangeProductPrize::class.java
            PointsStoreTabType.COUPON -> ExchangeCouponPrize::class.java
            null -> null
        }
        val detail = obj.get("detail")
        return ExchangeProductData(type, if (detailClass == null || detail == null) null else context.deserialize<Any>(detail, detailClass))
    }
}
