/*
 * Loads an image from a URL, a content or file URI, a file path or an Android resource, or reads
 * only its dimensions and EXIF rotation when the requested data type is ImageMetadata. execute
 * picks the metadata or image path, and the result goes through processResponse and parseResponse,
 * which turns a Bitmap into a Drawable when a Drawable type is requested. One buffered stream is
 * kept in a field and shared: takeExifOrientation, the bounds pass and the pixel decode each read
 * it and reset it to the mark set when it was opened. The bounds set by setSize drive the
 * sampling; rotation is applied before the final exact scaling.
 */
package com.briletec.requests.http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import com.drew.imaging.ImageMetadataReader
import com.drew.metadata.Directory
import com.drew.metadata.exif.ExifIFD0Directory
import com.briletec.requests.ProgressInputStream
import com.briletec.requests.ResponseInfo
import com.briletec.requests.cache.ImageMemoryCacheSource
import com.briletec.requests.data.ImageMetadata
import com.briletec.ui.utils.asDrawable
import com.briletec.utils.Utils
import com.briletec.utils.closeSafe
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.math.max
import kotlinx.coroutines.yield

@Suppress("unused")
open class HttpImageRequest : HttpRequest {

    /**
     * -1 means the image comes from action; any other value makes loadImage and loadMetadata
     * decode this resource instead.
     */
    var resId: Int = -1
        private set

    /**
     * Filled by the error callback given to ProgressInputStream.create and rethrown after a
     * decode, so a failed read is not hidden behind a null or partial bitmap.
     */
    var throwable: Throwable? = null

    private var stream: BufferedInputStream? = null

    /**
     * A bound of 0 leaves that side unlimited, because getScaleFactor divides by Float.MAX_VALUE
     * instead.
     */
    var width: Int = 0
        private set

    var height: Int = 0
        private set

    /**
     * When true, loadImage also scales the decoded bitmap down so that it fits the bounds, beyond
     * the coarse inSampleSize step.
     */
    var exact: Boolean = false
        private set

    var responseHeaders: Map<String, List<String>>? = null

    /**
     * Null means EXIF has not been read yet; any non-null value, including one set by a caller,
     * makes takeExifOrientation skip reading.
     */
    var rotation: Int? = null

    // Set by the image loaders from their cacheDynamic option; no cache source reads it yet.
    var dynamic: Boolean = false

    constructor(action: String, httpHelper: HttpHelper = HttpHelperImpl.instance) : super(action, httpHelper) {
        resId = -1
        cacheSources.add(ImageMemoryCacheSource())
    }

    /**
     * The resource name becomes the action.
     */
    constructor(resId: Int) : this(Utils.context.resources.getResourceName(resId)) {
        this.resId = resId
    }

    /**
     * Copies the resource id and size settings; rotation, dynamic, headers and the open stream are
     * not copied.
     */
    constructor(request: HttpImageRequest) : super(request) {
        resId = -1
        width = request.width
        height = request.height
        exact = request.exact
        resId = request.resId
    }

    private fun closeStream() {
        stream.closeSafe()
        stream = null
    }

    /**
     * Response headers from the HTTP call are attached to the result and then cleared, so a later
     * execute cannot pass on stale headers.
     */
    override suspend fun <T> execute(): ResponseInfo<T>? {
        val result: Any? = if (isMetadata) {
            loadMetadata()
        } else {
            loadImage()
        }
        val info: ResponseInfo<T>? = if (result != null) processResponse(HttpURLConnection.HTTP_OK, result, "") else null
        return info.apply {
            this?.headers = responseHeaders
            responseHeaders = null
        }
    }

    /**
     * Bounds are swapped for a 90 or 270 rotation so they match the unrotated source; e.g. a
     * 400x200 source with 100x100 bounds gives max(4, 2) = 4, and with both bounds 0 the result is
     * near 0.
     */
    private fun getScaleFactor(origWidth: Int, origHeight: Int): Float {
        val maxWidth = if (needSwapSizes()) height else width
        val maxHeight = if (needSwapSizes()) width else height
        val widthFactor = origWidth / (if (maxWidth > 0) maxWidth.toFloat() else Float.MAX_VALUE)
        val heightFactor = origHeight / (if (maxHeight > 0) maxHeight.toFloat() else Float.MAX_VALUE)
        return max(widthFactor, heightFactor)
    }

