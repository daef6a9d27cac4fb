/*
 * Flips a shared MutableState flag; two calls restore the original value.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.MutableState

class ToggleSaveAction(private val needSave: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        needSave.value = !needSave.value
    }
}
