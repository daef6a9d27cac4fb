/*
 * Interceptor returning each DownloadableImage unchanged, a no-op default for consume hooks.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImage

object PassThroughImageInterceptor : (DownloadableImage) -> DownloadableImage {
    override fun invoke(it: DownloadableImage): DownloadableImage = it
}
