/*
 * One history entry: a tag for the item, a change kind, and an untyped, reassignable state.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

/**
 * Serializing an Action fails at runtime unless the object in state is also Serializable.
 */
data class Action(val tag: Long, val type: ActionType, var state: Any?) : Serializable
