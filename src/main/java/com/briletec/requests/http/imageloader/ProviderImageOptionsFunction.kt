/*
 * Maps an index to the image options of the provider at that index. The index must lie within the
 * provider list, since List get throws IndexOutOfBoundsException otherwise.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.ImageOptions

internal class ProviderImageOptionsFunction(private val imageProviders: () -> List<DownloadableImageProvider>) : (Int) -> Set<ImageOptions>? {
    override fun invoke(index: Int): Set<ImageOptions>? = imageProviders()[index].provideImage()
}
