/*
 * Serializable value holding one integer position; equality compares only that position.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class TransformationState(val position: Int) : Serializable
