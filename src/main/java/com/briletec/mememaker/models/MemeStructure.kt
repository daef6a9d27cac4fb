/*
 * Sealed serializable base whose subclasses each expose a numeric tag and a checked state.
 */
package com.briletec.mememaker.models

import java.io.Serializable

sealed class MemeStructure : Serializable {
    abstract val tag: Long
    abstract val isChecked: Boolean
}
