/*
 * Shared base for type-tagged beans. Subclasses pass lambdas that read a bean's type and detail,
 * map a type to its detail class, and rebuild the bean. The type itself goes through whatever
 * adapter Gson has registered for its enum class.
 */
package cc.topop.oqishang.common.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** A bean on the wire as {"type", "detail"}: `detail` is read as the class its `type` names (none for an unknown type). */
open class TypedDetailSerializer<T, E : Any>(
    private val typeClass: Class<E>,
    private val typeOf: (T) -> E?,
    private val detailOf: (T) -> Any?,
    private val detailClass: (E) -> Class<*>,
    private val build: (E?, Any?) -> T,
) : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            // Both fields go through the context, so the type is written by its enum adapter.
            add("type", context.serialize(typeOf(src)))
            add("detail", context.serialize(detailOf(src)))
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val obj = json.asJsonObject
        // A null here leaves the bean without a detail; EnumValueSerializer gives null for an
        // unknown value.
        val type: E? = context.deserialize(obj.get("type"), typeClass)
        val detail = obj.get("detail")
        // detailClass is called only with a non-null type, so a subclass's when needs no null
        // branch.
        return build(type, if (type == null || detail == null) null else context.deserialize<Any>(detail, detailClass(type)))
    }
}
