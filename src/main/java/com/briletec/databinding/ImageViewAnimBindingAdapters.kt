/*
 * Data binding adapters that animate an image view's matrix, tint and drawable. Matrix and tint go
 * through applyAnimateAttr. Drawable changes run a SmoothTransitionDrawable that is given the
 * final image to set when it ends, and srcStartAnim starts animatable drawables as they are bound.
 */
package com.briletec.databinding

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.briletec.binding.R
import com.briletec.ui.drawables.SmoothTransitionDrawable
import com.briletec.ui.drawables.SmoothTransitionDrawable.Type
import com.briletec.ui.utils.drawableOrNull

@BindingAdapter(value = ["bind:animateImageMatrix", "bind:enableImageMatrixAnim", "bind:imageMatrixAnimDurationMillis"], requireAll = false)
fun setAnimateImageMatrix(view: AppCompatImageView, matrix: Matrix?, enableAnim: Boolean?, durationMillis: Long?) {
    // An unbound matrix falls back to the view's current image matrix, or to identity when that is
    // null.
    val newValue = matrix ?: view.imageMatrix ?: Matrix()
    val duration = durationMillis ?: 400
    val enabled = enableAnim != false

    applyAnimateAttr(view, newValue, R.string.matrix_animation_target, R.string.matrix_animation) {
        ImageMatrixAnimator(enabled, view, newValue, duration)()
    }
}

@BindingAdapter(value = ["bind:fadeImageTint", "bind:enableImageTintAnim", "bind:imageTintAnimDurationMillis"], requireAll = false)
fun setFadeImageTint(view: AppCompatImageView, tint: Int?, enableAnim: Boolean?, durationMillis: Long?) {
    val newValue = tint ?: view.imageTintList?.defaultColor ?: Color.WHITE
    val duration = durationMillis ?: 400
    val enabled = enableAnim != false

    applyAnimateAttr(view, newValue, R.string.image_tint_animation_target, R.string.image_tint_animation) {
        ImageTintAnimator(view, enabled, newValue, duration)()
    }
}

@BindingAdapter(value = ["bind:srcAnimated", "bind:srcScaleType", "bind:srcAnimType", "bind:srcAnimEnabled", "bind:srcAnimDuration"], requireAll = false)
fun setImageAnimated(
        view: ImageView,
        image: Drawable?,
        scaleType: ScaleType?,
        type: Type?,
        enableAnim: Boolean?,
        durationMillis: Long?) {

    // A transition left from an earlier binding has its end callback cleared before it is stopped,
    // so it cannot later set its own final image over this one.
    val transitionDrawable = view.drawable as? SmoothTransitionDrawable
    val animType = type ?: Type.DST_IN
    val duration = durationMillis ?: 200
    val newScaleType = scaleType ?: ScaleType.CENTER_CROP

    transitionDrawable?.doOnEnd = null
    transitionDrawable?.stop()

    if (enableAnim == false) {
        view.scaleType = newScaleType
        view.setImageDrawable(image)
        return
    }

    // If an earlier transition is still the drawable, it becomes the starting image and its FIT_XY
    // the starting scale type. A null image fades to transparent.
    val transition = SmoothTransitionDrawable(view.drawable ?: ColorDrawable(Color.TRANSPARENT),
            view.scaleType,
            image ?: ColorDrawable(Color.TRANSPARENT),
            newScaleType,
            duration,
            animType)

    // The view shows the transition with FIT_XY, and ImageDrawableSetter, holding the final image
    // and scale type, is set as doOnEnd before start.
    view.scaleType = ScaleType.FIT_XY
    view.setImageDrawable(transition)
    transition.doOnEnd = ImageDrawableSetter(view, image, newScaleType)
    transition.start()
}

@BindingAdapter("bind:srcStartAnim")
fun srcStartAnim(imageView: AppCompatImageView, source: Any?) {
    // An Int goes to drawableOrNull, a Bitmap is wrapped with the view's resources, and any other
    // value, null included, clears the image.
    val drawable = when (source) {
        is Int -> drawableOrNull(source)
        is Drawable -> source
        is Bitmap -> BitmapDrawable(imageView.resources, source)
        else -> null
    }

    (imageView.drawable as? Animatable)?.also {
        // The old animatable is stopped only when a different drawable replaces it, so rebinding
        // the same object does not stop it.
        if (it != drawable) {
            it.stop()
        }
    }

    (drawable as? Animatable)?.start()
    imageView.setImageDrawable(drawable)
}
