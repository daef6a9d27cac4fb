/*
 * Data binding adapters that animate changes to a view's elevation, background color, background
 * tint and visibility (by alpha fade or by scale). Each adapter fills in missing attributes with
 * defaults: a 400 ms duration, and animation enabled. It then passes the target value, two string
 * resource ids and an animator object or factory lambda to applyAnimateAttr. The two visibility
 * adapters first compare the view's current visibility and alpha or scale with the target, and
 * call their setter directly when there is nothing to animate.
 */
package com.briletec.databinding

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.databinding.BindingAdapter
import com.briletec.binding.R
import com.briletec.ui.utils.getElevationCompat
import com.briletec.ui.utils.setScale

/**
 * Treats GONE and INVISIBLE alike as hidden. For example, a GONE view with isVisible false counts
 * as already in the target state.
 */
private fun sameVisibilityState(view: View, isVisible: Boolean) =
    view.visibility == View.VISIBLE && isVisible ||
            view.visibility == View.INVISIBLE && !isVisible ||
            view.visibility == View.GONE && !isVisible

@BindingAdapter(
    "bind:animateElevation",
    "bind:enableElevationAnim",
    "bind:elevationAnimDurationMillis",
    requireAll = false
)
fun setElevationAnimate(
    view: View,
    elevation: Float?,
    enableAnim: Boolean?,
    durationMillis: Long?
) {

    // A null binding falls back to getElevationCompat(view), so the animator target is never null.
    val value = elevation ?: view.getElevationCompat()
    val duration = durationMillis ?: 400
    val isAnimate = enableAnim ?: true

    applyAnimateAttr(view,
        value,
        R.string.elevation_animation_target,
        R.string.elevation_animation,
        ElevationAnimator(
            isAnimate,
            view,
            value,
            duration
        )
    )
}

@BindingAdapter(
    "bind:fadeBackgroundColor",
    "bind:enableBackgroundColorAnim",
    "bind:backgroundColorAnimDurationMillis",
    requireAll = false
)
fun setFadeBackgroundColor(
    view: View,
    color: Int?,
    enableAnim: Boolean?,
    durationMillis: Long?
) {

    // A background that is not a ColorDrawable, or no background at all, leaves Color.WHITE as the
    // fallback.
    val value = color ?: (view.background as? ColorDrawable)?.color ?: Color.WHITE
    val duration = durationMillis ?: 400
    val isAnimate = enableAnim ?: true

    applyAnimateAttr(view,
        value,
        R.string.back_color_animation_target,
        R.string.back_color_animation,
        BackgroundColorAnimator(
            isAnimate,
            view,
            value,
            duration
        )
    )
}

@BindingAdapter(
    "bind:fadeBackgroundTint",
    "bind:enableBackgroundTintAnim",
    "bind:backgroundTintAnimDurationMillis",
    requireAll = false
)
fun setFadeBackgroundTint(
    view: View,
    tint: Int?,
    enableAnim: Boolean?,
    durationMillis: Long?
) {

    // Uses the tint list's default color. With no tint list, the fallback is white.
    val value = tint ?: view.backgroundTintList?.defaultColor ?: Color.WHITE
    val duration = durationMillis ?: 400
    val isAnimate = enableAnim ?: true

    applyAnimateAttr(view,
        value,
        R.string.back_tint_animation_target,
        R.string.back_tint_animation,
        BackgroundTintAnimator(
            view,
            isAnimate,
            value,
            duration
        )
    )
}

