/*
 * Gives serializable, Compose-immutable items a string key named serial.
 */
package com.briletec.mememaker.compose.base

import androidx.compose.runtime.Immutable
import java.io.Serializable

@Immutable
interface Identifiable : Serializable {

    val serial: String

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
