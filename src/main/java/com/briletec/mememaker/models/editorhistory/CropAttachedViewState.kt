/*
 * Records one item's move state, keyed by its tag, as captured alongside a crop.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class CropAttachedViewState(val tag: Long, val moveState: MoveState) : Serializable
