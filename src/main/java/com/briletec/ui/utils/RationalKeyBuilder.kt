/*
 * Builds a key by appending the given name to a fixed prefix.
 */
package com.briletec.ui.utils

object RationalKeyBuilder : (String) -> String {
    override fun invoke(name: String): String = "KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL_$name"
}
