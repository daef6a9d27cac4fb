/*
 * Carries one font query field's fixed input settings plus its editable query, error and preview
 * text; serializable for passing between screens.
 */
package com.briletec.mememaker.models

import android.graphics.Typeface
import java.io.Serializable

data class FontQueryParamModel(
    val textHint: String,
    val infoText: String,
    val inputType: Int,
    val imeOptions: Int,
    val type: QueryParamType,
    var queryParam: String = "",
    var queryError: String = "",
    var previewText: String = ""
) : Serializable {
    /**
     * Declared outside the constructor, so equals, copy and toString ignore it.
     */
    var previewTypeface: Typeface? = null
}
