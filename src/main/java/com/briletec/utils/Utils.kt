/*
 * Collects Android helpers used across the app: lifecycle callbacks that unregister themselves on
 * destroy, Base64 and color conversions, date parsing and age, dp/sp scaling, and file sharing or
 * URL opening. Most are stateless extension functions, while the Utils object holds the shared
 * application context and date formats. Utils.context has to be assigned before uriFromFile, share
 * or contentSize read it. toDateOrNull parses with Utils.DATE_FORMAT by default, so parsing and
 * formatting agree on the dd.MM.yyyy pattern.
 */
package com.briletec.utils

import android.app.Activity
import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Deprecated("Use WorkEnqueuer or ForegroundService")
inline fun <reified T : Service> Context.enqueueWork(jobId: Int, extra: Bundle? = null) {
    // JobIntentService supplies the component for T itself, so the Intent carries only the extras,
    // which are copied in only when a bundle is given.
    JobIntentService.enqueueWork(
            this,
            T::class.java,
            jobId,
            Intent().apply { extra?.let { putExtras(it) } }
    )
}

/**
 * Registers at once and returns the observer, so a caller can remove it early. The onDestroy
 * override detaches it so it does not stay registered after the lifecycle ends. The sibling
 * helpers below follow the same pattern for their own event.
 */
fun Lifecycle.onPause(onPause: () -> Unit) = object : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        onPause.invoke()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeObserver(this)
    }
}.also { addObserver(it) }

fun Lifecycle.onResume(onResume: () -> Unit) = object : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        onResume.invoke()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeObserver(this)
    }
}.also { addObserver(it) }

fun Lifecycle.onStop(onStop: () -> Unit) = object : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        onStop.invoke()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeObserver(this)
    }
}.also { addObserver(it) }

fun Lifecycle.onCreate(onCreate: () -> Unit) = object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        onCreate.invoke()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeObserver(this)
    }
}.also { addObserver(it) }

fun Lifecycle.onStart(onStart: () -> Unit) = object : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        onStart.invoke()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeObserver(this)
    }
}.also { addObserver(it) }

/**
 * Here the destroy event is the callback itself, so the callback runs before the observer
 * detaches.
 */
fun Lifecycle.onDestroy(onDestroy: () -> Unit) = object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy.invoke()
        removeObserver(this)
    }
}.also { addObserver(it) }

/**
 * Compresses into memory as JPEG at quality 50 unless told otherwise. Base64.DEFAULT wraps the
 * output in lines and ends it with a newline.
 */
fun Bitmap.toBase64(format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 50): String {
    val baos = ByteArrayOutputStream()
    this.compress(format, quality, baos)
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
}

fun String.toBase64(charsetName: String = "UTF-8"): String? {
    return try {
        // The text is encoded in the named charset before Base64, so the same string gives
        // different output for UTF-8 and UTF-16.
        val charset = Charset.forName(charsetName)
        val byteArray = toByteArray(charset)
        Base64.encodeToString(byteArray, Base64.DEFAULT)
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        null
    }
}

/**
 * Color.parseColor throws on an unknown name or malformed hex, and any throwable here becomes
 * null.
 */
fun String.toColorIntOrNull() = try {
    Color.parseColor(this)
} catch (e: Throwable) {
    null
}

/**
 * Reads the receiver as an ordinal: 0 gives the first constant, and a negative value or one past
 * the last index gives null.
 */
inline fun <reified T : Enum<T>> Int.toEnum(): T? = enumValues<T>().getOrNull(this)

/**
 * Writes alpha first in lowercase, so 0xFFFF0000 becomes #ffff0000, a form Color.parseColor reads
 * back.
 */
fun Int.toHex(): String {
    val alpha = Color.alpha(this)
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return String.format("#%02x%02x%02x%02x", alpha, red, green, blue)
}

