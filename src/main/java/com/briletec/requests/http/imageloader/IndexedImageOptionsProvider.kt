/*
 * Finds the controller registered for a position and asks it for its image options. It returns
 * null when no controller has that index.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.ImageOptions
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController

internal class IndexedImageOptionsProvider(
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>
) : (Int) -> Set<ImageOptions>? {
    override fun invoke(index: Int): Set<ImageOptions>? =
        indexedImageControllers()
            .firstOrNull { it.index == index }
            ?.downloadableImageController
            ?.provideImage()
}
