/*
 * Holds apply and cancel callbacks and, when invoked during composition, renders DialogDraw with
 * both passed through unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

class DialogDrawComposable(
    private val onApplyClick: () -> Unit,
    private val onCancelClick: () -> Unit
){

    @Composable
    operator fun invoke() {
        DialogDraw(
            onApplyClick = onApplyClick,
            onCancelClick = onCancelClick
        )
    }
}
