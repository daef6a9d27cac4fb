/*
 * Serializable snapshot of a text item's geometry, text, font id, size, stroke width, colors and
 * alignment, plus a nullable anchor tag.
 */
package com.briletec.mememaker.models.editorhistory

import androidx.annotation.ColorInt

import com.briletec.mememaker.models.Alignment

import java.io.Serializable

data class TextItemState(
    override val scaleState: ScaleState,
    override val tag: Long,
    val anchorViewTag: Long?,
    val text: String,
    val fontId: Int,
    val textSize: Float,
    val strokeWidth: Int,
    @ColorInt val textColor: Int,
    @ColorInt val strokeColor: Int,
    val alignment: Alignment
) : ItemState(), Serializable
