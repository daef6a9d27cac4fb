/*
 * Returns one more than the highest controller index, so with no controllers the result is 1, and
 * indices 0, 4 and 2 give 5.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController

internal class NextImageIndexProvider(
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>
) : () -> Int {
    override fun invoke(): Int = (indexedImageControllers()
        .let { controllers -> if (controllers.isEmpty()) 0 else controllers.maxOf { it.index } }) + 1
}
