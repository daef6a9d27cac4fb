/*
 * Adapts a nullable two-argument callback into a function value: each call forwards the model info
 * but replaces the second argument with the stored rangeLoaderId, and does nothing when the
 * callback is null.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.ModelInfo

class ImageLoadStartedCallback2(
    private val onImageLoadStarted: ((ModelInfo, Any?) -> Unit)?,
    private val rangeLoaderId: Any?
) : (ModelInfo, Any) -> Unit {
    override fun invoke(p1: ModelInfo, p2: Any) {
        onImageLoadStarted?.invoke(p1, rangeLoaderId)
    }
}
