package com.briletec.utils

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer

fun File.bufferedOutputStreamOrNull(): BufferedOutputStream? = try {
    // FileOutputStream is never a BufferedOutputStream, so the stream is always wrapped; on
    // failure the stack trace is printed and null returned.
    FileOutputStream(this).let { it as? BufferedOutputStream ?: it.buffered() }
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    null
}

fun File.bufferedReaderOrNull(): BufferedReader? = try {
    InputStreamReader(FileInputStream(this), Charsets.UTF_8).let { it as? BufferedReader ?: it.buffered() }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun File.bufferedWriterOrNull(): BufferedWriter? = try {
    OutputStreamWriter(FileOutputStream(this), Charsets.UTF_8).let { it as? BufferedWriter ?: it.buffered() }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Null receivers are ignored, and an IOException from close is printed rather than thrown.
 */
fun Closeable?.closeSafe() {
    if (this != null) {
        try {
            close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Second is closed before first, and first is still closed if closing second or the block throws.
 */
fun <T1 : Closeable, T2 : Closeable, R> Pair<T1, T2>.use(block: (T1, T2) -> R): R = first.use { first ->
    second.use { second ->
        block(first, second)
    }
}

// The input stream is closed in both branches; the output stream only when closeOut is set.
fun InputStream.copyToSafe(out: OutputStream, closeOut: Boolean = true, bufferSize: Int = 1024): Boolean {
    return try {
        if (closeOut) {
            Pair(this, out).use { input, _ ->
                input.copyTo(out, bufferSize)
                true
            }
        } else {
            use { it.copyTo(out, bufferSize) }
            true
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}

fun InputStream.readBytesOrNull() = try {
    // The initial capacity is at least DEFAULT_BUFFER_SIZE even when available() reports 0.
    ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
        .let {
            // The copy result is ignored, so a failed read yields the bytes copied so far rather
            // than null.
            buffered().copyToSafe(it)
            it.toByteArray()
        }
} catch (t: Throwable) {
    t.printStackTrace()
    null
}

fun Reader?.readTextOrNull() = if (this == null) null else try {
    // Throwable is caught, so any failure while reading gives null; the reader is always closed.
    buffered().use(Reader::readText)
} catch (t: Throwable) {
    t.printStackTrace()
    null
}

fun Writer?.writeSafe(content: String) = if (this == null) {
    false
} else try {
    // The buffered wrapper is flushed and closed by use, which also closes the underlying writer.
    buffered().use { write(content) }
    true
} catch (e: IOException) {
    e.printStackTrace()
    false
}

fun File.writeSafe(content: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): Boolean {
    return try {
        FileOutputStream(this).use {
            // The compress result is not checked, so true means only that nothing threw.
            content.compress(format, quality, it)
            true
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun InputStream.bufferedReaderOrNull(): BufferedReader? = try {
    InputStreamReader(this, Charsets.UTF_8).let { it as? BufferedReader ?: it.buffered() }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun OutputStream.bufferedWriterOrNull(): BufferedWriter? = try {
    OutputStreamWriter(this, Charsets.UTF_8).let { it as? BufferedWriter ?: it.buffered() }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * With an unreadable stream the reader is null and the nullable readTextOrNull returns null.
 */
fun InputStream.readTextOrNull(): String? = bufferedReaderOrNull().readTextOrNull()

fun OutputStream.writeSafe(content: String) = bufferedWriterOrNull().writeSafe(content)

fun File.readTextOrNull(): String? = try {
    inputStream().readTextOrNull()
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    null
}

fun OutputStream.writeSafe(content: ByteArray): Boolean {
    return try {
        buffered().use { it.write(content) }
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}

fun File.copyToSafe(dest: File): Boolean {
    return try {
        // Both streams are closed by copyToSafe; a missing source or unwritable destination gives
        // false.
        inputStream().copyToSafe(dest.outputStream())
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        false
    }
}

fun File.readBytesOrNull(): ByteArray? {
    return try {
        inputStream().readBytesOrNull()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }
}

fun File.writeSafe(content: String): Boolean {
    return try {
        outputStream().writeSafe(content)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        false
    }
}

fun File.writeSafe(content: ByteArray): Boolean {
    return try {
        // The inner writeSafe result is discarded, so this returns true even when the write
        // failed.
        outputStream().writeSafe(content)
        true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        false
    }
}
