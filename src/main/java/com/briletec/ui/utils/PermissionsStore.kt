/*
 * Stores one boolean flag per permission string in a private SharedPreferences file. MappedNode
 * turns each permission into a key through its buildKey function. The Context comes from a
 * supplier that may return null.
 */
package com.briletec.ui.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PermissionsStore(val context: () -> Context?) {

    inner class MappedNode(
            val buildKey: (String) -> String,
    ) {
        internal operator fun get(permission: String): Boolean =
                sharedPreferences?.getBoolean(buildKey(permission), false) ?: false

        internal operator fun set(permission: String, value: Boolean) {
            sharedPreferences?.edit {
                putBoolean(buildKey(permission), value)
            }
        }
    }

    /**
     * There is no backing field, so the preferences are looked up on every access. While the
     * supplier returns null, reads give false and writes do nothing.
     */
    private val sharedPreferences: SharedPreferences?
        get() = context()?.getSharedPreferences(
                "com.briletec.ui.utils.PermissionsStore",
                Context.MODE_PRIVATE,
        )

    internal val wasShouldShowRational = MappedNode { permission -> "was_shows_rational_$permission" }

    companion object
}
