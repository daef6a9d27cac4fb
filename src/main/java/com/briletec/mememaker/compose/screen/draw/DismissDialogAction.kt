/*
 * Callback hiding a dialog by setting its shared visibility state to false.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.MutableState

class DismissDialogAction(
    private val isShowDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowDialog.value = false
    }
}
