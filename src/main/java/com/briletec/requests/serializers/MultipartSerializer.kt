/*
 * Streams params as multipart/form-data: each non-null map entry becomes a header, its content and
 * a line break, and the closing boundary ends the body. sizeOf walks the same entries with the
 * same header builder, so its total counts the same pieces that write produces.
 */
package com.briletec.requests.serializers

import android.graphics.Bitmap
import android.net.Uri
import com.briletec.utils.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Writes a map of params as multipart/form-data with the fixed BOUNDARY. Uri, File, InputStream,
 * Bitmap and BitmapWriteData values become file parts, anything else a text part.
 */
class MultipartSerializer(private val output: OutputStream) {

    fun write(params: Any?) {
        (params as? Map<*, *>)?.forEach { (key, value) ->
            if (value == null) return@forEach
            output.write(header(key.toString(), value))
            // A Uri the resolver cannot open leaves its part empty; an InputStream is copied but
            // not closed, unlike the streams opened here.
            when (value) {
                is Uri -> Utils.context.contentResolver.openInputStream(value)?.use { it.copyTo(output) }
                is File -> value.inputStream().use { it.copyTo(output) }
                is InputStream -> value.copyTo(output)
                is Bitmap, is BitmapWriteData -> output.write(bitmapBytes(value))
                else -> output.write(value.toString().toByteArray())
            }
            output.write(LINE)
        }
        // Written even when params is not a Map or holds only nulls, giving a body with no parts.
        output.write("--$BOUNDARY--\r\n".toByteArray())
        output.flush()
    }

    companion object {
        const val BOUNDARY = "731585a800ab43229f520cdc49452eb3"
        private val LINE = "\r\n".toByteArray()

        private fun header(name: String, value: Any): ByteArray {
            // For example, the key photo with a PNG BitmapWriteData gives the filename photo.png,
            // and a Uri with no last path segment falls back to the key.
            val file = when (value) {
                is Uri -> value.lastPathSegment ?: name
                is File -> value.name
                is InputStream -> name
                is Bitmap, is BitmapWriteData -> "$name.${if (format(value) == Bitmap.CompressFormat.PNG) "png" else "jpg"}"
                else -> null
            }
            return buildString {
                append("--$BOUNDARY\r\n")
                append("Content-Disposition: form-data; name=\"$name\"")
                // Only file parts get a filename and the octet-stream type; text parts carry just
                // the name.
                if (file != null) append("; filename=\"$file\"\r\nContent-Type: application/octet-stream")
                append("\r\n\r\n")
            }.toByteArray()
        }

        /**
         * A plain Bitmap counts as JPEG, matching the quality-70 JPEG that bitmapBytes writes for
         * it.
         */
        private fun format(value: Any) = (value as? BitmapWriteData)?.compressFormat ?: Bitmap.CompressFormat.JPEG

        private fun bitmapBytes(value: Any): ByteArray = ByteArrayOutputStream().also {
            if (value is BitmapWriteData) value.bitmap.compress(value.compressFormat, value.compressQuality, it)
            else (value as Bitmap).compress(Bitmap.CompressFormat.JPEG, 70, it)
        }.toByteArray()

        /**
         * Size of the written body, or -1 when a part's size is unknown.
         */
        fun sizeOf(params: Any): Long {
            var size = "--$BOUNDARY--\r\n".length.toLong()
            (params as? Map<*, *>)?.forEach { (key, value) ->
                if (value == null) return@forEach
                // A stream can be read only once, so it is not measured and the whole size becomes
                // unknown.
                val length = when (value) {
                    is Uri -> Utils.contentSize(value)
                    is File -> value.length()
                    is InputStream -> return -1
                    is Bitmap, is BitmapWriteData -> bitmapBytes(value).size.toLong()
                    else -> value.toString().toByteArray().size.toLong()
                }
                if (length < 0) return -1
                // Each part adds its header bytes, content length and trailing CRLF, as write
                // emits them; the text value 1 under key a adds its header plus 1 plus 2.
                size += header(key.toString(), value).size + length + LINE.size
            }
            return size
        }
    }
}
