/*
 * Converts a drawable response into the wrapper type, carrying over its data and its from-cache
 * flag.
 */
@file:JvmName("ImageRequestDataKt")

package com.briletec.requests.http.imageloader.model

import android.graphics.drawable.Drawable
import com.briletec.requests.ResponseInfo

internal fun ResponseInfo<Drawable>.toRangeLoaderDrawableWrapper() =
    RangeLoaderDrawableWrapperImpl(data, isFromCache)
