/*
 * Launch flags for the search screen, packed into and read from a Bundle under matching keys.
 */
package com.briletec.mememaker.screens

import android.os.Bundle
import com.briletec.utils.bundle
import java.io.Serializable

data class SearchIn(val toInsertMode: Boolean, val toOpenMeme: Boolean) : Serializable {
    companion object {
        fun fromBundle(bundle: Bundle): SearchIn =
            SearchIn(bundle.getBoolean("insertMode", false), bundle.getBoolean("keyOpenMeme", true))
    }

    fun toBundle(): Bundle = bundle("insertMode" to toInsertMode, "keyOpenMeme" to toOpenMeme)
}
