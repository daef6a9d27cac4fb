/*
 * Gson adapter that writes enums as integers and reads them back. The number is the value of the
 * first member property annotated with EnumValue when that value is an Int, otherwise the
 * constant's ordinal. Deserialization scans every constant of the target class for a matching
 * number.
 */
package com.briletec.requests.serializers

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.briletec.utils.ReflectionUtils
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

@Keep
class EnumJsonAdapter : JsonDeserializer<Enum<*>>, JsonSerializer<Enum<*>> {

    private fun property(cls: KClass<*>?): KProperty1<*, *>? {
        if (cls == null) return null
        return cls.memberProperties.firstOrNull {
            it.annotations.any {
                it is EnumValue
            }
        }
    }

    /**
     * E.g. a constant with ordinal 2 and no usable annotated Int value maps to 2.
     */
    private fun value(e: Enum<*>, property: KProperty<*>?): Int {
        if (property != null) {
            val enumValue = ReflectionUtils.get(property, e)
            if (enumValue is Int)
                return enumValue
        }

        return e.ordinal
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Enum<*>? {
        // A null json leaves i null, so the loop matches nothing and null is returned.
        val i = json?.asInt

        // Only a plain Class target resolves; a parameterized Type makes c null, so the result is
        // null.
        val c = typeOfT as? Class<*>
        val property = property(c?.kotlin)

        val es = c?.enumConstants as? Array<Enum<*>>
        es?.forEach {
            val value = value(it, property)
            if (i != null && value == i)
                return it
        }

        return null
    }

    override fun serialize(src: Enum<*>?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return if (src != null) {
            val property = property(src.javaClass.kotlin)
            val value = value(src, property)
            JsonPrimitive(value)
        } else {
            JsonNull.INSTANCE
        }
    }
}
