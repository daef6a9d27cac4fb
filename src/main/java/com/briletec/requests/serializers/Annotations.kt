package com.briletec.requests.serializers

/** Marks the enum property whose Int value is written instead of the ordinal. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumValue

/** Name of the property in a form. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class FormSerializedName(val value: String)

/** Skips a class or property when writing (serialize) and/or reading (deserialize). */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore(val serialize: Boolean = true, val deserialize: Boolean = true)
