package com.briletec.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.isAccessible

object ReflectionUtils {
    abstract class TypeReference<T> {
        /**
         * Works only when called on an anonymous subclass such as object :
         * TypeReference<List<String>>() {}; a raw subclass makes the cast fail.
         */
        val superType: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    open class FieldsStrategy {
        open fun getName(property: KProperty<*>): String {
            return property.name
        }

        open fun isIgnore(property: KProperty<*>): Boolean {
            return false
        }
    }

    fun buildMap(obj: Any?, strategy: FieldsStrategy?): Map<String, Any>? {
        if (obj == null) {
            return null
        }
        if (obj !is Map<*, *>) {
            // Elements and collections give null rather than a property map.
            if (!obj::class.isElement() && !obj::class.isCollection()) {
                val map: MutableMap<String, Any> = HashMap()
                obj::class.filterProperties(
                        strategy
                                ?: FieldsStrategy())
                        .forEach { (s: String, prop: KProperty<*>) ->
                            map[s] = get(prop, obj)
                                    ?: Object()
                        }
                return map
            }
            return null
        }
        // A Map input is returned as is, without copying or checking key types.
        @Suppress("UNCHECKED_CAST")
        return obj as MutableMap<String, Any>
    }

    fun findEnum(element: String?, cls: KClass<*>): Enum<*>? {
        // Throws if cls is not an enum, since enumConstants is then null.
        val enumList = cls.java.enumConstants as Array<Enum<*>>
        for (en in enumList) {
            if (en.name == element)
                return en
        }
        return null
    }

    fun get(property: KProperty<*>, obj: Any): Any? {
        try {
            val b = property.isAccessible
            property.isAccessible = true
            val o = property.getter.call(obj)
            // Accessibility is restored only on success; an exception leaves it set to true.
            property.isAccessible = b
            return o
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            return null
        }
    }

    fun set(property: KProperty<*>, obj: Any, value: Any?) {
        try {
            val b = property.isAccessible
            property.isAccessible = true
            // Read-only properties are skipped silently.
            if (property is KMutableProperty<*>) {
                property.setter.call(obj, value)
            }
            property.isAccessible = b
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
