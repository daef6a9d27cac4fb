/*
 * Returns null each time, since its Nothing? type allows no other result.
 */
package com.briletec.requests.http.imageloader

internal object NullResultSupplier : () -> Nothing?
{
	override fun invoke(): Nothing?
	{
		return null
	}
}
