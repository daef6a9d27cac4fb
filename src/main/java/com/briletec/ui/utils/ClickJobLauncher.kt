/*
 * Builds a debounced click action in which every call shares one job slot.
 */
package com.briletec.ui.utils

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.briletec.utils.asActivity
import com.briletec.utils.launchUI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal fun clickJobLauncher(
    job: Ref.ObjectRef<Job?>,
    text: EditText,
    block: (v: View) -> Unit
): () -> Unit {
    return {
        // Cancelling the pending job means that only the last call made within the delay runs
        // block.
        job.element?.cancel()
        // When asActivity gives null, GlobalScope is used, so the job outlives any lifecycle.
        job.element = (text.context.asActivity()?.lifecycleScope ?: GlobalScope).launchUI {
            delayedClickInvoker(block, text)
        }
    }
}
