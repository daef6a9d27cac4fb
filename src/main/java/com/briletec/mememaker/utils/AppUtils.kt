/*
 * Writes an image file into the device gallery and copies custom font files into a private "fonts"
 * folder, doing this work on the IO dispatcher. Failures are returned as null or an empty list,
 * not thrown. Devices from Android Q onwards save through MediaStore; older ones copy into the
 * public Pictures folder. Fonts are copied from a content Uri into a file that is created first
 * and then filled. The rest of the file holds UI helpers. The single-tap helpers store the time of
 * the last accepted tap in a view tag and ignore taps that come too soon after it. There are also
 * helpers for pager callbacks, shape drawables, Base64 text and fragment transitions.
 */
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
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.MaterialSharedAxis
import com.briletec.mememaker.models.MemeModel
import com.briletec.ui.utils.int
import com.briletec.utils.dp
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets

object AppUtils {
    /**
     * A new MediaStore row is inserted, and the file is then copied into its output stream. Any
     * step that fails makes the block return null; the Uri is returned only when copyToSafe
     * reports success.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun saveToGalleryFromQ(context: Context, file: File): Uri? {
        return withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getContentValues())
                    ?: return@withContext null
            // Opening the streams returns null instead of throwing, so a missing file simply ends
            // the save.
            val input = inputStream(file) ?: return@withContext null
            val output = outputStream(resolver, uri) ?: return@withContext null
            if (input.copyToSafe(output)) uri else null
        }
    }

    /**
     * The new gallery entry is described as a PNG, with the current time in milliseconds as its
     * add time.
     */
    internal fun getContentValues(): ContentValues {
        return ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
        }
    }

    /**
     * The file keeps its own name in the public Pictures folder; FileOutputStream writes over any
     * file that already has that name.
     */
    private suspend fun saveToGalleryLessThenQ(context: Context, file: File): Uri? {
        return withContext(Dispatchers.IO) {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val destinationFile = File(directory, file.name)
            val input = inputStream(file) ?: return@withContext null
            if (input.copyToSafe(FileOutputStream(destinationFile))) Uri.fromFile(destinationFile) else null
        }
    }

    /**
     * A missing file gives null instead of FileNotFoundException.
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

    internal fun outputStream(contentResolver: ContentResolver,
                              uri: Uri): OutputStream? {
        var stream: OutputStream? = null
        try {
            // openOutputStream can also return null by itself, so callers must check for null
            // either way.
            stream = contentResolver.openOutputStream(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return stream
    }

    suspend fun saveToGallery(context: Context, file: File): Uri? {
        // Callers get the same result either way: a Uri on success or null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveToGalleryFromQ(context, file)
        else saveToGalleryLessThenQ(context, file)
    }

    fun share(context: Context, text: String?, title: String, file: File) {
        try {
            // Any Throwable from the share call, errors included, is turned into a short error
            // toast and not rethrown.
            Utils.share(context, file, text, title)
        } catch (th: Throwable) {
            Toast.makeText(context, string(R.string.error_occurred), Toast.LENGTH_SHORT).show()
        }
    }


    fun getCaptureUri(): Uri {
        // The file name is fixed, so each camera capture uses the same cache file and overwrites
        // the one before.
        val file = File(CacheManager.cacheDir, "pickImageResultFromCamera.jpeg")
        return Utils.uriFromFile(file)
    }

    fun isGoogleServicesEnable(context: Context = Utils.context): Boolean {
        // The result is true only when the availability check returns 0; the default context comes
        // from Utils.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
    }

    fun addHost(  path: String?): String? {
        // A null or blank path gives null, and a relative path gets HOST put in front by plain
        // joining. "img/a.png" becomes HOST followed by "img/a.png", so any slash between them
        // must come from HOST or from the path. Paths that start with "http", including "https",
        // are returned unchanged.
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

    /**
     * Each file in the fonts folder becomes a model with its path and its name without the
     * extension. A folder that cannot be created, or that cannot be listed, gives an empty list.
     */
    suspend fun Context.getAllCustomFonts(): List<CustomFontModel> = withContext(Dispatchers.IO) {
        val directoryPath = getFontsDirectoryPath(this@getAllCustomFonts) ?: return@withContext emptyList()
        File(directoryPath).listFiles()?.map { CustomFontModel(it.path, it.nameWithoutExtension) } ?: emptyList()
    }


    private fun createEmptyFontFile(context: Context, fileUri: Uri): File? {
        // The file name comes from the provider's DISPLAY_NAME column; a null cursor or an empty
        // result gives null.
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
        // An existing file is reused, so saving a font with the same name again writes over its
        // contents.
        if (file.exists()) return file
        try {
            // createNewFile returns false if the file appeared after the exists check; the method
            // then returns null.
            if (file.createNewFile()) return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }


    internal fun getFontsDirectoryPath(context: Context): String? {
        val directory = File(context.filesDir, "fonts")
        // mkdir creates only the last folder, which is enough because filesDir is the parent; if
        // that fails, no font path is available.
        if (!directory.exists() && !directory.mkdir()) return null
        return directory.path
    }


    suspend fun saveFontToFile(context: Context, fontUri: Uri) = withContext(Dispatchers.IO) {
        // The font name is taken from the Uri's display name; the result is the filled File, or
        // null if creating or copying the file failed.
        createEmptyFontFile(context, fontUri)?.let { destinationFile ->
            copyFromUri(context, destinationFile, fontUri)
        }
    }

    suspend fun saveFontToFile(context: Context, fontUri: Uri, fontName: String) = withContext(Dispatchers.IO) {
        // Same as above, but with a name given by the caller; only the last part of that name is
        // used.
        createEmptyFontFile(context, fontName)?.let { destinationFile ->
            copyFromUri(context, destinationFile, fontUri)
        }
    }

    internal fun copyFromUri(context: Context, destinationFile: File, fontUri: Uri): File? {
        val pfd: ParcelFileDescriptor?
        try {
            // The source is opened read-only; a Uri that cannot be found gives null.
            pfd = context.contentResolver.openFileDescriptor(fontUri, "r")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        if (pfd == null) return null
        // The destination File is returned only when copyToSafe reports success.
        if (FileInputStream(pfd.fileDescriptor).copyToSafe(FileOutputStream(destinationFile))) return destinationFile
        return null
    }
}

//create material shape drawable, null if it could not be built
internal fun materialShapeDrawable(
    @ColorInt color: Int, elevation: Float,
    topLeftCorner: Float = 0.0f, topRightCorner: Float = 0.0f,
): MaterialShapeDrawable? {
    // Any Throwable raised while building the drawable gives null, so callers must allow for no
    // drawable.
    return try {

        val shapeAppearanceModel = ShapeAppearanceModel.builder().apply {
            // Corners are only rounded when the value is positive; zero or negative leaves that
            // corner square. The value is converted to pixels (dp) before use.
            if (topLeftCorner > 0) setTopLeftCorner(CornerFamily.ROUNDED, topLeftCorner.dp)
            if (topRightCorner > 0) setTopRightCorner(
                CornerFamily.ROUNDED,
                topRightCorner.dp,
            )
        }.build()

        MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(color)
            // With this mode, the drawable paints its own shadow for the given elevation on every
            // API level.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            setElevation(elevation)
        }
    } catch (e: Throwable) {
        null
    }
}

