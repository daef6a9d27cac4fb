/*
 * Waits out the animator's duration, hides the progress view, then detaches it from its parent if
 * dynamic.
 */
package com.briletec.mememaker.controls

import android.animation.ValueAnimator
import android.view.ViewGroup
import kotlinx.coroutines.delay

//Executed to hide and remove progress view
internal suspend fun hideAndRemove(animator: ValueAnimator, view: ProgressView) {
    delay(animator.duration)
    view.hideAll()
    if (view.isDynamic)
        (view.parent as? ViewGroup)?.removeView(view)
}
