/*
 * Contract for a receiver that is handed a DownloadableImage through consumeImage.
 */
package com.briletec.requests.http.imageloader.model

internal interface DownloadableImageConsumer {

    fun consumeImage(image: DownloadableImage)

}
