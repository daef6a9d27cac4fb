/*
 * Holds a range and its settings so that the loader's internal range load runs later, inside
 * whatever scope is passed when it is invoked.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.IndexedSettings
import kotlinx.coroutines.CoroutineScope

internal class RangeLoadCoroutine(
	private val loader: ImageRangeLoader,
	private val actualRange: IntRange,
	private val newImageSettings: List<IndexedSettings>)
{
	suspend operator fun invoke(scope: CoroutineScope) = loader.loadRangeInternal(scope, actualRange, newImageSettings)
}
