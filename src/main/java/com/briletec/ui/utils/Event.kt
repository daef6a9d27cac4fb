/*
 * A named event with an optional data map. value casts an entry to T unchecked, returning null if
 * absent.
 */
package com.briletec.ui.utils

class Event(val action: String, val data: Map<String, Any>? = null) {
    inline fun <reified T> value(key: String): T = data?.get(key) as T
}
