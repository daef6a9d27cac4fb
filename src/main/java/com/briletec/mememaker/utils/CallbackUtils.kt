/*
 * Kotlin helpers that turn bottom sheet, animator and MotionLayout callback interfaces into
 * optional lambdas. Callers pass only the events they care about. Each interface method forwards
 * its arguments unchanged to the matching lambda. A null lambda makes that event a no-op.
 */
package com.briletec.mememaker.utils

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

//set callback for bottom sheet
internal fun BottomSheetBehavior<*>.addCallback(
    onSlideCallback: ((bottomSheet: View, slideOffset: Float) -> Unit)? = null,
    onStateCallback: ((bottomSheet: View, newState: Int) -> Unit)? = null,
) {
    // addBottomSheetCallback adds to the behaviour's callbacks rather than replacing them. Calling
    // this twice leaves both callbacks active, so each event reaches both.
    this.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

        //slide offset of the bottom sheet
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The safe call skips the event when no lambda was given.
            onSlideCallback?.invoke(bottomSheet, slideOffset)
        }

        //states
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onStateCallback?.invoke(bottomSheet, newState)
        }
    })
}

//handy create animator listener
internal fun animatorListener(
    onStart: ((animation: Animator) -> Unit)? = null,
    onEnd: ((animation: Animator) -> Unit)? = null,
    onCancel: ((animation: Animator) -> Unit)? = null,
    onRepeat: ((animation: Animator) -> Unit)? = null,
): Animator.AnimatorListener {
    // AnimatorListener requires all four methods, so every one is overridden even when its lambda
    // is null. The returned listener is not attached here; the caller must add it to an Animator.
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            onStart?.invoke(
                animation
            )
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke(
                animation
            )
        }

        override fun onAnimationCancel(animation: Animator) {
            onCancel?.invoke(
                animation
            )
        }

        override fun onAnimationRepeat(animation: Animator) {
            onRepeat?.invoke(
                animation
            )
        }
    }
    return listener
}

//constraint motion transition callback
internal fun MotionLayout.setTransitionCallback(
    onStarted: ((layout: MotionLayout?, startId: Int, endId: Int) -> Unit)? = null,
    onChange: ((layout: MotionLayout?, startId: Int, endId: Int, progress: Float) -> Unit)? = null,
    onCompleted: ((layout: MotionLayout?, currentId: Int) -> Unit)? = null,
    onTrigger: ((layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) -> Unit)? = null,
) {
    // setTransitionListener keeps a single listener on the layout. A second call to this function
    // replaces the lambdas of the first instead of adding to them.
    setTransitionListener(object : MotionLayout.TransitionListener {
        //transition started with startId and had end endId
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            onStarted?.invoke(motionLayout, startId, endId)
        }

        //change on transition
        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float,
        ) {
            // Runs many times while a transition moves, with progress between 0 and 1. Anything
            // heavy placed in onChange runs on every update.
            onChange?.invoke(motionLayout, startId, endId, progress)
        }

        //transition had stopped with its current id
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            onCompleted?.invoke(motionLayout, currentId)
        }

        // Fires when a keyframe trigger is crossed; positive tells which direction the progress
        // was moving when it was crossed.
        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float,
        ) {
            onTrigger?.invoke(motionLayout, triggerId, positive, progress)
        }
    })
}
