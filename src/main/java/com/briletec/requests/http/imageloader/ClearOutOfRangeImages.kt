/*
 * Blanks the consumer slot of a position that has left the visible range, then tells an optional
 * listener, passing rangeLoaderId and the range. Positions share slots, so a slot is blanked only
 * when no position in the range maps onto it.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class ClearOutOfRangeImages(
    private val imageConsumers: () -> List<DownloadableImageConsumer>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val emptyImage: () -> Drawable,
    private val onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)?,
    private val rangeLoaderId: Any
) : (ModelInfo, Any, IntRange) -> Unit {
    override fun invoke(modelInfo: ModelInfo, loaderId: Any, actualRange: IntRange) {
        // Consumers are reused cyclically, so positions map to consumers by index modulo their count
        val size = imageConsumers().size
        // Example: three consumers and range 4..5 give slots {1, 2}; index 6 maps to slot 0, which
        // is outside that set, so slot 0 gets the empty image, while index 7 maps to slot 1, which
        // is still in use, and is left alone.
        val range = actualRange.map {
            it % size
        }.toSet()
        if (!range.contains(modelInfo.index % size)) {
            imageConsumers().getOrNull(modelInfo.index % size)
                ?.consumeImage(consumeInterceptor(DownloadableImage(drawable = emptyImage())))
        }
        onImageOutOfRange?.invoke(modelInfo, rangeLoaderId, actualRange)
    }
}
