package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.responsebean.Box
import cc.topop.oqishang.bean.responsebean.HomeCard
import cc.topop.oqishang.bean.responsebean.HomeCardType
import cc.topop.oqishang.bean.responsebean.Machine
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Reads a home card's `detail` as the class its `type` names; a card of an unknown type keeps no detail. */
class HomeCardDetailSerializer : JsonSerializer<HomeCard>, JsonDeserializer<HomeCard> {

    override fun serialize(src: HomeCard, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            add("type", context.serialize(src.type))
            add("detail", context.serialize(src.detail))
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HomeCard {
        val obj = json.asJsonObject
        val type: HomeCardType? = context.deserialize(obj.get("type"), HomeCardType::class.java)
        val detailClass = when (type) {
            HomeCardType.MACHINE -> Machine::class.java
            HomeCardType.YIFAN -> Box::class.java
            null -> null
        }
        val detail = obj.get("detail")
        return HomeCard(type, if (detailClass == null || detail == null) null else context.deserialize<Any>(detail, detailClass))
    }
}
