/*
 * Loads a bitmap for an AppCompatImageView from an HttpImageRequest and shows it with a
 * placeholder, an error drawable and an optional cross-fade. startLoadAsync copies the loader's
 * cache, progress and size settings onto the request, cancels any earlier job and shows the
 * placeholder. It then launches a coroutine in the activity's lifecycle scope that runs simpleLoad
 * or smartLoad, which call processRequest and then processResult to install the image. The
 * attach-state listener cancels work on detach and restarts it on the next attach if a job was
 * still running.
 */
package com.briletec.requests.ui

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView.ScaleType
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.ui.controls.ImageTransformation
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.drawables.SmoothTransitionDrawable
import com.briletec.ui.utils.awaitPost
import com.briletec.ui.utils.tint
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

@Suppress("KotlinConstantConditions", "RedundantSuspendModifier")
class ImageLoader2(val imageView: AppCompatImageView) {

  /**
   * Bit flags combined into animMode, each enabling the cross-fade for one kind of response; for
   * example, ANIM_AFTER_LOAD or ANIM_AFTER_LRU gives 5.
   */
  companion object AnimMode {
    const val ANIM_AFTER_LOAD = 1
    const val ANIM_AFTER_FILE = 2
    const val ANIM_AFTER_LRU = 4
  }

  var errorHolder: Drawable? = null
  /**
   * True once a bitmap is shown. It decides whether a cross-fade starts from the current drawable
   * or from placeHolder, and whether startLoadAsync reapplies the placeholder.
   */
  var hasImage = false
  var placeHolder: Drawable? = null
  var placeHolderScaleType: ScaleType = ScaleType.FIT_CENTER
  var imageScaleType: ScaleType = ScaleType.CENTER_CROP
  var errorHolderScaleType: ScaleType = ScaleType.FIT_CENTER
  var imageTint: Int? = null

  var autoSize = false
  /**
   * cachingMode, cachePeriodMillis and cacheDynamic are copied onto a request together by
   * setupCacheMode.
   */
  var cachingMode: Cache = Cache.NONE
  // 3650 days in milliseconds
  var cachePeriodMillis: Long = 315360000000L
  var cacheDynamic = false
  /**
   * When true, startLoadAsync uses smartLoad instead of simpleLoad.
   */
  var cacheSmart = false
  /**
   * While true, applyTransformations never recycles the source bitmap it was given.
   */
  var cacheInMemory = true
  var animDuration = 200

  var progressMode: IndicatorMode = IndicatorMode.NONE

  /**
   * isActive on this job decides whether cancelLoad reports a cancellation and whether a detach
   * schedules a restart.
   */
  private var loadJob: Job? = null
  var request: HttpImageRequest? = null

  var callback: RequestCallback? = null

  var transformations = emptyList<ImageTransformation>()

  private var restartOnAttach = false

  /**
   * startLoadAsync compares this request's cacheKey with the new request's to avoid restarting the
   * same load.
   */
  internal var loadingRequest: HttpImageRequest? = null

  /**
   * Used only when callback is null. Progress from any request other than the current one is
   * ignored, and only a ProgressDrawable in the view is updated.
   */
  private val defaultCallback = object : RequestCallback {
    override fun onProgress(request: Request?, progress: Float) {
      if (request != this@ImageLoader2.request) return
      (imageView.drawable as? ProgressDrawable)?.stop()
      (imageView.drawable as? ProgressDrawable)?.setProgress(progress)
    }
  }

  private val actualCallback: RequestCallback
    get() = callback ?: defaultCallback

  var animMode = ANIM_AFTER_LOAD

  private var transitionDrawable: SmoothTransitionDrawable? = null

  init {
    imageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        if (restartOnAttach)
          startLoadAsync()
      }

