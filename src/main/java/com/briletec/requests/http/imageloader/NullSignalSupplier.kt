/*
 * Yields null on every call, since Nothing? permits only that value.
 */
package com.briletec.requests.http.imageloader

internal object NullSignalSupplier : () -> Nothing?
{
	override fun invoke(): Nothing?
	{
		return null
	}
}
