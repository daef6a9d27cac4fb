/*
 * Stores cache entries as files named key.extension in the app cache directory. Each key also has
 * a preferences string, "expires|extension", that decides whether the file still counts. Every
 * read goes through getFile, which deletes expired or unparsable entries. Writes go through
 * createEmptyFile, which drops any old file and records the new expiry. setObject and setBitmap
 * write a value as file content and remove the entry if writing fails, and getObject reads it back
 * as the requested class. Only setObjectWithLock takes the per-key write lock from
 * readWriteKeyLocks; the other methods take no lock.
 */
package com.briletec.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.InputStream
import kotlin.reflect.KClass

/**
 * Disk cache in the app's cache folder: one file per key, named key.extension; its expiry time and
 * extension are kept as a CacheInfo in shared preferences. Decoded bitmaps live in bitmapCache.
 */
object CacheManager {

    /**
     * Uses the same keys as the files, and removeData drops the decoded bitmap as well.
     */
    val bitmapCache = LruDataCache<String>()

    internal val readWriteKeyLocks = ReadWriteKeyLocks()

    val cacheDir: File
        get() = Utils.context.cacheDir

    /**
     * Lazy, so the context is first read on use rather than when the object loads.
     */
    private val prefs by lazy { Utils.context.getSharedPreferences("CacheManager", Context.MODE_PRIVATE) }

    /**
     * Used only when getObject is asked for Any, to choose between text, image and bytes.
     */
    private val textExtensions = setOf("json", "txt", "html", "xml", "csv")
    private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp")

    private fun getInfo(key: String): CacheInfo? {
        val value = prefs.getString(key, null) ?: return null
        // "5000|png" gives expiry 5000 and extension png. A time that does not parse becomes -1,
        // and a value without a bar gives an empty extension.
        return CacheInfo(value.substringBefore('|').toLongOrNull() ?: -1, value.substringAfter('|', ""))
    }

    /**
     * The key is used as the file name unchanged.
     */
    private fun fileOf(key: String, extension: String) = File(cacheDir, "$key.$extension")

    /**
     * The file of a valid, unexpired entry; an expired entry is removed.
     */
    fun getFile(key: String): File? {
        val info = getInfo(key) ?: return null
        // An entry expiring exactly now still counts. Anything older is deleted, along with its
        // bitmap.
        if (!info.isValid || info.expiresTime < System.currentTimeMillis()) {
            removeData(key)
            return null
        }
        // A missing file gives null but keeps the preferences record.
        return fileOf(key, info.extension).takeIf { it.exists() }
    }

    fun contains(key: String): Boolean = getFile(key) != null

    fun getExtension(key: String): String = getInfo(key)?.extension ?: ""

    /**
     * 0 when the entry is absent or expired.
     */
    fun getLastModified(key: String): Long = getFile(key)?.lastModified() ?: 0L

    fun getCachePeriod(key: String): Long? {
        val info = getInfo(key) ?: return null
        val file = getFile(key) ?: return null
        // Remaining life counted from the file's last write. Expiry at 10000 with a file written
        // at 4000 gives 6000, close to the period passed at write time.
        return info.expiresTime - file.lastModified()
    }

    fun removeData(key: String) {
        // The stored extension is needed, since the file name cannot be rebuilt without it.
        getInfo(key)?.let { fileOf(key, it.extension).delete() }
        prefs.edit().remove(key).apply()
        bitmapCache.remove(key)
    }

    /**
     * Creates (or empties) the file of the entry, which then lives for period ms.
     */
    fun createEmptyFile(key: String, period: Long, extension: String?): File? {
        // ".png" becomes "png", and "" or null becomes "bin".
        val ext = extension?.removePrefix(".")?.ifEmpty { null } ?: "bin"
        // An old entry may have another extension, so its file is deleted rather than overwritten.
        getInfo(key)?.let { fileOf(key, it.extension).delete() }
        val file = fileOf(key, ext)
        return try {
            file.parentFile?.mkdirs()
            // Creates the file, or truncates an existing file of the same name.
            file.writeBytes(ByteArray(0))
            // Near Long.MAX_VALUE periods would overflow the expiry time.
            val expires = System.currentTimeMillis().let { if (period > Long.MAX_VALUE - it) Long.MAX_VALUE else it + period }
            // A period of Long.MAX_VALUE stores Long.MAX_VALUE, so the entry never expires; a
            // negative period makes an entry that is already expired. apply writes the preferences
            // in the background, but the new value is readable at once.
            prefs.edit().putString(key, "$expires|$ext").apply()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes a String, ByteArray, InputStream, File or Bitmap; other values are not stored.
     */
    fun setObject(key: String, value: Any?, period: Long, extension: String?): Boolean {
        // Null stores nothing and leaves any old entry in place.
        if (value == null) return false
        val given = extension?.removePrefix(".")?.ifEmpty { null }
        // A bitmap keeps an image extension, so getObject decodes it again.
        val ext = if (value is Bitmap && given !in imageExtensions) "png" else given ?: if (value is String) "txt" else "bin"
        // A bitmap with "jpg" keeps jpg, while "bin" or no extension becomes png. A String with no
        // extension gets txt, and other values get bin.
        val file = createEmptyFile(key, period, ext) ?: return false
        // A bitmap is compressed as PNG only under the png extension. jpg, webp and the other
        // image extensions are written as JPEG at quality 100.
        val written = when (value) {
            is String -> file.writeSafe(value)
            is ByteArray -> file.writeSafe(value)
            is InputStream -> value.copyToSafe(file.outputStream())
            is File -> value.copyToSafe(file)
            is Bitmap -> file.writeSafe(value, if (ext == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100)
            else -> false
        }
        // A failed write leaves an empty or partial file, so the whole entry is removed.
        if (!written) removeData(key)
        return written
    }

    /**
     * Suspends until the key's write lock is free, so writes to the same key made through this
     * method do not overlap.
     */
    suspend fun setObjectWithLock(key: String, value: Any?, period: Long, extension: String?): Boolean =
        readWriteKeyLocks.writeWithLock(key) { setObject(key, value, period, extension) }

    fun setBitmap(key: String, bitmap: Bitmap, period: Long, format: Bitmap.CompressFormat, quality: Int): Boolean {
        // Any format other than PNG and JPEG, such as the WEBP variants, is stored under webp.
        val ext = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val file = createEmptyFile(key, period, ext) ?: return false
        return file.writeSafe(bitmap, format, quality).also { if (!it) removeData(key) }
    }

    /**
     * Reads the entry as cls: String, ByteArray, Bitmap or File; Any gives text for text
     * extensions, a bitmap for images and bytes otherwise.
     */
    fun <T : Any> getObject(key: String, cls: KClass<T>): T? {
        // A missing or expired entry gives null before any read.
        val file = getFile(key) ?: return null
        // Classes are matched exactly; any other class, Any included, falls to the branch chosen
        // by extension.
        val value: Any? = when (cls) {
            String::class -> file.readTextOrNull()
            ByteArray::class -> file.readBytesOrNull()
            // decodeStream returns null for data it cannot decode.
            Bitmap::class -> file.inputStream().use { BitmapFactory.decodeStream(it) }
            // The cache file itself, which stays valid only until the entry is removed or
            // rewritten.
            File::class -> file
            else -> when (getExtension(key)) {
                in textExtensions -> file.readTextOrNull()
                in imageExtensions -> file.inputStream().use { BitmapFactory.decodeStream(it) }
                else -> file.readBytesOrNull()
            }
        }
        // The cast is unchecked, since T is erased at runtime.
        return value as T?
    }
}