internal fun Toolbar.setNavigationOnClickListenerSingleTap(delay: Long = 200L, tap: () -> Unit) {
    setNavigationOnClickListener {
        // The time of the last accepted tap is kept in a view tag. Toolbar.setOnMenuItemSingleTap
        // uses the same key, so navigation taps and menu taps on one Toolbar share a single wait
        // window.
        val timeFromLastTape = getTag(com.briletec.ui.R.string.view_click_tag) as? Long
        //ignore clicks that come less than "delay" ms after the last one
        if (timeFromLastTape != null && System.currentTimeMillis() - timeFromLastTape < delay) {
            return@setNavigationOnClickListener
        }
        // Ignored taps do not update the time. With a delay of 200, taps at 1000 and 1150 keep
        // only the first, and a tap at 1200 is accepted.
        setTag(com.briletec.ui.R.string.view_click_tag, System.currentTimeMillis())
        tap()
    }
}

internal fun ViewPager2.addPageChangeCallbacks(
    onStateChanged: ((state: Int) -> Unit)? = null,
    onScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    onSelected: ((position: Int) -> Unit)? = null,
): ViewPager2.OnPageChangeCallback {
    // A lambda that is null is skipped; the callback is returned so the caller can unregister it
    // later.
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            onStateChanged?.invoke(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            onScrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onSelected?.invoke(position)
        }
    }
    registerOnPageChangeCallback(callback)

    return callback
}

