/*
 * Holds a serializable category record, where FAVORITE_ID is a negative id distinct from the
 * default 0.
 */
package com.briletec.mememaker.models

import java.io.Serializable

data class Category(val id: Int = 0, val name: String? = null, val firstTemplateFile: String? = null): Serializable {
    companion object {
        const val FAVORITE_ID = -2
    }
}
