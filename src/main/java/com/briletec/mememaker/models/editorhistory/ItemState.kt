/*
 * Sealed base for history snapshots, requiring each to expose scale state and tag.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

sealed class ItemState : Serializable {
    abstract val scaleState: ScaleState
    abstract val tag: Long
}
