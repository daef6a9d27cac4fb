/*
 * Data-binding adapters that set an image, its tint and its tint mode on image views from layout
 * attributes. The tint and srcCompat adapters accept either resource ints or ready-made objects,
 * and fall back to null for anything else. The multi-attribute adapter passes drawables and
 * bitmaps straight to changeImage. Every other value goes to setImage, with a default filled in
 * for each unset attribute.
 */
package com.briletec.databinding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.briletec.requests.data.Cache
import com.briletec.requests.ui.IndicatorMode
import com.briletec.requests.ui.changeImage
import com.briletec.requests.ui.setImage
import com.briletec.ui.controls.ImageTransformation
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.tint
import kotlin.collections.listOfNotNull

@BindingAdapter("bind:imageTintCompat")
fun setImageTint(imageView: AppCompatImageView, color: Any?) {
    // A ColorStateList is used as is, an Int color is wrapped into a single-state list, and any
    // other value, including null, clears the tint.
    imageView.imageTintList = when (color) {
        is ColorStateList -> color
        is Int -> ColorStateList.valueOf(color)
        else -> null
    }
    imageView.invalidate()
}

@BindingAdapter("bind:imageTintModeCompat")
fun setImageTintMode(imageView: AppCompatImageView, mode: PorterDuff.Mode?) {
    imageView.imageTintMode = mode
    imageView.invalidate()
}

@BindingAdapter("bind:srcCompat")
fun setImageViewResource(imageView: ImageView, image: Any?) {
    // An Int is treated as a drawable resource id; null or any other type clears the image.
    when (image) {
        is Int -> imageView.setImageResource(image)
        is Drawable -> imageView.setImageDrawable(image)
        else -> imageView.setImageDrawable(null)
    }
}

/**
 * Returns the drawable unchanged when no tint is given, so a holder without a tint attribute keeps
 * its own colors.
 */
private fun Drawable.withTint(tint: Int?): Drawable =
    if (tint != null) this.tint(tint) else this

@BindingAdapter(
    "bind:image",
    "bind:placeHolder",
    "bind:placeHolderScaleType",
    "bind:imageScaleType",
    "bind:errorHolder",
    "bind:errorHolderScaleType",
    "bind:animDuration",
    "bind:autoSize",
    "bind:cacheMode",
    "bind:cachingMode",
    "bind:cachePeriodMillis",
    "bind:cacheDynamic",
    "bind:cacheSmart",
    "bind:cacheInMemory",
    "bind:progressMode",
    "bind:imageTint",
    "bind:placeHolderTint",
    "bind:errorHolderTint",
    "bind:transformation",
    "bind:transformations",
    "bind:animMode",
    requireAll = false
)
/**
 * With requireAll = false any subset of the attributes may be set; missing ones arrive as null and
 * are replaced below by defaults. A transformations list wins over a single transformation; a lone
 * transformation becomes a one-element list, and neither gives an empty list.
 */
fun setImageViewResource(
    imageView: AppCompatImageView,
    image: Any?,
    placeHolder: Any?,
    placeHolderScaleType: ImageView.ScaleType?,
    imageScaleType: ImageView.ScaleType?,
    errorHolder: Any?,
    errorHolderScaleType: ImageView.ScaleType?,
    animDuration: Int?,
    autoSize: Boolean?,
    cacheMode: Int?,
    cachingMode: Cache?,
    cachePeriodMillis: Long?,
    cacheDynamic: Boolean?,
    cacheSmart: Boolean?,
    cacheInMemory: Boolean?,
    progressMode: IndicatorMode?,
    imageTint: Int?,
    placeHolderTint: Int?,
    errorHolderTint: Int?,
    transformation: ImageTransformation?,
    transformations: List<ImageTransformation>?,
    animMode: Int?
) {
    // Drawable and Bitmap values bypass loading, so the holder, cache, tint and transformation
    // attributes are ignored for them. Any other value goes to setImage as a String uri or an Int
    // resource id; a value of another type yields null for both.
    when (image) {
        is Drawable -> imageView.changeImage(image)
        is Bitmap -> imageView.changeImage(image)
        else -> imageView.setImage(
            uri = image as? String,
            resId = image as? Int,
            placeHolder = when (placeHolder) {
                is Drawable -> placeHolder.withTint(placeHolderTint)
                is Int -> drawable(placeHolder).withTint(placeHolderTint)
                else -> null
            },
            placeHolderScaleType = placeHolderScaleType ?: ImageView.ScaleType.FIT_CENTER,
            imageScaleType = imageScaleType ?: ImageView.ScaleType.CENTER_CROP,
            imageTint = imageTint,
            errorHolder = when (errorHolder) {
                is Drawable -> errorHolder.withTint(errorHolderTint)
                is Int -> drawable(errorHolder).withTint(errorHolderTint)
                else -> null
            },
            errorHolderScaleType = errorHolderScaleType ?: ImageView.ScaleType.FIT_CENTER,
            animDuration = animDuration ?: 200,
            autoSize = autoSize ?: false,
            cacheMode = cacheMode ?: 0,
            cache = cachingMode ?: Cache.NONE,
            // 3650 days
            cachePeriodMillis = cachePeriodMillis ?: 315360000000L,
            cacheDynamic = cacheDynamic ?: false,
            cacheSmart = cacheSmart ?: false,
            cacheInMemory = cacheInMemory ?: true,
            progressMode = progressMode ?: IndicatorMode.NONE,
            transformations = transformations ?: listOfNotNull(transformation),
            animMode = animMode ?: 1
        )
    }
}