    private suspend fun getStream(): BufferedInputStream? {
        // The stream is opened only once and is reused until closeStream clears it; an empty
        // action yields null.
        if (stream == null && action.isNotEmpty()) {
            if (!Utils.isUrl(action)) {
                // Anything that is not a content or file URI is treated as a plain file path.
                val uri = if (action.startsWith("content") || action.startsWith("file")) {
                    Uri.parse(action)
                } else {
                    Uri.fromFile(File(action))
                }
                stream = Utils.context.contentResolver.openInputStream(uri)?.let {
                    BufferedInputStream(ProgressInputStream.create(it, Utils.contentSize(uri), hasProgressMode(2), this) { throwable = it }, 64 * 1024)
                }
            } else {
                val call = httpHelper.call(action, "GET", null, headers, readTimeout, writeTimeout)
                this.call = call
                // If enqueue does not yield a BufferedInputStream, for example when the body is
                // null, stream stays null.
                stream = call.enqueue { response ->
                    responseHeaders = response.headers.toMultimap()
                    response.body?.let { body ->
                        BufferedInputStream(ProgressInputStream.create(body.byteStream(), body.contentLength(), hasProgressMode(2), this) { throwable = it }, 64 * 1024)
                    }
                } as? BufferedInputStream
            }
            // Keep the beginning readable so the stream can be reset for a second decode pass
            stream?.mark(64 * 1024)
        }
        return stream
    }

    private val isMetadata: Boolean
        get() = dataType == ImageMetadata::class.java

    val isScaled: Boolean get() = width > 0 || height > 0

    private suspend fun loadImage(): Bitmap? {
        val rawBitmap = if (resId == -1) {
            loadImageAction()
        } else {
            loadImageResource()
        }
        // Rotation comes first, so the exact scaling below sees the final orientation.
        val bitmap = rotateBitmap(rawBitmap)
        var scaledBitmap: Bitmap? = bitmap
        val scaleFactor = if (bitmap != null && isScaled && exact) {
            // The bitmap is already rotated, so its sizes are passed back in source order.
            if (needSwapSizes()) getScaleFactor(bitmap.height, bitmap.width) else getScaleFactor(bitmap.width, bitmap.height)
        } else {
            1f
        }
        // Only a factor above 1 takes effect, so images are never enlarged; e.g. a 200x100 bitmap
        // with 100x100 exact bounds becomes 100x50.
        if (scaleFactor > 1) {
            bitmap?.let {
                scaledBitmap = Bitmap.createScaledBitmap(it, (it.width / scaleFactor).toInt(), (it.height / scaleFactor).toInt(), true)
                it.recycle()
            }
        }
        // Gives cancellation a chance to take effect before the bitmap is returned.
        yield()
        return scaledBitmap
    }

    private suspend fun loadImageAction(): Bitmap? {
        try {
            // Reads EXIF from the same stream and then resets it, so it must run before any
            // decode.
            takeExifOrientation()

            val stream = getStream()

            if (stream == null) {
                closeStream()
                return null
            }
            return if (isScaled) {
                with(BitmapFactory.Options()) {
                    // The bounds pass fills outWidth and outHeight without allocating pixels.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeStream(stream, null, this)
                    inJustDecodeBounds = false
                    // The factor is truncated, so 3.7 asks for a sample size of 3.
                    inSampleSize = getScaleFactor(outWidth, outHeight).toInt()
                    // If the reset fails, the stream is closed and nulled, and the next getStream
                    // reopens the source from the start.
                    resetStream(stream)
                    val scaledStream = getStream()
                    if (scaledStream == null) {
                        closeStream()
                        null
                    } else {
                        BitmapFactory.decodeStream(scaledStream, null, this).apply {
                            throwable?.let {
                                throw it
                            }
                            throwable = null
                            closeStream()
                        }
                    }
                }
            } else {
                BitmapFactory.decodeStream(stream).apply {
                    throwable?.let {
                        throw it
                    }
                    throwable = null
                    closeStream()
                }
            }
        } catch (ex: Throwable) {
            closeStream()
            throw ex
        }
    }

