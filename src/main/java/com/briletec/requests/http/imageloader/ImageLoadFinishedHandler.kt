/*
 * Delivers a finished load to the consumer slot at index modulo the consumer count, after the
 * interceptor has run, and then reports it to an optional listener with rangeLoaderId rather than
 * the incoming id.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class ImageLoadFinishedHandler(
    private val errorImage: () -> Drawable?,
    private val emptyImage: () -> Drawable,
    private val imageConsumers: () -> List<DownloadableImageConsumer>,
    private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
    private val onImageLoadFinished: ((info: ModelInfo, image: DownloadableImage, id: Any) -> Unit)?,
    private val rangeLoaderId: Any
) : (ModelInfo, DownloadableImage, Any) -> Unit {
    override fun invoke(modelInfo: ModelInfo, image: DownloadableImage, id: Any) {
        // A failed load leaves drawable null, so it is filled with errorImage, or with emptyImage
        // when there is no error image. The image is changed in place, so the listener also sees
        // the replacement.
        if (image.drawable == null) {
            image.drawable = errorImage() ?: emptyImage()
        }

        imageConsumers()
            .getOrNull(modelInfo.index % imageConsumers().size)
            ?.consumeImage(consumeInterceptor(image))

        onImageLoadFinished?.invoke(modelInfo, image, rangeLoaderId)
    }
}
