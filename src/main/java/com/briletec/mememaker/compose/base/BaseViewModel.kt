/*
 * Holds at most one pending snackbar event in a state flow that screens can observe. showMessage
 * sets the event and clearSnackbarEvent resets it to null, meaning nothing is pending.
 */
package com.briletec.mememaker.compose.base

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.briletec.mememaker.compose.composable.SnackBarStyleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class BaseViewModel : ViewModel() {
    /**
     * Starts as null, meaning no message is pending, and is exposed only through the read-only
     * StateFlow type.
     */
    private val snackbarEvents = MutableStateFlow<SnackBarStyleEvent?>(null)

    // Получение текущего события для отображения Snackbar
    val snackbarEventFlow: StateFlow<SnackBarStyleEvent?> = snackbarEvents

    // Очистка события
    fun clearSnackbarEvent() {
        snackbarEvents.value = null
    }

    /**
     * Only wraps its arguments and emits nothing, so pass the result to showMessage.
     */
    fun createSnackBarEvent(msg: String? = null, @StringRes stringId: Int? = null): SnackBarStyleEvent {
        return SnackBarStyleEvent(msg, stringId)
    }

    // Отправка сообщения для Snackbar
    fun showMessage(message: SnackBarStyleEvent) {
        // Replaces any event not yet cleared, because a StateFlow keeps only its latest value.
        snackbarEvents.value = message
    }
}
