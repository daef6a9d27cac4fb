/*
 * Shared font contract: a name plus a mutable chosen flag; Serializable.
 */
package com.briletec.mememaker.models

import java.io.Serializable

interface EditableFont : Serializable {
    val fontName: String
    var isChosen: Boolean
}
