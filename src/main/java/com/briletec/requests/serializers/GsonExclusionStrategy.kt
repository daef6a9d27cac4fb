/*
 * Tells Gson to skip classes and fields that carry the Ignore annotation, using its serialize flag
 * when built for serialization and its deserialize flag otherwise; anything without the annotation
 * is never skipped.
 */
package com.briletec.requests.serializers

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class GsonExclusionStrategy(val serialization: Boolean) : ExclusionStrategy {

    private fun shouldSkip(ignore: Ignore?): Boolean {
        return if (ignore != null) {
            if (serialization) {
                ignore.serialize
            } else {
                ignore.deserialize
            }
        } else {
            false
        }
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return shouldSkip(clazz.getAnnotation(Ignore::class.java))
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return shouldSkip(f.getAnnotation(Ignore::class.java))
    }
}
