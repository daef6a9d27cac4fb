/*
 * Field rules for ReflectionUtils form handling: a FormSerializedName annotation renames a
 * property, and an Ignore annotation skips it according to its serialize or deserialize flag for
 * this direction.
 */
package com.briletec.requests.serializers

import com.briletec.utils.ReflectionUtils
import kotlin.reflect.KProperty

class FormFieldsStrategy(private val serialization: Boolean) : ReflectionUtils.FieldsStrategy() {
    override fun getName(property: KProperty<*>): String {
        return property.annotations.filterIsInstance<FormSerializedName>().firstOrNull()?.value ?: property.name
    }

    override fun isIgnore(property: KProperty<*>): Boolean {
        return property.annotations.filterIsInstance<Ignore>().firstOrNull()?.let {
            if (serialization) it.serialize else it.deserialize
        } ?: false
    }
}
