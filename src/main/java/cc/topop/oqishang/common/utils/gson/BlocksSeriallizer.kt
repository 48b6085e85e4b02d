/*
 * Gson adapter for Blocks. It writes the title's two fields flat beside type and items, and on
 * reading it picks the item class from the type string before rebuilding the title.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.BlockTitle
import cc.topop.oqishang.bean.responsebean.Blocks
import cc.topop.oqishang.bean.responsebean.Box
import cc.topop.oqishang.bean.responsebean.Machine
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * A block on the wire: {"type", "title", "target_uri", "items": [...]}. Items are read as
 * [Machine]s for "machine" blocks and [Box]es for "yifan" blocks; other blocks keep no items.
 */
class BlocksSeriallizer : JsonSerializer<Blocks>, JsonDeserializer<Blocks> {

    override fun serialize(src: Blocks, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("type", src.type)
            // A null title writes both title and target_uri as JSON null.
            addProperty("title", src.title?.title)
            addProperty("target_uri", src.title?.target_uri)
            // Each item is serialized through the context, so any adapter registered for its class
            // applies.
            add("items", JsonArray().apply { src.items.forEach { add(context.serialize(it)) } })
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Blocks {
        val obj = json.asJsonObject
        // When type is missing it falls to the else branch below, so the block gets no items.
        val type = obj.get("type")?.asString ?: ""
        val itemClass = when (type) {
            "machine" -> Machine::class.java
            "yifan" -> Box::class.java
            else -> null
        }
        // takeIf drops the array when the type is unknown, and a missing array also ends at
        // emptyList, so items is never null.
        val items = obj.getAsJsonArray("items")
            ?.takeIf { itemClass != null }
            ?.map { context.deserialize<Any>(it, itemClass) }
            ?: emptyList()
        // JSON null is filtered out first because asString on JsonNull throws; such fields become
        // null in BlockTitle.
        val title = BlockTitle(obj.get("title")?.takeIf { !it.isJsonNull }?.asString, obj.get("target_uri")?.takeIf { !it.isJsonNull }?.asString)
        return Blocks(type, title, items)
    }
}
