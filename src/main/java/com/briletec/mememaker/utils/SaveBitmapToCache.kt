/*
 * Stores the bitmap in the cache as a JPEG at quality 50, then reports success by checking that
 * the cached file exists.
 */
package com.briletec.mememaker.utils

import android.graphics.Bitmap

import com.briletec.utils.CacheManager

suspend fun saveBitmapToCache(key : String, bitmap: Bitmap) : Boolean {
    CacheManager.setBitmap(key, bitmap, 604_800_000, Bitmap.CompressFormat.JPEG, 50)
    return CacheManager.getFile(key)?.exists() == true
}
