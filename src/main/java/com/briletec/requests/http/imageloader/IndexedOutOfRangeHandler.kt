/*
 * Sets the controller whose index matches the position that left the range to the intercepted
 * empty image, then forwards the event to an optional listener with rangeLoaderId and the current
 * range.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class IndexedOutOfRangeHandler(
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val emptyImage: () -> Drawable,
    private val onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)?,
    private val rangeLoaderId: Any
) : (ModelInfo, Any, IntRange) -> Unit {
    override fun invoke(modelInfo: ModelInfo, loaderId: Any, actualRange: IntRange) {
        // Controllers are matched by exact index, not by index modulo a count, so no range check
        // is made before clearing.
        indexedImageControllers()
            .firstOrNull { it.index == modelInfo.index }
            ?.downloadableImageController
            ?.consumeImage(consumeInterceptor(DownloadableImage(drawable = emptyImage())))

        onImageOutOfRange?.invoke(modelInfo, rangeLoaderId, actualRange)
    }
}
