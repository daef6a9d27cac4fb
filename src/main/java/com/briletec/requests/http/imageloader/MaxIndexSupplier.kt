/*
 * Supplies Int.MAX_VALUE, the largest possible Int, on every call.
 */
package com.briletec.requests.http.imageloader

internal object MaxIndexSupplier : () -> Int
{
	override fun invoke(): Int
	{
		return Int.MAX_VALUE
	}
}
