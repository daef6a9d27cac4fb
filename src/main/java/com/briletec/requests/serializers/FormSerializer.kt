/*
 * Converts objects to and from application/x-www-form-urlencoded text by reflection. Writing turns
 * the object into a name-to-value map with ReflectionUtils.buildMap and emits key=value pairs,
 * repeating collection items under a "name[]" key. Reading splits the body with getFormMap, then
 * fills a new instance or map, converting each raw string by the target Kotlin type. Only simple
 * element types and collections of them are handled; other types are logged as unsupported and
 * skipped. The logger lives in the companion, so setLogger changes it for every instance.
 */
package com.briletec.requests.serializers

import com.briletec.utils.AndroidLogger
import com.briletec.utils.Logger
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.filterProperties
import com.briletec.utils.genericKClass
import com.briletec.utils.kClass
import com.briletec.utils.isCollection
import com.briletec.utils.isElement
import com.briletec.utils.isEnumClass
import com.briletec.utils.readTextOrNull
import com.briletec.utils.writeSafe
import java.io.Reader
import java.io.Writer
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.isSuperclassOf
import kotlin.reflect.full.safeCast

class FormSerializer : Serializer() {

    companion object {
        private val contentTypes = arrayOf("application/x-www-form-urlencoded")
        private val serializationStrategy = FormFieldsStrategy(true)
        private val deserializationStrategy = FormFieldsStrategy(false)
        private var logger: Logger = AndroidLogger()

        private fun logTypeError(className: String?) {
            logger.warning(FormSerializer::class.simpleName, "$className is unsupported type")
        }

        fun setLogger(newLogger: Logger) {
            logger = newLogger
        }
    }

    /**
     * Builds one pair, prefixing "&" whenever the builder already holds text; the key goes in
     * unencoded, a null value leaves the value empty, and an enum is written by its name. Example:
     * with "x=1" already present, key "b" and value "c d" append "&b=c+d".
     */
    private fun appendGetParam(sb: StringBuilder, key: String, value: Any?) {
        if (sb.isNotEmpty()) {
            sb.append("&")
        }
        sb.append(key)
        sb.append("=")
        if (value != null) {
            sb.append(encodeParam(if (value::class.isEnumClass()) (value as Enum<*>).name else value.toString()))
        }
    }

