/*
 * Reports the item count as the size of the provider list, fetched anew on every call.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImageProvider

internal class ProviderCountFunction(private val imageProviders: () -> List<DownloadableImageProvider>) : () -> Int  {
    override fun invoke(): Int = imageProviders().size
}
