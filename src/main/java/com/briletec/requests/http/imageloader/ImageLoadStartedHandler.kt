/*
 * Forwards a load-start event to the optional listener, passing the handler's rangeLoaderId
 * instead of the id it was called with.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.ModelInfo

internal class ImageLoadStartedHandler(
    private val onImageLoadStarted: ((info: ModelInfo, id: Any) -> Unit)?,
    private val rangeLoaderId: Any
) : (ModelInfo, Any) -> Unit {
    override fun invoke(modelInfo: ModelInfo, loaderId: Any) {
        onImageLoadStarted?.invoke(modelInfo, rangeLoaderId)
    }
}
