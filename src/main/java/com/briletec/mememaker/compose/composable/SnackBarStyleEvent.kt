/*
 * Carries one snackbar's text, colours, action, duration, vertical offset and an extra payload;
 * every field but duration may be null, and both the class and its payload are Serializable.
 */
package com.briletec.mememaker.compose.composable

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import java.io.Serializable

@Stable
data class SnackBarStyleEvent(
    val message: String? = null,
    @StringRes
    val messageStringId: Int? = null,
    val messageColor: Color? = null,
    val background: Color? = null,
    val action: String? = null,
    val actionColor: Color? = null,
    val duration: SnackbarExDuration = SnackbarExDuration.LONG,
    val offsetY: Float? = null,
    val data: Serializable? = null
) : Serializable
