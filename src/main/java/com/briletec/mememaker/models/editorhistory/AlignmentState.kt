/*
 * Pairs an item's move snapshot with an integer alignment value for the history.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class AlignmentState(val moveState: MoveState, val alignment: Int) : Serializable
