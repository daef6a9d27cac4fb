/*
 * Passes each image through unchanged, so consumers get exactly the image they were given.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImage

internal object IdentityImageInterceptor : (DownloadableImage) -> DownloadableImage {
    override fun invoke(it: DownloadableImage): DownloadableImage = it
}
