/*
 * Serializable record of an item's index within its parent.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class ReorderState(val indexInParent: Int) : Serializable
