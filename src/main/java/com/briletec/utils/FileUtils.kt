/*
 * Reads, writes, copies and unzips files and streams, reporting failure as false or null after
 * printing the stack trace instead of throwing. The helpers build on one another: File variants
 * open a stream and pass it to the InputStream or OutputStream variant. That variant wraps it in a
 * UTF-8 reader or writer and hands it to the Reader or Writer variant, which buffers, does the
 * work and closes. The read, write and copy helpers close the stream they consume, except that
 * copyToSafe leaves the output open when closeOut is false.
 */
package com.briletec.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer

object FileUtils {

    fun assetFileExist(name: String): Boolean {
        return assetFileExist("", name)
    }

    /**
     * Only the direct children of path are listed, so name must be a single entry name; the root
     * is searched when path is empty, as the one-argument overload does.
     */
    fun assetFileExist(path: String, name: String): Boolean {
        try {
            val names = Utils.context.assets.list(path)
            return names?.contains(name) ?: false
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true only after every entry has been read; directory entries are not created
     * directly, and parent folders are made on demand for each file.
     */
    fun unzip(zipPath: String, folderPath: String): Boolean {
        var zis: ZipInputStream? = null
        return try {
            zis = ZipInputStream(FileInputStream(zipPath).buffered())
            var ze = zis.nextEntry
            val buffer = ByteArray(1024)
            var count: Int

            // 获取zip文件中的当前条目
            // 如果条目为空，则当前.zip中没有文件剩余
            // A null entry means the archive is exhausted, which is the only successful exit.
            while (ze != null) {
                // 只有当条目不是文件夹时，才能执行解压缩
                if (!ze.isDirectory) {

                    val fileName = ze.name
                    // Entry names are taken relative to folderPath, so a name such as "a/b.txt"
                    // lands in the subfolder a.
                    val newFile = File("$folderPath/$fileName")
                    // 跳过会解压到目标文件夹之外的条目
                    if (!newFile.canonicalPath.startsWith(File(folderPath).canonicalPath + File.separator)) {
                        ze = zis.nextEntry
                        continue
                    }
                    // 创建所有非存在文件夹
                    newFile.parentFile?.mkdirs()

                    // 将从zipped inputstream读取的字节写入到unzipped文件输出流
                    val fos = FileOutputStream(newFile)
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so this loop copies exactly one file.
                    while (true) {
                        count = zis.read(buffer)
                        if (count < 0) {
                            break
                        }
                        fos.write(buffer, 0, count)
                    }
                    fos.close()

                    // 关闭zis中的当前条目
                    zis.closeEntry()
                }

                // 获取zip文件中的下一个条目
                ze = zis.nextEntry
            }
            true
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            false
        } finally {
            // zis stays null if opening the archive failed; closeSafe accepts a null receiver.
            zis.closeSafe()
        }
    }
}

fun File.bufferedOutputStreamOrNull(): BufferedOutputStream? = try {
    // FileOutputStream is not a BufferedOutputStream, so the stream is wrapped in a buffer; a path
    // that cannot be opened yields null.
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
 * A null receiver does nothing, and an IOException from close is printed and not rethrown.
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
 * use closes second before first, and both are closed even when block throws.
 */
fun <T1 : Closeable, T2 : Closeable, R> Pair<T1, T2>.use(block: (T1, T2) -> R): R = first.use { first ->
    second.use { second ->
        block(first, second)
    }
}

// The input stream is closed in both branches; the output stream only when closeOut is set.
fun InputStream.copyToSafe(out: OutputStream, closeOut: Boolean = true, bufferSize: Int = 1024): Boolean {
    // Any IOException from reading, writing or closing gives false.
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
    // The buffer starts at the larger of DEFAULT_BUFFER_SIZE and available(); e.g. with
    // available() of 100 it starts at 8192 bytes. The input is closed by copyToSafe.
    ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
        .let {
            buffered().copyToSafe(it)
            it.toByteArray()
        }
} catch (t: Throwable) {
    t.printStackTrace()
    null
}

/**
 * A null receiver gives null; the reader is closed after its text is read.
 */
fun Reader?.readTextOrNull() = if (this == null) null else try {
    buffered().use(Reader::readText)
} catch (t: Throwable) {
    t.printStackTrace()
    null
}

/**
 * The writer is closed after one write, so each Writer can be passed here only once.
 */
fun Writer?.writeSafe(content: String) = if (this == null) {
    false
} else try {
    buffered().use { write(content) }
    true
} catch (e: IOException) {
    e.printStackTrace()
    false
}

/**
 * Returns the result of compress; PNG is lossless and ignores quality.
 */
fun File.writeSafe(content: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): Boolean {
    return try {
        FileOutputStream(this).use {
            content.compress(format, quality, it)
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
 * A null reader from a failed wrap flows through to readTextOrNull, which returns null.
 */
fun InputStream.readTextOrNull(): String? = bufferedReaderOrNull().readTextOrNull()

fun OutputStream.writeSafe(content: String) = bufferedWriterOrNull().writeSafe(content)

/**
 * inputStream() throws FileNotFoundException for a missing or unreadable file, which becomes null.
 */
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

/**
 * dest.outputStream() truncates an existing dest; both streams are closed by copyToSafe.
 */
fun File.copyToSafe(dest: File): Boolean {
    return try {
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

/**
 * The text is written as UTF-8 and replaces any existing contents.
 */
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
        outputStream().writeSafe(content)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        false
    }
}