internal fun BottomAppBar.setOnMenuItemSingleTap(
    delay: Long = 200L,
    block: (item: MenuItem) -> Boolean,
) {
    setOnMenuItemClickListener { item ->
        val timeFromLastTape = getTag(R.string.menu_tag) as? Long
        // This uses the app's own menu_tag key, which is separate from the Toolbar helpers.
        if (timeFromLastTape == null || (System.currentTimeMillis() - timeFromLastTape >= delay)) //it's first click or at least "delay" ms from last click
        {
            setTag(R.string.menu_tag, System.currentTimeMillis())
            block(item)
        } else {
            // An ignored tap still returns true, so the click counts as handled; the Toolbar
            // version returns false.
            true
        }
    }
}

internal fun Toolbar.setOnMenuItemSingleTap(
    delay: Long = 200L,
    tap: (item: MenuItem) -> Boolean,
) {
    setOnMenuItemClickListener { item ->
        val timeFromLastTape = getTag(com.briletec.ui.R.string.view_click_tag) as? Long
        // This shares the view_click_tag time with the navigation helper, so a recent navigation
        // tap also blocks menu taps.
        if (timeFromLastTape == null || (System.currentTimeMillis() - timeFromLastTape >= delay)) //it's first click or at least "delay" ms from last click
        {
            setTag(com.briletec.ui.R.string.view_click_tag, System.currentTimeMillis())
            tap(item)
        } else {
            false
        }
    }
}

internal fun MutableList<MemeModel>.changeFavourite(
    meme: MemeModel,
    afterUpdate: () -> Unit,
) {
    // Every item with the same id is replaced, and afterUpdate runs once for each match, so it is
    // not called when no item matches.
    for (index in 0 until size) {
        if (this[index].id == meme.id) {
            this[index] = meme
            afterUpdate()
        }
    }
}

//get file name without extension from any separated by "/" string
internal fun String.fileName(): String {
    // "a/b/c.tar.gz" gives "c.tar"; a string with no slash or no dot keeps that part whole.
    return substringAfterLast("/").substringBeforeLast(".")
}

//save bitmap to cache directory
internal suspend fun Bitmap.saveToCache(key: String): Boolean? =
    withContext(Dispatchers.IO) {
        // Any exception from saveBitmapToCache gives null, so null means it failed and a Boolean
        // is its own result.
        runCatching { saveBitmapToCache(key, this@saveToCache) }.getOrNull()
    }

@OptIn(ExperimentalEncodingApi::class)
internal fun String.toBase64(): String {
    // The string is encoded as UTF-8 bytes and then as standard Base64 with padding, so "hi"
    // becomes "aGk=".
    return Base64.Default.encode(encodeToByteArray())
}

@OptIn(ExperimentalEncodingApi::class)
internal fun String.fromBase64(): String {
    // Input that is not valid Base64 throws an exception here, because nothing catches it.
    return String(Base64.Default.decode(this.encodeToByteArray()), Charsets.UTF_8)
}

internal suspend fun File.toTypeface(): Typeface? {
    return withContext(Dispatchers.IO) {
        runCatching {
            // Any exception while loading the font gives null instead of being thrown.
            loadTypefaceFromFile(this@toTypeface)
        }.getOrNull()
    }
}

//fragment transition animations
internal fun Fragment.initAnimation() {
    // The enter transition moves forward on the Z axis and the return transition moves backward,
    // both using the large animation duration.
    val exit = MaterialSharedAxis(MaterialSharedAxis.Z, true)
    exit.duration = resources.getInteger(R.integer.animation_duration_large).toLong()
    enterTransition = exit

    val reenter = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    reenter.duration = resources.getInteger(R.integer.animation_duration_large).toLong()
    returnTransition = reenter
}

internal fun Fragment.addAnimation() {
    // These are the matching transitions for the fragment being covered: it moves forward when it
    // leaves and backward when it comes back.
    val exit = MaterialSharedAxis(MaterialSharedAxis.Z, true)
    exit.duration = int(R.integer.animation_duration_large).toLong()
    exitTransition = exit

    val reenter = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    reenter.duration = int(R.integer.animation_duration_large).toLong()
    reenterTransition = reenter
}
