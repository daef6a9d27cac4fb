/*
 * Serializable value pairing a move state with text that may be null.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class TextState(val moveState: MoveState,val text: String?) : Serializable