    /**
     * Falls back to the raw input when decoding throws, for example on a malformed escape such as
     * "%zz".
     */
    private fun decodeParam(param: String?): String? {
        return try {
            URLDecoder.decode(param, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            param
        }
    }

    private fun encodeParam(param: String): String {
        return try {
            URLEncoder.encode(param, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            param
        }
    }

    /**
     * Keys are taken as they are and values stay URL-encoded; decoding happens later in
     * readElement. A repeated plain key keeps its last value, and a null form gives an empty map.
     * Example: "tags[]=a&tags[]=b&n=1" becomes {tags=[a, b], n="1"}.
     */
    private fun getFormMap(form: String?): Map<String, Any> {
        val map = HashMap<String, Any>()
        // Only the first "=" splits key from value in practice; a part with no "=" reads as an
        // empty value.
        form?.split("&")?.map { it.split("=").toMutableList().apply { if (size < 2) add("") } }?.forEach {
            // keys ending in "[]" collect all their values into one list
            if (it[0].contains("[]")) {
                it[0] = it[0].replace("[]", "")
                ((map[it[0]] as? ArrayList<Any>) ?: run {
                    val arr = ArrayList<Any>()
                    map[it[0]] = arr
                    arr
                }).add(it[1])
            } else {
                map[it[0]] = it[1]
            }
        }
        return map
    }

    /**
     * Decodes the raw value and converts it to cls. Numbers that fail to parse come back as null,
     * and Boolean is true only for "true" in any letter case, so "1" reads as false.
     */
    private fun readElement(element: String?, cls: KClass<*>): Any? {
        val param = decodeParam(element)
        return if (param != null) {
            // An empty value yields false for Boolean, an empty string for String and a zero of the
            // matching type for other simple non-enum types, but null for enums.
            if (param.isEmpty()) {
                if (cls.isElement() && !cls.isEnumClass()) {
                    when (cls) {
                        Boolean::class -> false
                        String::class -> ""
                        Long::class -> 0L
                        Float::class -> 0f
                        Double::class -> 0.0
                        Short::class -> 0.toShort()
                        else -> 0
                    }
                } else {
                    null
                }
            } else {
                when (cls) {
                    String::class -> param
                    Boolean::class -> param.toBoolean()
                    Int::class -> param.toIntOrNull()
                    Long::class -> param.toLongOrNull()
                    Float::class -> param.toFloatOrNull()
                    Double::class -> param.toDoubleOrNull()
                    Short::class -> param.toShortOrNull()
                    else -> {
                        if (Enum::class.isSuperclassOf(cls)) {
                            ReflectionUtils.findEnum(element, cls)
                        } else {
                            null
                        }
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * Returns null for a missing or empty list. The item type comes from genericCls when given,
     * else from cls's first type argument, and must be a simple type or the list is logged and
     * dropped; an unparsable item becomes a null entry.
     */
    private fun readList(list: ArrayList<String>?, cls: KClass<*>, genericCls: KClass<*>?): Any? {
        return if (list.isNullOrEmpty()) {
            null
        } else {
            val genericType = genericCls ?: cls.genericKClass(0)
            if (genericType != null && genericType.isElement()) {
                val mList: Any = if (Collection::class.isSuperclassOf(cls)) {
                    // The collection class is built through its no-argument constructor; a type
                    // without one makes createInstance throw, which read turns into a null result.
                    val temp = cls.createInstance() as MutableCollection<Any?>
                    list.forEach {
                        temp.add(readElement(it, genericType))
                    }
                    temp
                } else {
                    arrayOfNulls<Any>(list.size).apply {
                        var i = 0
                        list.forEach {
                            set(i++, readElement(it, genericType))
                        }
                    }
                }
                mList
            } else {
                logTypeError(cls.simpleName)
                null
            }
        }
    }

    /**
     * The value type is cls's second type argument. For Any, raw form values go in unchanged,
     * still URL-encoded strings or lists; otherwise each is converted by readValue. If cls is not
     * a mutable map or has no value type, a new empty instance is returned.
     */
    private fun readMap(formMap: Map<String, Any>, cls: KClass<*>): Any? {
        val mMap = cls.createInstance() as? MutableMap<String, Any?>
        val genericValue = cls.genericKClass(1)
        return if (mMap != null && genericValue != null) {
            formMap.keys.forEach {
                mMap[it] = if (genericValue == Any::class) {
                    formMap[it]
                } else {
                    readValue(formMap[it], genericValue, null)
                }
            }
            mMap
        } else {
            cls.createInstance()
        }
    }

    /**
     * Each property chosen by the deserialization strategy is read from the form key of the same
     * name; a missing key or a value that converts to null is skipped, leaving the constructor's
     * default in place.
     */
    private fun readObject(formMap: Map<String, Any>, cls: KClass<*>): Any {
        val mObj = cls.createInstance()
        val map = cls.filterProperties(deserializationStrategy)
        map.keys.forEach {
            val prop = map[it] ?: return@forEach
            readValue(formMap[it], prop.kClass, if (prop.kClass.isCollection()) prop.genericKClass(0) else null)?.run {
                ReflectionUtils.set(prop, mObj, this)
            }
        }
        return mObj
    }

    private fun readValue(value: Any?, cls: KClass<*>, genericCls: KClass<*>?): Any? {
        return when {
            // A plain key stores a String, so a collection property sent without "[]" fails this
            // cast, and read returns null for the whole object.
            cls.isCollection() -> readList(value as ArrayList<String>?, cls, genericCls)
            cls.isElement() -> readElement(value as String?, cls)
            else -> {
                logTypeError(cls.simpleName)
                null
            }
        }
    }

    private fun writeList(sb: StringBuilder, name: String, obj: Any?) {
        when (obj) {
            is Collection<*> -> obj.forEach { appendGetParam(sb, name, it) }
            is Array<*> -> obj.forEach { appendGetParam(sb, name, it) }
        }
    }

    private fun writeValue(sb: StringBuilder, name: String, value: Any?) {
        when {
            value == null || value::class.isElement() -> appendGetParam(sb, name, value)
            // Items go under "name[]", which getFormMap collects back into a list; for example
            // ids=[1, 2] gives "ids[]=1&ids[]=2".
            value::class.isCollection() -> writeList(sb, "$name[]", value)
            else -> logTypeError(value::class.simpleName)
        }
    }

    override val contentTypes: Array<String>
        get() = Companion.contentTypes

    override fun <T> read(reader: Reader, type: Type): T? {
        val str = reader.readTextOrNull()
        // Only a plain Class is used; a parameterized Type leaves cls null, so the result is null.
        return read(str, (type as? Class<*>)?.kotlin) as T?
    }

    override fun write(obj: Any, writer: Writer) {
        writer.writeSafe(write(obj))
    }

    /**
     * Dispatches on the target class. Any Throwable raised while reading is printed and yields
     * null, and safeCast gives null when the built value is not a T.
     */
    fun <T : Any> read(form: String?, cls: KClass<T>?): T? {
        if (cls == null) {
            return null
        }
        return try {
            cls.safeCast(
                when {
                    Map::class.isSuperclassOf(cls) -> readMap(getFormMap(form), cls)
                    cls.isElement() -> readValue(null, cls, null)
                    cls.isCollection() -> null
                    else -> readObject(getFormMap(form), cls)
                }
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    /**
     * An object buildMap cannot handle is logged and, like an object with no properties, written
     * as an empty string; otherwise pairs follow the map's key order.
     */
    fun write(obj: Any?): String {
        val map = ReflectionUtils.buildMap(obj, serializationStrategy)
        return if (map == null) {
            logTypeError(obj?.let { it::class.simpleName })
            ""
        } else if (map.isEmpty()) {
            ""
        } else {
            StringBuilder().apply {
                map.keys.forEach {
                    writeValue(this, it, map[it])
                }
            }.toString()
        }
    }

    inline fun <reified T : Any> read(form: String?): T? {
        return read<T>(form, T::class)
    }
}
