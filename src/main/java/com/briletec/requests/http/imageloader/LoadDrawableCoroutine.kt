/*
 * Binds an image source to one set of options so that the drawable for their url can be loaded
 * later, as a suspend call.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.ImageOptions
import com.briletec.requests.http.imageloader.model.ImageSource
import com.briletec.requests.http.imageloader.model.RangeLoaderDrawableWrapper

internal class LoadDrawableCoroutine(private val imageSource: ImageSource, private val setting: ImageOptions)
{
	suspend operator fun invoke(): RangeLoaderDrawableWrapper
	{
		return imageSource.loadDrawable(setting.url)
	}
}
