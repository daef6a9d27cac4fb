/*
 * Font backed by a file path, usable as an EditableFont.
 */
package com.briletec.mememaker.models

import android.graphics.Typeface

data class CustomFontModel(
    val fontFilePath: String,
    override val fontName: String,
    override var isChosen: Boolean = false,
) : EditableFont {
    /**
     * Transient, so it is not serialized and is null after deserialization.
     */
    @Transient
    var typefaceFromFile: Typeface? = null
}
