/*
 * Handles an item leaving the loaded range. It hands the consumer at that index an empty
 * placeholder, passed through the interceptor first, then forwards the event to the optional outer
 * callback. The id forwarded is this function's own rangeLoaderId, not the incoming listType.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.ModelInfo
import kotlin.ranges.IntRange

internal class OutOfRangeImageFunction(
    private val imageConsumers: () -> List<DownloadableImageConsumer>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val emptyImage: () -> Drawable,
    private val onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)?,
    private val rangeLoaderId: Any) : (ModelInfo, Any, IntRange) -> Unit {

        override fun invoke(info: ModelInfo, listType: Any, actualRange: IntRange) {
            // getOrNull makes an index past the current consumer list a no-op. Only the drawable
            // is set; the other image fields keep their defaults.
            imageConsumers().getOrNull(info.index)?.consumeImage(consumeInterceptor(DownloadableImage(drawable = emptyImage())))
            onImageOutOfRange?.invoke(info, rangeLoaderId, actualRange)
        }
}
