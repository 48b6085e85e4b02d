package cc.topop.oqishang.common.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes an enum as the server's value of it (a number or a string) and reads it back; an unknown value reads as null. */
open class EnumValueSerializer<E : Enum<E>>(private val constants: Array<E>, private val valueOf: (E) -> Any) :
    JsonSerializer<E>, JsonDeserializer<E> {

    override fun serialize(src: E, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(valueOf(src))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): E? {
        val value = json.asString
        return constants.firstOrNull { valueOf(it).toString() == value }
    }
}
