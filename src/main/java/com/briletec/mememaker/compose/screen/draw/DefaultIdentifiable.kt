/*
 * Provides an Identifiable that equals only itself and always reports one fixed serial.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.base.Identifiable

internal class DefaultIdentifiable : Identifiable {
    override val serial: String = "Identifiable"

    override fun equals(other: Any?): Boolean = this === other

    /**
     * A constant hash stays consistent with identity equality, since equal objects share it.
     */
    override fun hashCode(): Int = 1
}
