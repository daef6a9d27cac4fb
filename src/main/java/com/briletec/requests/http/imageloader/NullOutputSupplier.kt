/*
 * Supplies null on every call, since its Nothing? type allows no other value.
 */
package com.briletec.requests.http.imageloader

internal object NullOutputSupplier : () -> Nothing?
{
	override fun invoke(): Nothing?
	{
		return null
	}
}