/**
 * Walks down the chain of base contexts. A plain Activity that is not an AppCompatActivity is
 * itself a ContextWrapper, so the walk passes through it and ends in null.
 */
fun Context.asActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.asActivity()
    else -> null
}

fun String.toDateOrNull(formatter: SimpleDateFormat = Utils.DATE_FORMAT): Calendar? =
        if(isNullOrEmpty()) null else {
            try {
                // When parse yields null, the return inside apply leaves toDateOrNull with null. A
                // ParseException also gives null, and an empty string never reaches the parser.
                Calendar.getInstance().apply { time = formatter.parse(this@toDateOrNull) ?: return null }
            } catch (e: ParseException) {
                null
            }
        }


/**
 * Milliseconds since the epoch divided by 1000, truncated to whole seconds.
 */
val Calendar.unixTimeStamp: Long get() = time.time / 1000L

val Calendar.age: Int get() {
    val now = Calendar.getInstance()
    var years = now.get(Calendar.YEAR) - get(Calendar.YEAR)
    // Moving now back by the year difference lets one full-timestamp comparison settle the count.
    // For example, with now in year 30 and this in year 10 but a later month, years is 20 and then
    // becomes 19.
    now.set(Calendar.YEAR, now.get(Calendar.YEAR) - years)
    // The anniversary has not been reached yet this year
    if (this > now) { years-- }
    return years
}

/**
 * Uses system-wide display metrics, not a context's. The Int forms truncate, so 3.dp at density
 * 2.75 is 8.25 and becomes 8.
 */
internal val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
internal val Int.sp: Int get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()
internal inline val Float.dp: Float get() = this * Resources.getSystem().displayMetrics.density
internal inline val Float.sp: Float get() = this * Resources.getSystem().displayMetrics.scaledDensity

object Utils {
    /**
     * The application context; the application sets it first thing in onCreate.
     */
    lateinit var context: Context

    /**
     * These are shared instances built with the locale current when Utils is first used.
     * SimpleDateFormat keeps parse state in the instance, so calls from several threads at once
     * need outside locking.
     */
    val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Now; with dateOnly the time of day is cleared to midnight.
     */
    fun date(dateOnly: Boolean): Calendar = Calendar.getInstance().apply {
        if (dateOnly) {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * True only for http or https URLs; null or any other scheme gives false.
     */
    fun isUrl(text: String?): Boolean = URLUtil.isNetworkUrl(text)

    /**
     * A content uri for the file through the app's FileProvider (authority "<package>.provider").
     */
    fun uriFromFile(file: File): Uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    /**
     * The FileProvider uri comes from Utils.context, whatever context is passed in here.
     */
    fun share(context: Context, file: File, text: String?, title: String) {
        val uri = uriFromFile(file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = context.contentResolver.getType(uri) ?: "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            text?.let { putExtra(Intent.EXTRA_TEXT, it) }
            // Lets the chosen receiver read the content uri without holding other permissions.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, title).apply {
            // Starting an activity from a context that is not an Activity needs a new task.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun openUrl(activity: Activity, url: String) {
        // When no app can view the uri, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Keeps the app's text at the normal size whatever the system font scale.
     */
    fun setFontScale(context: Context): Context {
        // Works on a copy so the context's own configuration is not changed. At scale 1 the
        // original context comes back unchanged.
        val configuration = Configuration(context.resources.configuration)
        if (configuration.fontScale == 1f) return context
        configuration.fontScale = 1f
        return context.createConfigurationContext(configuration)
    }

    /**
     * Size in bytes of the content behind the uri, or -1 when unknown.
     */
    fun contentSize(uri: Uri): Long {
        // File uris are measured on disk. File.length gives 0 for a missing file, and a uri
        // without a path gives -1.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { File(it).length() } ?: -1L
        return try {
            // A null cursor, an empty result, a null SIZE column or any exception all give -1.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else -1L
            } ?: -1L
        } catch (e: Exception) {
            -1L
        }
    }
}
