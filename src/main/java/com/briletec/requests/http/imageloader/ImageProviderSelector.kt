/*
 * Picks a provider by index modulo the provider count and returns that provider's options; the
 * provider list must not be empty.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.ImageOptions

internal class ImageProviderSelector(private val imageProviders: () -> List<DownloadableImageProvider>) : (Int) -> Set<ImageOptions>?
{
	override fun invoke(i: Int): Set<ImageOptions>?
	{
		return imageProviders()[i % imageProviders().size].provideImage()
	}
}
