/*
 * Maps an image to itself, returning the same instance it was given.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImage

internal object IdentityImageMapper : (DownloadableImage) -> DownloadableImage
{
	override fun invoke(image: DownloadableImage): DownloadableImage
	{
		return image
	}
}
