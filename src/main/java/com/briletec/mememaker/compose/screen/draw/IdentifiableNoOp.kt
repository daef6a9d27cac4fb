/*
 * Provides one shared lambda that accepts any Identifiable and does nothing.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.base.Identifiable

object IdentifiableNoOp {

    val instance: (identifiable: Identifiable) -> Unit = {}

}
