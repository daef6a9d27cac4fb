/*
 * Attaches one ImageLoader2 to each AppCompatImageView through the view's tag under
 * R.id.image_loader2_tag, and drives it. setImage copies its arguments onto that loader and then
 * either starts an async load or cancels. changeImage cancels any pending load and shows the given
 * image directly. Every entry point goes through getImageLoader, so all calls on one view share
 * the same loader state.
 */
package com.briletec.requests.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.briletec.requests.R
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.ui.controls.ImageTransformation
import com.briletec.ui.controls.ProgressDrawable

fun AppCompatImageView.cancelLoad() {
    getImageLoader().cancelLoad()
}

/**
 * BitmapDrawables go through changeBitmap so needAnim can apply. Other drawables are set directly
 * with the loader's imageScaleType, and needAnim is ignored for them.
 */
fun AppCompatImageView.changeImage(drawable: Drawable?, needAnim: Boolean = false) {
    cancelLoad()
    // A null drawable marks the view as having no image.
    getImageLoader().hasImage = drawable != null
    if (drawable is BitmapDrawable)
        getImageLoader().changeBitmap(drawable.bitmap, needAnim)
    else {
        setImageDrawable(drawable)
        scaleType = getImageLoader().imageScaleType
    }
}

fun AppCompatImageView.changeImage(bitmap: Bitmap?, needAnim: Boolean = false) {
    cancelLoad()
    getImageLoader().hasImage = bitmap != null
    // A null bitmap clears the view without going through the loader's bitmap path.
    if (bitmap != null)
        getImageLoader().changeBitmap(bitmap, needAnim)
    else
        setImageBitmap(null)
}

/**
 * Creates the loader on first use and stores it in the tag for later calls. A tag holding any
 * other type is replaced by a new loader.
 */
private fun AppCompatImageView.getImageLoader(): ImageLoader2 =
    (getTag(R.id.image_loader2_tag) as? ImageLoader2) ?: ImageLoader2(this).also {
        setTag(R.id.image_loader2_tag, it)
    }

fun AppCompatImageView.setImage(
    uri: String? = null,
    resId: Int? = null,
    placeHolder: Drawable? = null,
    placeHolderScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    imageTint: Int? = null,
    errorHolder: Drawable? = null,
    errorHolderScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    animDuration: Int? = null,
    autoSize: Boolean = false,
    cacheMode: Int = 0,
    cache: Cache = Cache.NONE,
    cachePeriodMillis: Long = 10 * 31536000000L,
    cacheDynamic: Boolean = false,
    cacheSmart: Boolean = false,
    cacheInMemory: Boolean = true,
    progressMode: IndicatorMode = IndicatorMode.NONE,
    request: HttpImageRequest? = null,
    callback: RequestCallback? = null,
    transformations: List<ImageTransformation> = emptyList(),
    animMode: Int = 1
) {
    getImageLoader().run {
        // A non-empty uri takes priority over resId, and resId over the passed request. If none is
        // given, request stays null and the final step cancels instead of loading.
        this.request = if (!uri.isNullOrEmpty())
            HttpImageRequest(uri).apply {
                // With in-memory caching off, removes the first ImageMemoryCacheSource from the
                // new request.
                if (!cacheInMemory)
                    cacheSources
                        .indexOfFirst { it is ImageMemoryCacheSource }
                        .takeIf { it >= 0 }
                        ?.let { cacheSources.removeAt(it) }
                // When neither cache nor cacheMode selects caching, removes the first
                // FileCacheSource so the request skips the file cache.
                if (cache == Cache.NONE && cacheMode == 0)
                    cacheSources
                        .indexOfFirst { it is FileCacheSource }
                        .takeIf { it >= 0 }
                        ?.let { cacheSources.removeAt(it) }
            }
        else if (resId != null && resId > 0)
            // A resId of zero or below is treated as absent.
            HttpImageRequest(resId)
        else
            request
        // if indicator mode none use custom placeHolder else use ProgressDrawable
        this.placeHolder =
            if (progressMode == IndicatorMode.NONE) placeHolder else ProgressDrawable(this@setImage)
        this.placeHolderScaleType =
            if (progressMode == IndicatorMode.NONE) placeHolderScaleType else ImageView.ScaleType.CENTER
        this.imageScaleType = imageScaleType
        this.imageTint = imageTint
        this.errorHolder = errorHolder
        this.errorHolderScaleType = errorHolderScaleType
        this.autoSize = autoSize
        this.animDuration = animDuration ?: 200
        // The default period is ten 365-day years, that is 10 × 31,536,000,000 ms.
        this.cachePeriodMillis = cachePeriodMillis
        // With cache=NONE, cacheMode=0 and cacheInMemory=true, the result is STATIC. The same call
        // with cacheInMemory=false gives Cache.getByMode(0). Any explicit cache other than NONE is
        // used as is.
        this.cachingMode =
            if (cacheInMemory && cache == Cache.NONE && cacheMode == 0)
                Cache.STATIC
            else
                // if cache is none then get cache by cache mode
                if (cache == Cache.NONE) Cache.getByMode(cacheMode) else cache
        this.cacheDynamic = cacheDynamic
        this.cacheSmart = cacheSmart
        this.cacheInMemory = cacheInMemory
        this.progressMode = progressMode
        this.callback = callback
        this.transformations = transformations
        this.animMode = animMode

        // Every setting is assigned before this line, so the load started here sees the new
        // values.
        if (this.request == null) cancelLoad() else startLoadAsync()
    }
}
