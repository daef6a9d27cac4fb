/*
 * A font identified by an integer id rather than a file path.
 */
package com.briletec.mememaker.models

data class FontModel(
    val fontId: Int,
    override val fontName: String,
    override var isChosen: Boolean = false,
) : EditableFont
