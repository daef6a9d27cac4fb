/*
 * Wraps the complete state of a deleted item as a history snapshot.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class DeleteState(val item: ItemState) : Serializable
