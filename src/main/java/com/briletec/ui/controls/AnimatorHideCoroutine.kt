/*
 * Waits out the animator's duration, then hides everything in the progress view and, when it is
 * dynamic, detaches it from its parent.
 */
package com.briletec.ui.controls

import android.animation.ValueAnimator
import android.view.ViewGroup
import kotlinx.coroutines.delay

internal class AnimatorHideCoroutine(
    private val animator: ValueAnimator,
    private val progressView: ProgressView
) {
    suspend operator fun invoke() {
        delay(animator.duration)
        progressView.hideAll()
        if (progressView.isDynamic) (progressView.parent as? ViewGroup)?.removeView(progressView)
    }
}
