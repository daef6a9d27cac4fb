/*
 * Exposes the view model's selectable click handler as an Identifiable callback.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.base.Identifiable

fun SelectableClickReference(viewModel: DrawViewModel): (Identifiable) -> Unit =
    viewModel::onSelectableClick
