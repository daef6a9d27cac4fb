/*
 * Clears the loader's loading flag for any cause, including null.
 */
package com.briletec.requests.http.imageloader

internal class LoadFailureHandler(private val loader: ImageRangeLoader) : (Throwable?) -> Unit
{
	override fun invoke(cause: Throwable?)
	{
		loader.isLoading = false
	}
}