@BindingAdapter(
    "bind:fadeVisibility",
    "bind:enableVisibilityAnim",
    "bind:visibilityAnimDurationMillis",
    "bind:visibilityAnimVisibleDurationMillis",
    "bind:visibilityAnimInvisibleDurationMillis",
    "bind:visibilityAnimVisibleDelayMillis",
    "bind:visibilityAnimInvisibleDelayMillis",
    requireAll = false
)
fun setFadeVisibility(
    view: View,
    visible: Boolean?,
    enableAnim: Boolean?,
    durationMillis: Long?,
    durationVisibleMillis: Long?,
    durationInvisibleMillis: Long?,
    visibleDelayMillis: Long?,
    invisibleDelayMillis: Long?
) {

    // A null binding is handled as "show".
    val isVisibleValue = visible ?: true
    // The direction-specific duration wins, then the general one, then 400. For example, visible
    // true, durationVisibleMillis null and durationMillis 250 gives 250.
    val duration = (if (isVisibleValue) durationVisibleMillis else durationInvisibleMillis)
        ?: durationMillis
        ?: 400
    val isAnimate = enableAnim ?: true

    val setter = VisibilityAlphaSetter(view, isVisibleValue)
    // Animate only when the view is not already fully in the target state
    if (!sameVisibilityState(view, isVisibleValue) &&
        (view.alpha != 1f || !isVisibleValue) && (view.alpha != 0f || isVisibleValue)
    ) {
        // Both alpha checks must pass. For example, an INVISIBLE view at alpha 1f that must become
        // visible fails the first alpha check and goes straight to setter().
        applyAnimateAttr(view,
            isVisibleValue,
            R.string.visible_animation_target,
            R.string.visible_animation,
            {
                // With animation disabled, the lambda applies the setter itself and returns null
                // instead of an animator. Otherwise it returns the configured ValueAnimator
                // produced by apply.
                if (!isAnimate) {
                    setter()
                    null
                } else {
                    // ValueAnimator calls end listeners after cancel as well, so this flag stops a
                    // cancelled hide from still making the view INVISIBLE.
                    var isCanceled = false

                    // Starts from the current alpha, so an interrupted fade continues from the
                    // value it had reached.
                    ValueAnimator.ofFloat(
                        view.alpha,
                        if (isVisibleValue) 1f else 0f
                    ).apply {
                        this.duration = duration
                        this.interpolator = AccelerateDecelerateInterpolator()

                        // The delay is chosen by direction. A missing delay means the animation
                        // starts without waiting.
                        startDelay = if (isVisibleValue) {
                            visibleDelayMillis ?: 0L
                        } else {
                            invisibleDelayMillis ?: 0L
                        }

                        // Forces VISIBLE on every frame, including while hiding, so a fading-out
                        // view stays drawn until the end listener hides it.
                        addUpdateListener {
                            view.alpha = it.animatedValue as Float
                            if (view.visibility != View.VISIBLE) {
                                view.visibility = View.VISIBLE
                            }
                        }
                        // Registered only when alpha is above 0 at build time. From alpha 0, the
                        // update listener makes the view visible on the first frame.
                        if (view.alpha > 0) {
                            doOnStart {
                                view.visibility = View.VISIBLE
                            }
                        }
                        doOnCancel {
                            isCanceled = true
                        }
                        // Only hiding changes visibility at the end, and always to INVISIBLE,
                        // never GONE.
                        if (!isVisibleValue) {
                            doOnEnd {
                                if (!isCanceled) {
                                    view.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }
        )
    } else {
        setter()
    }
}

/**
 * Shares every attribute except the first with setFadeVisibility, so one enable, duration or delay
 * setting applies to whichever of the two adapters is bound.
 */
@BindingAdapter(
    "bind:scaleVisibility",
    "bind:enableVisibilityAnim",
    "bind:visibilityAnimDurationMillis",
    "bind:visibilityAnimVisibleDurationMillis",
    "bind:visibilityAnimInvisibleDurationMillis",
    "bind:visibilityAnimVisibleDelayMillis",
    "bind:visibilityAnimInvisibleDelayMillis",
    requireAll = false
)
fun setScaleVisibility(
    view: View,
    visible: Boolean?,
    enableAnim: Boolean?,
    durationMillis: Long?,
    durationVisibleMillis: Long?,
    durationInvisibleMillis: Long?,
    visibleDelayMillis: Long?,
    invisibleDelayMillis: Long?
) {

    val isVisibleValue = visible ?: true
    // Uses the same duration fallback chain as the fade adapter.
    val duration = (if (isVisibleValue) durationVisibleMillis else durationInvisibleMillis)
        ?: durationMillis
        ?: 400
    val isAnimate = enableAnim ?: true

    // Unlike the alpha check, this condition looks at both axes. Scale (1f, 0.5f) still animates
    // towards visible.
    val setter = VisibilityScaleSetter(view, isVisibleValue)
    // Animate only when the view is not already fully in the target state
    if (!sameVisibilityState(view, isVisibleValue) &&
        (view.scaleX != 1f || view.scaleY != 1f || !isVisibleValue) &&
        (view.scaleX != 0f || view.scaleY != 0f || isVisibleValue)
    ) {
        // Uses the same resource ids as setFadeVisibility.
        applyAnimateAttr(view,
            isVisibleValue,
            R.string.visible_animation_target,
            R.string.visible_animation,
            {
                if (!isAnimate) {
                    setter()
                    null
                } else {
                    var isCanceled = false

                    // Only scaleX sets the start value. With scaleX 0.5f and scaleY 0.8f, both
                    // axes start from 0.5f.
                    ValueAnimator.ofFloat(
                        view.scaleX,
                        if (isVisibleValue) 1f else 0f
                    ).apply {
                        this.duration = duration
                        // The overshoot interpolator pushes the scale briefly above 1f before it
                        // settles when showing. Hiding decelerates into 0f.
                        this.interpolator = if (isVisibleValue) {
                            OvershootInterpolator()
                        } else {
                            DecelerateInterpolator()
                        }

                        startDelay = if (isVisibleValue) {
                            visibleDelayMillis ?: 0L
                        } else {
                            invisibleDelayMillis ?: 0L
                        }

                        // The same animated value is passed to setScale for both axes on every
                        // frame.
                        addUpdateListener {
                            view.setScale(it.animatedValue as Float)
                            if (view.visibility != View.VISIBLE) {
                                view.visibility = View.VISIBLE
                            }
                        }
                        // As in the fade adapter, start-time visibility is set only when scaleX is
                        // already above 0.
                        if (view.scaleX > 0) {
                            doOnStart {
                                view.visibility = View.VISIBLE
                            }
                        }
                        doOnCancel {
                            isCanceled = true
                        }
                        // A hide that finishes without being cancelled leaves the view INVISIBLE
                        // at scale 0f.
                        if (!isVisibleValue) {
                            doOnEnd {
                                if (!isCanceled) {
                                    view.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }
        )
    } else {
        // Called when the scale and visibility checks find nothing to animate.
        setter()
    }
}
