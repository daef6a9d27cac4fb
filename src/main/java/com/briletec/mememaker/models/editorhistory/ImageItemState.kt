/*
 * Snapshot of an image item for editor history, holding its scale state, optional image string and
 * attached text items.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class ImageItemState(
    override val scaleState: ScaleState,
    override val tag: Long,
    val image: String?,
    val transformationPosition: Int,
    val attachedItems: List<TextItemState> = emptyList()
) : ItemState(), Serializable
