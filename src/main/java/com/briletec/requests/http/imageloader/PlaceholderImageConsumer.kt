/*
 * Shows a placeholder: the controller picked by model index receives an image that has the model's
 * id and the empty drawable, which may be null.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.DownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class PlaceholderImageConsumer(
	private val imageControllers: () -> List<DownloadableImageController>,
	private val emptyImage: () -> Drawable?) : (ModelInfo, Any) -> Unit
{
	override fun invoke(imageInfo: ModelInfo, signal: Any)
	{
		// With no controllers nothing is delivered. Example: index 5 with 2 controllers picks
		// controller 1.
		imageControllers().takeIf { it.isNotEmpty() }?.let { it.getOrNull(imageInfo.index % it.size) }
			?.consumeImage(DownloadableImage(imageInfo.imageId, emptyImage()))
	}
}
