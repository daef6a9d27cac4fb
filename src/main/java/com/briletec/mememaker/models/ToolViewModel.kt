/*
 * Describes a tool entry by its id, image and text resource ids, and an optional background.
 */
package com.briletec.mememaker.models

data class ToolViewModel(
    val id: String,
    val imageId: Int,
    val textId: Int,
    val backgroundId: Int? = null
)
