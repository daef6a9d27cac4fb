/*
 * Produces a bordered copy of the current image in the app cache. It downloads the bitmap,
 * converts fractional bounds to pixels, applies BorderTransformations with the selected palette
 * color, writes the result under a timestamp name and returns a file Uri. Each failure path yields
 * null, and any throwable is logged to analyticsAdapter first.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.WorkerThread
import com.briletec.mememaker.transformations.BorderTransformations
import com.briletec.mememaker.utils.saveToCache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.CacheManager

@WorkerThread
internal suspend fun ExpandViewModel.savePictureUri(left: Float, top: Float, right: Float, bottom: Float): Uri? {
    return try {
        val response = HttpImageRequest(imageUri.toString()).call<Bitmap>(null)
        val bitmap = response.data ?: return null
        // Bounds are fractions of the bitmap size, truncated: at 1000 px wide, left 0.1 and right
        // 0.9 give 100 and 900.
        val newLeft = (bitmap.width * left).toInt()
        val newTop = (bitmap.height * top).toInt()
        val newRight = (bitmap.width * right).toInt()
        val newBottom = (bitmap.height * bottom).toInt()
        val transform = BorderTransformations(
            newLeft,
            newTop,
            newRight,
            newBottom,
            (colors.firstOrNull { it.isSelected }?.background ?: colors.first().background).value.toLong()
        )
        val newBitmap = transform.transform(bitmap)
        // The timestamp is both the cache name written here and the key used to find the file
        // below.
        val currentTime = System.currentTimeMillis().toString()
        val isSuccessfully = newBitmap.saveToCache(currentTime)
        if (isSuccessfully != true) {
            return null
        }
        val file = CacheManager.getFile(currentTime)
        if (file == null || file.exists().not()) {
            null
        } else {
            Uri.fromFile(file)
        }
    } catch (thr: Throwable) {
        analyticsAdapter.logThrowable(thr)
        null
    }
}
