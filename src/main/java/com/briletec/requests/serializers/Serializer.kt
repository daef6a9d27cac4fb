/*
 * Base for serializers that read a value of a given reflective type from a Reader and write an
 * object to a Writer. writeToString collects the output of write in a StringWriter. The companion
 * holds one shared list of a JSON serializer and a form serializer, built on first use. It picks
 * from that list by class or by media type, and the first match in list order wins.
 */
package com.briletec.requests.serializers

import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Type
import kotlin.reflect.KClass

abstract class Serializer {

    abstract val contentTypes: Array<String>

    abstract fun <T> read(reader: Reader, type: Type): T?

    abstract fun write(obj: Any, writer: Writer)

    fun writeToString(obj: Any): String = StringWriter().also { write(obj, it) }.toString()

    companion object {
        val serializers: List<Serializer> by lazy { listOf(JsonSerializer(), FormSerializer()) }

        fun <T : Serializer> get(cls: KClass<T>): T? = serializers.firstOrNull { cls.isInstance(it) } as T?

        /**
         * Finds the serializer by the media type, ignoring parameters such as charset.
         */
        fun get(contentType: String?): Serializer? {
            // For "application/json; charset=utf-8" the media type compared is "application/json".
            // A null content type gives null.
            val mediaType = contentType?.substringBefore(';')?.trim() ?: return null
            return serializers.firstOrNull { mediaType in it.contentTypes }
        }
    }
}

/**
 * Same lookup as get(cls), but by reified type. The nullable bound lets T be written as a nullable
 * type.
 */
inline fun <reified T : Serializer?> Serializer(): T? = Serializer.serializers.firstOrNull { it is T } as T?
