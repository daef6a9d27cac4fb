/*
 * Display times in milliseconds, as handed to delay: 4 seconds and 10 seconds.
 */
package com.briletec.mememaker.compose.composable

enum class SnackbarExDuration(val duration: Long) {
    SHORT(4000L),
    LONG(10000L)
}