    private fun loadImageResource(): Bitmap? {
        if (!isScaled) {
            return BitmapFactory.decodeResource(Utils.context.resources, resId)
        } else {
            val opts = BitmapFactory.Options().apply {
                // Disabling density scaling keeps outWidth and outHeight in true pixels, so the
                // sample size matches the bounds.
                inScaled = false
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeResource(Utils.context.resources, resId, opts)
            opts.inSampleSize = getScaleFactor(opts.outWidth, opts.outHeight).toInt()
            opts.inJustDecodeBounds = false
            return BitmapFactory.decodeResource(Utils.context.resources, resId, opts)
        }
    }

    private suspend fun loadMetadata(): ImageMetadata? {
        val opts = BitmapFactory.Options().apply {
            inScaled = false
            inJustDecodeBounds = true
        }
        if (resId != -1) {
            BitmapFactory.decodeResource(Utils.context.resources, resId, opts)
        } else {
            try {
                takeExifOrientation()

                val stream = getStream()
                if (stream == null) {
                    closeStream()
                    return null
                }
                BitmapFactory.decodeStream(stream, null, opts)
            } catch (ex: Throwable) {
                closeStream()
                throw ex
            }
            closeStream()
        }
        // Width and height are reported as stored, not swapped for rotation; an unknown rotation
        // is reported as 0.
        return ImageMetadata(opts.outWidth, opts.outHeight, rotation ?: 0)
    }

    private fun needSwapSizes(): Boolean {
        // 90 and 270 swap the sides; 0 and 180 do not.
        return (rotation ?: 0) % 180 != 0
    }

    private fun resetStream(stream: BufferedInputStream) {
        try {
            stream.reset()
        } catch (ex: IOException) {
            closeStream()
        }
    }

    /**
     * Returns a new bitmap and recycles the input when the rotation is non-zero; e.g. a 400x200
     * bitmap turned 90 degrees gets a 200x400 canvas, and the translate of (-100, 100) moves the
     * centered rotation back into view.
     */
    private fun rotateBitmap(bitmap: Bitmap?): Bitmap? {
        val rotationAngle = rotation ?: 0
        return if (bitmap != null && rotationAngle != 0) {
            val width = if (!needSwapSizes()) bitmap.width else bitmap.height
            val height = if (!needSwapSizes()) bitmap.height else bitmap.width

            val matrix = Matrix().apply {
                postRotate(rotationAngle.toFloat(), bitmap.width / 2f, bitmap.height / 2f)
                postTranslate((width - bitmap.width) / 2f, (height - bitmap.height) / 2f)
            }
            Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                val paint = Paint().apply {
                    isAntiAlias = true
                }
                canvas.drawBitmap(bitmap, matrix, paint)
                bitmap.recycle()
            }
        } else {
            bitmap
        }
    }

    private suspend fun takeExifOrientation() {
        // Skipped when the rotation is already known or the helper has EXIF reading turned off.
        if (rotation != null || !httpHelper.useExif) return

        val stream = getStream() ?: return
        val directory: Directory? = ImageMetadataReader.readMetadata(stream)
            .getFirstDirectoryOfType(ExifIFD0Directory::class.java)
        // 274 is the EXIF orientation tag
        if (directory != null && directory.containsTag(274)) {
            // Only orientation values 3, 6 and 8 give a rotation; every other value, mirrored ones
            // included, becomes 0.
            rotation = when (directory.getInt(274)) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        }
        // Rewinds so the decode that follows starts at the first byte.
        resetStream(stream)
    }

    override fun <T> parseResponse(code: Int, obj: Any?, contentType: String?): ResponseInfo<T> {
        // A Bitmap is converted only when dataType is a Class assignable to Drawable; other
        // results pass through unchanged.
        val isDrawable = (dataType as? Class<*>)?.let { Drawable::class.java.isAssignableFrom(it) } ?: false
        return ResponseInfo(code, if (isDrawable && obj is Bitmap) obj.asDrawable() else obj, contentType)
    }

    fun setSize(width: Int, height: Int, exact: Boolean = false) {
        this.width = width
        this.height = height
        this.exact = exact
        // Replaces params with exactly these three entries, dropping any that were set before.
        params = mapOf("width" to width, "height" to height, "exact" to exact)
    }

    public override fun copy() = HttpImageRequest(this)

    companion object
}
