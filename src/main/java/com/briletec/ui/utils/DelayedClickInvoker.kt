/*
 * Waits 200 ms, then runs block with the EditText as view.
 */
package com.briletec.ui.utils

import android.view.View
import android.widget.EditText
import kotlinx.coroutines.delay

internal suspend fun delayedClickInvoker(
    block: (v: View) -> Unit,
    text: EditText
) {
    delay(200)
    block(text)
}
