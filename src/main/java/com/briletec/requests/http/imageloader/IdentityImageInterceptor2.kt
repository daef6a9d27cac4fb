/*
 * Interceptor that returns each DownloadableImage it receives unchanged.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImage

object IdentityImageInterceptor2 : (DownloadableImage) -> DownloadableImage {
    override fun invoke(image: DownloadableImage): DownloadableImage = image
}
