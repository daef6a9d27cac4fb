/*
 * Plain implementation of RangeLoaderDrawableWrapper that holds a drawable, which may be null, and
 * whether it came from cache.
 */
package com.briletec.requests.http.imageloader.model

import android.graphics.drawable.Drawable

internal class RangeLoaderDrawableWrapperImpl(
    override val drawable: Drawable?,
    override val isFromCache: Boolean
) : RangeLoaderDrawableWrapper
