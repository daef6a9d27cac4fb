/*
 * Pairs a DownloadableImageController with an integer index; it holds no logic of its own.
 */
package com.briletec.requests.http.imageloader.model

internal class IndexedDownloadableImageController(
    val index: Int,
    val downloadableImageController: DownloadableImageController
)
