/*
 * Turns objects into maps of their properties, looks up enum constants by name, reads and writes
 * properties through reflection, and resolves generic type arguments to KClass values. Map
 * building goes through filterProperties, which asks a FieldsStrategy for each key and whether to
 * skip a property, then reads each value with get.
 */
package com.briletec.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.KProperty1
import kotlin.reflect.full.allSupertypes
import kotlin.reflect.full.isSuperclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.starProjectedType
import kotlin.reflect.jvm.javaField

object ReflectionUtils {
    abstract class TypeReference<T> {
        /**
         * Reads the first type argument of the generic superclass, so it only works on an
         * anonymous subclass with a concrete argument, as javaTypeOf creates: object :
         * TypeReference<List<String>>() {} yields List<String>.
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
        // A Map input is returned as the same object, not copied; null, element types and
        // collections give null.
        if (obj !is Map<*, *>) {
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
        @Suppress("UNCHECKED_CAST")
        return obj as MutableMap<String, Any>
    }

    fun findEnum(element: String?, cls: KClass<*>): Enum<*>? {
        // cls must be an enum class; the match is exact and case-sensitive, and no match returns
        // null.
        val enumList = cls.java.enumConstants as Array<Enum<*>>
        for (en in enumList) {
            if (en.name == element)
                return en
        }
        return null
    }

    fun get(property: KProperty<*>, obj: Any): Any? {
        try {
            // The previous accessibility is saved so it can be restored once the getter has run.
            val b = property.isAccessible
            property.isAccessible = true
            val o = property.getter.call(obj)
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
            // A read-only property is silently left unchanged.
            if (property is KMutableProperty<*>) {
                property.setter.call(obj, value)
            }
            property.isAccessible = b
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}

const val kClassExceptionDescriptor = "This classifier is not kClass, if you use generic, then replace them with a materialized implementation, because generic are not supported to get kClass"

inline fun <reified T> javaTypeOf(): java.lang.reflect.Type {
    val typeRef1 = object: ReflectionUtils.TypeReference<T>() {}
    return typeRef1.superType
}

val KProperty<*>.kClass: KClass<*>
    get() = (returnType.classifier as? KClass<*>)
        ?: error(kClassExceptionDescriptor)

fun KProperty<*>.genericKClass(index: Int): KClass<*>? {
    // An index beyond the return type's argument count throws; a star projection has no type, so
    // it yields null.
    val classifier = returnType.arguments[index].type?.classifier
    val kClass = classifier as? KClass<*>
    return kClass
}

@Suppress("UNCHECKED_CAST")
fun <T> KProperty1<Any, *>.getDataFromGetter(obj: Any): T = get(obj) as T

fun KProperty1<Any, *>.setDataToSetter(obj: Any, data: Any) {
    // The caller must have made the property accessible first, for example through getProperty.
    require(isAccessible) { "Property is not accessible. Make property accessible. property.isAccessible = true" }
    require(this is KMutableProperty<*>) { "Property is not mutable" }
    (this as KMutableProperty<*>).setter.call(obj, data)    
}

fun KClass<*>.filterProperties(strategy: ReflectionUtils.FieldsStrategy): Map<String, KProperty<*>>{
    val result = HashMap<String, KProperty<*>>()
    memberProperties.forEach { property ->
        if(!strategy.isIgnore(property) && property.javaField != null){
            val name = strategy.getName(property)
            result[name] = property
        }
    }
    return result
}


/**
 * Any Number subclass, such as Int or Double, and any enum count as single elements.
 */
fun KClass<*>.isElement() = this == String::class || this == Boolean::class || this == Char::class || Number::class.isSuperclassOf(this) || isEnumClass()
fun KClass<*>.isCollection() = this.java.isArray || Collection::class.isSuperclassOf(this)
fun KClass<*>.isEnumClass(): Boolean = (Enum::class.isSuperclassOf(this))

fun KClass<*>.genericKClass(index: Int): KClass<*>? {
    // Uses the class's own type arguments when the index is in range; otherwise it falls back to
    // the first supertype that has arguments.
    return if (starProjectedType.arguments.size > index) {
        val subType = starProjectedType.arguments[index].type
        subType?.classifier as? KClass<*>
    } else {
        // Fall back to the first supertype that declares type arguments
        val superTypes = allSupertypes.firstOrNull { it.arguments.isNotEmpty() }?.arguments
        val subType = superTypes?.get(index)?.type
        subType?.classifier as KClass<*>?
    }
}

@Suppress("UNCHECKED_CAST")
@Throws(NoSuchFieldException::class)
fun Any.getProperty(name: String, makeAccessible: Boolean = true): KProperty1<Any, *> {
    // The first member property with the given name wins; its accessibility is set to
    // makeAccessible, so passing false can make it inaccessible.
    val property: KProperty1<Any, *>? = this::class.memberProperties.firstOrNull { 
            it.name == name
    } as? KProperty1<Any, *>
    
    return property?.apply { 
        if (this.isAccessible != makeAccessible)
            this.isAccessible = makeAccessible
    } ?: throw NoSuchFieldException("No property with name $name")       
}
