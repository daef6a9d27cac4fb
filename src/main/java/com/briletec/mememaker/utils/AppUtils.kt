package com.briletec.mememaker.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.briletec.mememaker.R
import com.briletec.mememaker.models.CustomFontModel
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import com.briletec.utils.copyToSafe
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppUtils {
    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun saveToGalleryFromQ(context: Context, file: File): Uri? {
        return withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            // On Q and above the image goes through MediaStore; a failed insert, open or copy
            // returns null.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getContentValues())
                    ?: return@withContext null
            val input = inputStream(file) ?: return@withContext null
            val output = outputStream(resolver, uri) ?: return@withContext null
            // A failed copy leaves the inserted MediaStore entry in place while null is returned.
            if (input.copyToSafe(output)) uri else null
        }
    }

    /**
     * Marks the entry as PNG and stamps it with the current time in milliseconds.
     */
    internal fun getContentValues(): ContentValues {
        return ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
        }
    }

    private suspend fun saveToGalleryLessThenQ(context: Context, file: File): Uri? {
        return withContext(Dispatchers.IO) {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // An existing file with the same name in Pictures is overwritten.
            val destinationFile = File(directory, file.name)
            val input = inputStream(file) ?: return@withContext null
            if (input.copyToSafe(FileOutputStream(destinationFile))) Uri.fromFile(destinationFile) else null
        }
    }

    /**
     * Returns null instead of throwing when the file cannot be opened.
     */
    internal fun inputStream(file: File): FileInputStream? {
        var stream: FileInputStream? = null
        try {
            stream = file.inputStream()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return stream
    }

    /**
     * Returns null when the resolver cannot open the uri or reports it missing.
     */
    internal fun outputStream(contentResolver: ContentResolver,
                              uri: Uri): OutputStream? {
        var stream: OutputStream? = null
        try {
            stream = contentResolver.openOutputStream(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return stream
    }

    /**
     * Picks the storage path by API level; both run on the IO dispatcher.
     */
    suspend fun saveToGallery(context: Context, file: File): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveToGalleryFromQ(context, file)
        else saveToGalleryLessThenQ(context, file)
    }

    /**
     * Any failure while sharing is shown as a short toast instead of being thrown.
     */
    fun share(context: Context, text: String?, title: String, file: File) {
        try {
            Utils.share(context, file, text, title)
        } catch (th: Throwable) {
            Toast.makeText(context, string(R.string.error_occurred), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Always the same cache file, so each capture replaces the previous one.
     */
    fun getCaptureUri(): Uri {
        val file = File(CacheManager.cacheDir, "pickImageResultFromCamera.jpeg")
        return Utils.uriFromFile(file)
    }

    /**
     * Zero is the success result code from Play services.
     */
    fun isGoogleServicesEnable(context: Context = Utils.context): Boolean {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
    }

    /**
     * Blank or null gives null; a path not starting with "http" gets the host prefixed, so it is
     * expected to begin with a slash.
     */
    fun addHost(  path: String?): String? {
        return when {
            path.isNullOrBlank() -> {
                null
            }
            !path.startsWith("http") -> {
                "${com.briletec.mememaker.BuildConfig.HOST}$path"
            }
            else -> {
                path
            }
        }
    }

    suspend fun Context.getAllCustomFonts(): List<CustomFontModel> = withContext(Dispatchers.IO) {
        val directoryPath = getFontsDirectoryPath(this@getAllCustomFonts) ?: return@withContext emptyList()
        // Each file in the fonts directory becomes a model named without its extension; an
        // unreadable directory gives an empty list.
        File(directoryPath).listFiles()?.map { CustomFontModel(it.nameWithoutExtension, it.path) } ?: emptyList()
    }


    private fun createEmptyFontFile(context: Context, fileUri: Uri): File? {
        // The file name comes from the provider's display name; no cursor or no row gives null.
        val fileName = context.contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
            val nameColumnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst()) cursor.getString(nameColumnIndex) else null
        } ?: return null
        return createEmptyFontFile(context, fileName)
    }

    private fun createEmptyFontFile(context: Context, fileName: String): File? {
        val fontsDirectoryPath = getFontsDirectoryPath(context) ?: return null
        // Only the last path segment is used so the file stays inside the fonts directory
        val file = File(fontsDirectoryPath, File(fileName).name)
        // An existing file is reused, so saving a font with the same name overwrites it.
        if (file.exists()) return file
        try {
            if (file.createNewFile()) return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }


    internal fun getFontsDirectoryPath(context: Context): String? {
        val directory = File(context.filesDir, "fonts")
        // Null only when the directory is missing and cannot be created.
        if (!directory.exists() && !directory.mkdir()) return null
        return directory.path
    }


    /**
     * Returns the saved file, or null when naming, creating or copying fails.
     */
    suspend fun saveFontToFile(context: Context, fontUri: Uri) = withContext(Dispatchers.IO) {
        createEmptyFontFile(context, fontUri)?.let { destinationFile ->
            copyFromUri(context, destinationFile, fontUri)
        }
    }

    /**
     * Same as above but the caller supplies the file name instead of the provider's display name.
     */
    suspend fun saveFontToFile(context: Context, fontUri: Uri, fontName: String) = withContext(Dispatchers.IO) {
        createEmptyFontFile(context, fontName)?.let { destinationFile ->
            copyFromUri(context, destinationFile, fontUri)
        }
    }

    internal fun copyFromUri(context: Context, destinationFile: File, fontUri: Uri): File? {
        val pfd: ParcelFileDescriptor?
        try {
            pfd = context.contentResolver.openFileDescriptor(fontUri, "r")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        // The resolver may return null without throwing; both cases give null.
        if (pfd == null) return null
        // The destination file is left in place even when the copy fails.
        if (FileInputStream(pfd.fileDescriptor).copyToSafe(FileOutputStream(destinationFile))) return destinationFile
        return null
    }
}
