/*
 * Loads an image through a file cache: the URL is downloaded into a cache file, then a second
 * image request decodes that local file. The progress of both stages is reported to this request's
 * callback as one combined range. Downloading maps to the first 70% and decoding to the rest, so a
 * stage at 0.5 reports 0.35 while downloading or 0.85 while decoding.
 */
package com.briletec.mememaker.server

import android.webkit.MimeTypeMap
import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.http.HttpFileRequest
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.CacheManager

class HttpImageRequestEx: HttpImageRequest {

    constructor(resId: Int) : super(resId)

    constructor(action: String) : super(action)

    constructor(request: HttpImageRequestEx) : super(request)

    override suspend fun <T> execute(): ResponseInfo<T>? {
        val imageRequest = HttpImageRequest(action)
        // The cache key comes from a plain image request for the same action, so it matches the
        // key that class would use.
        var file = CacheManager.getFile(imageRequest.cacheKey)
        if (file == null) {
            // The file extension is taken from the URL, with jpg used when the lookup returns
            // null.
            file = CacheManager.createEmptyFile(
                imageRequest.cacheKey,
                cachePeriod,
                ".${MimeTypeMap.getFileExtensionFromUrl(action) ?: "jpg"}"
            )
        }

        // Download into the cache file only when it is still empty
        val fileRequest = HttpFileRequest(action)
        fileRequest.file = file
        if ((file?.length() ?: 0L) <= 0L) {
            val fileResult = fileRequest.call<Any>(fileCallback)
            // A failed download returns null and skips the decode step.
            if (!fileResult.isSuccess) return null
        }

        // The decode step reads the cached file and keeps this request's progress mode, target
        // size and data type.
        val resultRequest = HttpImageRequest(file?.absolutePath ?: "")
        resultRequest.progressMode = progressMode
        resultRequest.setSize(width, height)
        return resultRequest.call(imageCallback, dataType)
    }

    // Download progress fills the first 70% of the overall progress
    private val fileCallback: RequestCallback? get() {
        // A wrapper is built only when a callback is set, so without one neither stage reports
        // progress.
        return if (callback != null) {
            object : RequestCallback {
                override fun onProgress(request: Request?, progress: Float) {
                    callback?.onProgress(this@HttpImageRequestEx, progress * 0.7f)
                }
            }
        } else null
    }

    // Image decoding progress fills the remaining 30%
    private val imageCallback: RequestCallback? get() {
        return if (callback != null) {
            object : RequestCallback {
                override fun onProgress(request: Request?, progress: Float) {
                    callback?.onProgress(this@HttpImageRequestEx, progress * 0.3f + 0.7f)
                }
            }
        } else null
    }

    /**
     * Returns the same subclass, so copies still go through the cached download path.
     */
    override fun copy(): HttpImageRequestEx {
        return HttpImageRequestEx(this)
    }
}