      override fun onViewDetachedFromWindow(v: View) {
        // Read before cancel below, because a cancelled job no longer reports isActive.
        restartOnAttach = loadJob?.isActive ?: false
        loadingRequest = null
        loadJob?.cancel()
        // A running cross-fade has its end action run now so the final bitmap is set. The action
        // is cleared before stop.
        if (transitionDrawable?.isRunning == true) {
          transitionDrawable?.doOnEnd?.invoke()
        }
        transitionDrawable?.doOnEnd = null
        transitionDrawable?.stop()
        loadJob = null
        hasImage = false
        // A restart after re-attach therefore runs a copy of the request, not the object used
        // before detach.
        request = request?.copy()
      }
    })
  }

  /**
   * An Animatable placeholder is started here; processResult stops it when a result arrives.
   */
  private fun applyPlaceHolder(holder: Drawable? = null) {
    val h = holder ?: placeHolder
    val scaleType = placeHolderScaleType

    imageView.scaleType = scaleType
    imageView.setImageDrawable(h)
    (h as? Animatable)?.start()
  }

  /**
   * Runs each transformation on Dispatchers.Default in list order, feeding each output into the
   * next. For source A, T1 returns B and A is kept when cacheInMemory is true; T2 returns C, B is
   * recycled and C is returned. Any exception, including a recycled result, yields null, which
   * processResult treats as no bitmap.
   */
  internal suspend fun applyTransformations(source: Bitmap): Bitmap? {
    return try {
      var aggregator: Bitmap? = source
      transformations.forEach { transformation ->
        val transformed = withContext(Dispatchers.Default) { transformation.transform(aggregator!!) }
        if (aggregator != transformed && (!cacheInMemory || aggregator != source) && !aggregator!!.isRecycled)
          aggregator!!.recycle()
        if (transformed.isRecycled)
          throw IllegalStateException("Transformation ${transformation.key()} return recycled Bitmap.")
        aggregator = transformed
      }
      aggregator
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  private fun breakImage() {
    hasImage = false
    applyPlaceHolder()
  }

  /**
   * When this is null, no job is launched and loadJob becomes null.
   */
  private val lifecycleScope: LifecycleCoroutineScope?
    get() = imageView.context.asActivity()?.lifecycleScope

  internal suspend fun processRequest(request: HttpImageRequest? = null, useErrorHolder: Boolean) {
    request ?: return

    suspend fun call(): ResponseInfo<Bitmap> =
      request.call(actualCallback, object : ReflectionUtils.TypeReference<Bitmap>() {}.superType)

    // Requests that cannot run synchronously are called on Dispatchers.IO; the others run in the
    // current coroutine.
    val resp: ResponseInfo<Bitmap> = if (!request.canSynchronous)
      withContext(Dispatchers.IO) {
        call()
      }
    else
      call()

    // With animMode 1, every code except 87435 animates. ANIM_AFTER_FILE animates 87435 only for
    // non-synchronous requests. A 304 response never shows the error holder.
    val needAnim = resp.code != 87435 && (animMode and ANIM_AFTER_LOAD) > 0
        || resp.code == 87435 && (animMode and ANIM_AFTER_FILE) > 0 && !request.canSynchronous
        || resp.code == 87435 && (animMode and ANIM_AFTER_LRU) > 0
    // 304: not modified
    processResult(resp.data, needAnim, useErrorHolder && resp.code != 304)
  }

  internal suspend fun processResult(
    bitmap: Bitmap?,
    needAnim: Boolean,
    useErrorHolder: Boolean
  ) {
    (placeHolder as? Animatable)?.stop()
    // A null bitmap or an empty list skips the transformations.
    val input = if (bitmap == null || transformations.isEmpty()) bitmap else applyTransformations(bitmap)

    val a = imageView
    input?.let { b ->
      val f = hasImage
      hasImage = true

      transitionDrawable?.doOnEnd = null
      transitionDrawable?.stop()

      val h = placeHolder
      // With no animation or a duration of zero or less, the bitmap replaces the drawable at once
      // and the function returns.
      if (!needAnim || animDuration <= 0) {
        a.scaleType = imageScaleType
        a.setImageDrawable(b.withTint())
        return
      }

      // The fade starts from the image already shown, or else from placeHolder, or from an empty
      // ColorDrawable when both are null.
      transitionDrawable = SmoothTransitionDrawable(
        (if (f) a.drawable else h) ?: ColorDrawable(),
        if (f) imageScaleType else placeHolderScaleType,
        b.withTint(),
        imageScaleType,
        animDuration.toLong()
      )
      a.setImageDrawable(transitionDrawable)

      // At the end of the fade, applyPlaceHolder runs first and is then overwritten by the plain
      // tinted bitmap, leaving imageScaleType set.
      transitionDrawable?.doOnEnd = {
        hasImage = true
        applyPlaceHolder()
        a.scaleType = imageScaleType
        a.setImageDrawable(b.withTint())
      }
      transitionDrawable?.start()
    } ?: run {
      // Without a bitmap, the current drawable stays unless useErrorHolder is true and errorHolder
      // is set.
      if (useErrorHolder) {
        val l = errorHolder
        if (l != null) {
          hasImage = false
          a.scaleType = errorHolderScaleType
          a.setImageDrawable(l)
        }
      }
    }
  }

  /**
   * If the view is not measured yet, waits once with awaitPost and applies the size only if both
   * dimensions became positive.
   */
  internal suspend fun setupAutoSize(request: HttpImageRequest) {
    if (!autoSize || request.isScaled) return
    if (imageView.width <= 0 || imageView.height <= 0)
      imageView.awaitPost()

    if (imageView.width > 0 && imageView.height > 0)
      request.setSize(imageView.width, imageView.height)
  }

  private fun setupCacheMode(request: HttpImageRequest) {
    // Loader settings apply only when the request has no positive cachePeriod of its own and the
    // loader's period is positive.
    if (request.cachePeriod <= 0 && this.cachePeriodMillis > 0) {
      request.cachingMode = this.cachingMode
      request.cachePeriod = this.cachePeriodMillis
      request.dynamic = this.cacheDynamic
    }
  }

  private fun setupProgressMode(request: HttpImageRequest) {
    if (progressMode == IndicatorMode.PERCENT)
      // Only PERCENT changes the request; other modes leave its progressMode unchanged.
      request.progressMode = 2
  }

  internal suspend fun simpleLoad(request: HttpImageRequest?) {
    processRequest(request, true)
  }

  internal suspend fun smartLoad(request: HttpImageRequest) {
    // The first pass uses a smartCopy without the error holder, so a miss there leaves the view as
    // it is before the real request runs.
    val req2 = request.smartCopy() as? HttpImageRequest
    processRequest(req2, false)
    processRequest(request, true)
  }

  /**
   * Returns false only when autoSize is needed but the view has no size yet, so startLoadAsync
   * defers sizing to setupAutoSize inside the job.
   */
  private fun trySetupAutoSize(request: HttpImageRequest): Boolean {
    if (autoSize && !request.isScaled) {
      if (imageView.width > 0 && imageView.height > 0) {
        request.setSize(imageView.width, imageView.height)
      } else
        return false
    }
    return true
  }

  internal fun Bitmap.withTint(): Drawable {
    var drawable: Drawable = BitmapDrawable(imageView.resources, this)
    // If tint returns null, the untinted drawable is used.
    imageTint?.let { drawable = drawable.tint(it) ?: drawable }

    return drawable
  }

  /** @return true - if there was request which has been cancelled, otherwise - false. */
  fun cancelLoad(): Boolean {
    loadingRequest = null
    transitionDrawable?.doOnEnd = null
    transitionDrawable?.stop()

    // When attached with a request, the current image stays and no restart is scheduled; otherwise
    // hasImage is reset and the placeholder is shown.
    if (ViewCompat.isAttachedToWindow(imageView) && request != null) {
      restartOnAttach = false
    } else {
      breakImage()
    }

    val wasActive = loadJob?.isActive ?: false
    loadJob?.cancel()
    loadJob = null

    return wasActive
  }

  fun changeBitmap(bitmap: Bitmap, needAnim: Boolean = false) {
    cancelLoad()
    // processResult runs without the error holder, so a bitmap that fails transformation leaves
    // the view unchanged.
    loadJob = lifecycleScope?.launchHere { processResult(bitmap, needAnim, false) }
  }

  fun startLoadAsync() {
    // Stop ongoing animation.
    transitionDrawable?.doOnEnd = null
    transitionDrawable?.stop()

    val g = request
    var autoSizeReady = false

    if (g != null) {
      setupCacheMode(g)
      setupProgressMode(g)
      autoSizeReady = trySetupAutoSize(g)
    }

    // If this is the same request
    if (loadJob?.isActive == true && autoSizeReady) {
      if (loadingRequest?.cacheKey == g?.cacheKey)
        return
    }

    cancelLoad()

    // An image already shown stays visible during a reload instead of being replaced by the
    // placeholder.
    if (!hasImage) {
      placeHolder?.let { applyPlaceHolder(it) }
    }

    // Without a request, only the placeholder is shown and no job starts.
    if (g == null) return

    loadJob = lifecycleScope?.launchUI {
      loadingRequest = g
      if (!autoSizeReady)
        setupAutoSize(g)
      if (cacheSmart)
        smartLoad(g)
      else
        simpleLoad(g)
    }
  }
}
