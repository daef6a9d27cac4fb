/*
 * Callback running the view model's go-back action first, then hiding the dialog via shared state.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.MutableState

class GoBackDismissAction(
    private val viewModel: DrawViewModel,
    private val isShowDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onGoBack()
        isShowDialog.value = false
    }
}
