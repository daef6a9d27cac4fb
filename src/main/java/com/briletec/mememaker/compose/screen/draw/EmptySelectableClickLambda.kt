/*
 * A shared click handler for Identifiable items that does nothing when invoked.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.base.Identifiable

object EmptySelectableClickLambda: Function1<Identifiable, Unit> {
    override fun invoke(p1: Identifiable) {
    }
}
