package com.briletec.databinding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

/**
 * Stores the target under targetId and the running animator under animId, so a repeated bind with
 * an equal target is skipped.
 */
fun applyAnimateAttr(view: View, target: Any, targetId: Int, animId: Int, lazyAnimator: () -> Animator?) {
    // Nothing to do when the view is already animating towards the same target value
    if (view.getTag(targetId) == target) return
    view.setTag(targetId, target)
    (view.getTag(animId) as? ValueAnimator)?.cancel()

    // A null animator leaves the new target recorded while no animation runs.
    val newValue = lazyAnimator() ?: return
    view.setTag(animId, newValue)
    newValue.start()
}
