/*
 * Suspends until the view's root insets are available, then applies them to the progress view.
 */
package com.briletec.ui.controls

import com.briletec.ui.utils.awaitRootInsets

internal class ApplyRootInsetsCoroutine(private val progressView: ProgressView) {
    suspend operator fun invoke() {
        progressView.applyInsets(progressView.awaitRootInsets())
    }
}
