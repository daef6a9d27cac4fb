/*
 * Reads and writes JSON through one Gson instance that has a GsonExclusionStrategy for each
 * direction, so Ignore annotations apply both ways. Reader, Writer and JsonElement methods catch
 * every Throwable and print it, with reads returning null; the stream methods then close their
 * stream. The String and reified helpers route through these methods.
 */
package com.briletec.requests.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.briletec.utils.closeSafe
import java.io.Reader
import java.io.StringReader
import java.io.Writer
import java.lang.reflect.Type

class JsonSerializer : Serializer() {

    companion object {
        private val contentTypes = arrayOf("application/json")
    }

    /**
     * Public and replaceable; each method reads it at call time, so assigning a new Gson changes
     * the settings for all later calls.
     */
    var gson: Gson = GsonBuilder()
        .addSerializationExclusionStrategy(GsonExclusionStrategy(true))
        .addDeserializationExclusionStrategy(GsonExclusionStrategy(false))
        .create()

    override val contentTypes: Array<String>
        get() = Companion.contentTypes

    override fun <T> read(reader: Reader, type: Type): T? {
        return try {
            gson.fromJson<T>(reader, type)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        } finally {
            reader.closeSafe()
        }
    }

    override fun write(obj: Any, writer: Writer) {
        try {
            gson.toJson(obj, writer)
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            writer.closeSafe()
        }
    }

    fun <T> read(json: JsonElement, type: Type): T? {
        return try {
            gson.fromJson<T>(json, type)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    fun write(obj: Any): String {
        return gson.toJson(obj)
    }

    fun <T> read(json: String, type: Type): T? {
        return read<T>(StringReader(json), type)
    }

    /**
     * The anonymous TypeToken subclass captures T's full generic type, such as List<User>, which a
     * Class object alone would lose.
     */
    inline fun <reified T> read(json: String): T? {
        val reader = StringReader(json)
        return read<T>(reader, object : TypeToken<T>() {}.type)
    }

    inline fun <reified T> read(json: JsonElement): T? {
        return read<T>(json, object : TypeToken<T>() {}.type)
    }
}
