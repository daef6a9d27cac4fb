/*
 * Data binding adapters that animate card corner radius, elevation and background color. Each
 * adapter fills unbound attributes from the view's current state, treats a null enable flag as
 * enabled and defaults the duration to 400 ms. It then hands the target to applyAnimateAttr, which
 * skips a repeated target, cancels the animator kept under the paired tag and starts the one built
 * by the lambda. The CardView and AsymmetricCardView overloads of one property share the same pair
 * of tag keys.
 */
package com.briletec.databinding

import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.briletec.binding.R
import com.briletec.ui.controls.AsymmetricCardView

@BindingAdapter(value = ["bind:animateCornerTotal", "bind:animateCornerLeftTop", "bind:animateCornerLeftBottom", "bind:animateCornerRightTop", "bind:animateCornerRightBottom", "bind:enableCornerAnim", "bind:cornerAnimDurationMillis"], requireAll = false)
fun setCornerRadiusAnimate(view: AsymmetricCardView,
                           total: Float?,
                           leftTop: Float?,
                           leftBottom: Float?,
                           rightTop: Float?,
                           rightBottom: Float?,
                           enableAnim: Boolean?,
                           durationMillis: Long?) {
    // total overrides every corner; otherwise each corner takes its own attribute or keeps its
    // current radius. For example, total null and leftTop 8 gives leftTop 8 with the other three
    // unchanged, while total 4 gives 4 on all corners whatever leftTop is.
    val newLeftTop = total ?: leftTop ?: view.getLeftTopRadius()
    val newLeftBottom = total ?: leftBottom ?: view.getLeftBottomRadius()
    val newRightTop = total ?: rightTop ?: view.getRightTopRadius()
    val newRightBottom = total ?: rightBottom ?: view.getRightBottomRadius()

    // As a data class it compares by value, so applyAnimateAttr recognises a rebinding of the same
    // four radii as the current target.
    val newValue = CornerRadiusData(newLeftTop, newLeftBottom, newRightTop, newRightBottom)
    val duration = durationMillis ?: 400
    // Only an explicit false disables the animation; null, as from an unbound attribute, keeps it
    // on.
    val enabled = enableAnim != false

    applyAnimateAttr(view, newValue, R.string.card_corners_animation_target, R.string.card_corners_animation) {
        CardCornerAnimation(enabled, view, newLeftTop, newLeftBottom, newRightTop, newRightBottom, duration)()
    }
}

@BindingAdapter(value = ["bind:animateCornerTotal", "bind:enableCornerAnim", "bind:cornerAnimDurationMillis"], requireAll = false)
fun setCornerRadiusAnimate(view: CardView, total: Float?, enableAnim: Boolean?, durationMillis: Long?) {
    // A plain CardView has a single radius, so only total is read.
    val newValue = total ?: view.radius
    val duration = durationMillis ?: 400
    val enabled = enableAnim != false

    applyAnimateAttr(view, newValue, R.string.card_corners_animation_target, R.string.card_corners_animation) {
        CardRadiusAnimation(enabled, view, newValue, duration)()
    }
}

@BindingAdapter(value = ["bind:animateElevation", "bind:enableElevationAnim", "bind:elevationAnimDurationMillis"], requireAll = false)
fun setElevationAnimate(view: CardView, elevation: Float?, enableAnim: Boolean?, durationMillis: Long?) {
    val newValue = elevation ?: view.cardElevation
    val duration = durationMillis ?: 400
    val enabled = enableAnim != false

    applyAnimateAttr(view, newValue, R.string.elevation_animation_target, R.string.elevation_animation) { CardElevationAnimation(enabled, view, newValue, duration)() }
}

@BindingAdapter(value = ["bind:fadeBackgroundColor", "bind:enableBackgroundColorAnim", "bind:backgroundColorAnimDurationMillis"], requireAll = false)
fun setFadeBackgroundColor(view: CardView, color: Int?, enableAnim: Boolean?, durationMillis: Long?) {
    val newValue = color ?: view.cardBackgroundColor.defaultColor
    val duration = durationMillis ?: 400
    val enabled = enableAnim != false

    applyAnimateAttr(view, newValue, R.string.back_color_animation_target, R.string.back_color_animation) { CardBackgroundAnimator(enabled, view, newValue, duration)() }
}

@BindingAdapter(value = ["bind:fadeBackgroundColor", "bind:enableBackgroundColorAnim", "bind:backgroundColorAnimDurationMillis"], requireAll = false)
fun setFadeBackgroundColor(view: AsymmetricCardView, color: Int?, enableAnim: Boolean?, durationMillis: Long?) {
    val newValue = color ?: view.getCardBackgroundColor()
    val duration = durationMillis ?: 400
    val enabled = enableAnim != false

    applyAnimateAttr(view, newValue, R.string.back_color_animation_target, R.string.back_color_animation) {
        CardBackgroundColorAnimation(enabled, view, newValue, duration)()
    }
}
