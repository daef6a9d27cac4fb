/*
 * Callback object that only sets the shared dialog flag to true and never resets it.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.MutableState

class ShowDialogAction(
    private val isShowDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isShowDialog.value = true
    }
}
