/*
 * Deferred cache key: each call asks the options' image source for the key.
 */
package com.briletec.requests.http.imageloader.model

internal class KeyOfOptionsLambda(private val options: ImageOptions) : () -> String {
    override fun invoke() = options.imageSource.getKeyOf(options)
}
