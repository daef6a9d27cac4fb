/*
 * Passes a load-start event to the optional listener with the fixed range loader id in place of
 * the incoming signal, and does nothing when there is no listener.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.ModelInfo

internal class ImageLoadStartedCallback(
	private val onImageLoadStarted: ((ModelInfo, Any) -> Unit)?,
	private val rangeLoaderId: Any) : (ModelInfo, Any) -> Unit
{
	override fun invoke(imageInfo: ModelInfo, signal: Any)
	{
		onImageLoadStarted?.invoke(imageInfo, rangeLoaderId)
	}
}
