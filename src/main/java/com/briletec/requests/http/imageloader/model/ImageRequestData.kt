/*
 * Pairs a pending drawable load with the list of model infos it serves.
 */
package com.briletec.requests.http.imageloader.model

import kotlinx.coroutines.Deferred

internal data class ImageRequestData(
    val bitmapDeferred: Deferred<RangeLoaderDrawableWrapper>,
    val modelInfos: List<ModelInfo>
)
