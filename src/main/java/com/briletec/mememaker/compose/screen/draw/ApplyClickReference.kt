/*
 * Wraps the view model's apply handler as a no-argument callback.
 */
package com.briletec.mememaker.compose.screen.draw

fun ApplyClickReference(viewModel: DrawViewModel): () -> Unit {
    return viewModel::onApplyClick
}
