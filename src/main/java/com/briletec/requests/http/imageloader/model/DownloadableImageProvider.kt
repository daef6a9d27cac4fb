/*
 * Contract for a source of image options; a Set merges options whose keys match.
 */
package com.briletec.requests.http.imageloader.model

internal interface DownloadableImageProvider {
    fun provideImage(): Set<ImageOptions>
}
