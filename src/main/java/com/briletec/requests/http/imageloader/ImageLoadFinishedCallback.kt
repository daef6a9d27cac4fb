/*
 * Finishes one image load: fills in a missing drawable with a fallback, hands the image to a
 * consumer chosen by model index, then tells an optional listener, passing the fixed range loader
 * id instead of the incoming signal.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class ImageLoadFinishedCallback(
	private val errorImage: () -> Drawable?,
	private val emptyImage: () -> Drawable?,
	private val imageConsumers: () -> List<DownloadableImageConsumer>,
	private val consumeInterceptor: (DownloadableImage) -> DownloadableImage,
	private val onImageLoadFinished: ((ModelInfo, DownloadableImage, Any) -> Unit)?,
	private val rangeLoaderId: Any) : (ModelInfo, DownloadableImage, Any) -> Unit
{
	override fun invoke(imageInfo: ModelInfo, image: DownloadableImage, signal: Any)
	{
		if (image.drawable == null)
		{
			// The error drawable comes first; the empty drawable is used only when the error
			// supplier yields null.
			image.drawable = errorImage() ?: emptyImage()
		}

		// Consumers are reused cyclically, so the index wraps around the consumer list.
		val consumers = imageConsumers()
		if (consumers.isNotEmpty())
		{
			// Example: index 7 with 3 consumers picks consumer 1. A negative index gives a
			// negative remainder, so getOrNull returns null and nothing is delivered.
			consumers.getOrNull(imageInfo.index % consumers.size)?.consumeImage(consumeInterceptor(image))
		}
		onImageLoadFinished?.invoke(imageInfo, image, rangeLoaderId)
	}
}
