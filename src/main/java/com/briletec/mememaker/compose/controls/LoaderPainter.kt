/*
 * Compose painter that fetches a bitmap through HttpImageRequest once it knows the size it is
 * drawn at, then draws that bitmap with an alpha that can fade in. onRemembered opens a coroutine
 * scope and watches drawSize, which onDraw writes on every draw. Each new specified, non-empty
 * size launches load, which sets currentPainter and then either starts animate or sets the alpha
 * to 1. Before remembering, and after forgetting or abandoning, scope is null, so load and animate
 * launch nothing.
 */
package com.briletec.mememaker.compose.controls

import android.graphics.Bitmap
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Stable
class LoaderPainter(
    val uri: String = "",
    val request: HttpImageRequest? = null,
    val autoSize: Boolean = true,
    val animAfterLoad: Boolean = true,
    val animAfterCache: Boolean = true,
    val animAfterLRU: Boolean = false,
    internal val animSpec: AnimationSpec<Float> = tween(200, 0, LinearEasing),
    private val preliminarySize: Size = Size.Unspecified
) : Painter(), RememberObserver {

    private var scope: CoroutineScope? = null
    private var drawSize by mutableStateOf(Size.Zero)
    var currentPainter by mutableStateOf<Painter?>(null)
    internal var currentPainterAlpha by mutableFloatStateOf(0f)

    /**
     * Reports preliminarySize until a bitmap has loaded, then the loaded bitmap's own size.
     */
    override val intrinsicSize: Size
        get() = currentPainter?.intrinsicSize ?: preliminarySize

    internal fun animate() = scope?.launch(AndroidUiDispatcher.Main) {
        // Fades the loaded image in from transparent to opaque, on the UI dispatcher whose frame clock animate needs
        androidx.compose.animation.core.animate(0f, 1f, animationSpec = animSpec) { value, _ ->
            currentPainterAlpha = value
        }
    }

    private fun load(size: Size) = scope?.launch {
        // A supplied request is used as it is; only the request built from uri gets static caching
        // and, with autoSize, the drawn size.
        val req = request ?: HttpImageRequest(uri)
            .apply {
                cachingMode = Cache.STATIC
                if (autoSize)
                    // Sizes are truncated, so a 120.7 by 80.2 area requests 120 by 80.
                    setSize(size.width.toInt(), size.height.toInt())
            }
        val canSync = req.canSynchronous
        val hasCache = req.hasCache
        // Requests that cannot complete synchronously run on the IO dispatcher; a null result
        // leaves the current painter unchanged.
        val imageBitmap = if (!canSync)
            withContext(Dispatchers.IO) { req.call<Bitmap>(null).data?.asImageBitmap() }
        else
            req.call<Bitmap>(null).data?.asImageBitmap()

        if (imageBitmap != null) {
            currentPainter = BitmapPainter(imageBitmap)

            // The first matching branch wins: synchronous results use animAfterLRU, asynchronous
            // cached ones use animAfterCache, and uncached ones use animAfterLoad; otherwise the
            // image shows at full alpha at once.
            if (canSync && animAfterLRU)
                animate()
            else if (!canSync && hasCache && animAfterCache)
                animate()
            else if (!hasCache && animAfterLoad)
                animate()
            else
                currentPainterAlpha = 1f
        }
    }

    override fun DrawScope.onDraw() {
        // Writing this state feeds the snapshotFlow in onRemembered, which starts a load.
        drawSize = size
        // Reading the alpha state here makes a running fade redraw the painter.
        val alpha = currentPainterAlpha
        currentPainter?.run {
            draw(drawSize, alpha)
        }
    }

    override fun onRemembered() {
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        scope?.launch {
            snapshotFlow { drawSize }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { if (it.isSpecified && !it.isEmpty()) load(it) }
        }
    }

    override fun onAbandoned() {
        scope?.cancel()
        scope = null
    }

    override fun onForgotten() {
        scope?.cancel()
        scope = null
    }
}
