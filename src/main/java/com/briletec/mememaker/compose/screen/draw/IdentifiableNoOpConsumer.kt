/*
 * Callback that accepts any Identifiable and does nothing with it.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.base.Identifiable

object IdentifiableNoOpConsumer : (Identifiable) -> Unit {
    override fun invoke(identifiable: Identifiable) = Unit
}
