/*
 * Wraps a selection callback into a no-argument action that passes a new identity-only
 * Identifiable on each call.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.base.Identifiable

internal fun DrawItemSelectLambda(onSelectableClick: (Identifiable) -> Unit): () -> Unit = { onSelectableClick(DefaultIdentifiable()) }
