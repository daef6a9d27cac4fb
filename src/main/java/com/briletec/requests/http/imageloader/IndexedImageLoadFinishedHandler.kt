/*
 * Indexed form of the load-finished handler: it swaps in a fallback drawable when a load fails,
 * gives the intercepted image to the controller with the same index, and then reports to the
 * optional listener with rangeLoaderId.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class IndexedImageLoadFinishedHandler(
    private val errorImage: () -> Drawable?,
    private val emptyImage: () -> Drawable,
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val onImageLoadFinished: ((info: ModelInfo, image: DownloadableImage, id: Any) -> Unit)?,
    private val rangeLoaderId: Any
) : (ModelInfo, DownloadableImage, Any) -> Unit {
    override fun invoke(modelInfo: ModelInfo, image: DownloadableImage, id: Any) {
        // Fallback order is errorImage first, then emptyImage. The image is changed in place, so
        // the listener gets the replacement drawable.
        if (image.drawable == null) {
            image.drawable = errorImage() ?: emptyImage()
        }
        // firstOrNull matches by exact index, so when two controllers share an index only the
        // first gets the image, and when no controller matches the image is dropped.
        indexedImageControllers()
            .firstOrNull { it.index == modelInfo.index }
            ?.downloadableImageController
            ?.consumeImage(consumeInterceptor(image))

        onImageLoadFinished?.invoke(modelInfo, image, rangeLoaderId)
    }
}
