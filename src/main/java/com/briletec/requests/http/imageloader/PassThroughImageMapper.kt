/*
 * Returns the given image instance as it is, for places that need a mapping function.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImage

internal object PassThroughImageMapper : (DownloadableImage) -> DownloadableImage
{
	override fun invoke(image: DownloadableImage): DownloadableImage
	{
		return image
	}
}
