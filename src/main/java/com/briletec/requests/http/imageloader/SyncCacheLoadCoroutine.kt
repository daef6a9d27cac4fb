/*
 * Loads a drawable from the source for the options' url and, if one comes back, reports it to the
 * range loader's finished callback as a sync-cache hit.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.ImageLoadSource
import com.briletec.requests.http.imageloader.model.ImageOptions
import com.briletec.requests.http.imageloader.model.ImageSource
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class SyncCacheLoadCoroutine(
	private val imageSource: ImageSource,
	private val setting: ImageOptions,
	private val loader: ImageRangeLoader,
	private val modelInfo: ModelInfo,
	private val key: String)
{
	suspend operator fun invoke()
	{
		imageSource.loadDrawable(setting.url).drawable?.let { drawable ->
			loader.syncCachedModels.add(modelInfo)
			loader.imageLoadFinishedCallback(
				modelInfo,
				DownloadableImage(setting.imageId, drawable, key, ImageLoadSource.SYNC_CACHE, false),
				loader.rangeLoaderId)
		}
	}
}
