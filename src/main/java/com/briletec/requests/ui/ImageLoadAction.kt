/*
 * Starts an ImageLoader2 load: sizes unconfigured requests, stores it as loadingRequest, then
 * loads smartly or simply per cacheSmart.
 */
package com.briletec.requests.ui

import com.briletec.requests.http.HttpImageRequest

internal suspend fun ImageLoader2.ImageLoadAction(
    configured: Boolean,
    letRequest: HttpImageRequest
) {
    if (!configured) setupAutoSize(letRequest)
    loadingRequest = letRequest
    if (cacheSmart) smartLoad(letRequest)
    else simpleLoad(letRequest)
}
