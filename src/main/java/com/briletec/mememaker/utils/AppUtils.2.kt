@file:JvmName("AppUtilsKt")

package com.briletec.mememaker.utils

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
import com.briletec.mememaker.R
import com.briletec.mememaker.models.MemeModel
import com.briletec.ui.utils.int
import com.briletec.utils.dp
import java.io.File
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//create material shape drawable, null if it could not be built
internal fun materialShapeDrawable(
    @ColorInt color: Int, elevation: Float,
    topLeftCorner: Float = 0.0f, topRightCorner: Float = 0.0f,
): MaterialShapeDrawable? {
    // Any exception while building the shape or drawable is swallowed, so callers must handle a
    // null result instead of a crash.
    return try {

        val shapeAppearanceModel = ShapeAppearanceModel.builder().apply {
            // Corners are only rounded when the value is positive; zero or negative leaves that
            // corner square. The value is converted with getDp before use.
            if (topLeftCorner > 0) setTopLeftCorner(CornerFamily.ROUNDED, topLeftCorner.dp)
            if (topRightCorner > 0) setTopRightCorner(
                CornerFamily.ROUNDED,
                topRightCorner.dp,
            )
        }.build()

        MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(color)
            // Shadow compatibility is forced so the elevation shadow is drawn by the drawable
            // itself, not only where the platform renders it.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            setElevation(elevation)
        }
    } catch (e: Throwable) {
        null
    }
}

internal fun Toolbar.setNavigationOnClickListenerSingleTap(delay: Long = 200L, tap: () -> Unit) {
    setNavigationOnClickListener {
        // The last accepted tap time is kept in the view's tag, so any other code using the same
        // tag key on this toolbar shares this debounce.
        val timeFromLastTape = getTag(com.briletec.ui.R.string.view_click_tag) as? Long
        //ignore clicks that come less than "delay" ms after the last one
        if (timeFromLastTape != null && System.currentTimeMillis() - timeFromLastTape < delay) {
            return@setNavigationOnClickListener
        }
        // The time is recorded only for accepted taps, so a rapid series of taps starts counting
        // from the first one that got through.
        setTag(com.briletec.ui.R.string.view_click_tag, System.currentTimeMillis())
        tap()
    }
}

internal fun ViewPager2.addPageChangeCallbacks(
    onStateChanged: ((state: Int) -> Unit)? = null,
    onScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    onSelected: ((position: Int) -> Unit)? = null,
): ViewPager2.OnPageChangeCallback {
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
    // The callback is registered here and returned so the caller can unregister it later.
    registerOnPageChangeCallback(callback)

    return callback
}

internal fun BottomAppBar.setOnMenuItemSingleTap(
    delay: Long = 200L,
    block: (item: MenuItem) -> Boolean,
) {
    // Uses R.string.menu_tag, a different key from the toolbar helpers, so this bar keeps its own
    // click time.
    setOnMenuItemClickListener { item ->
        val timeFromLastTape = getTag(R.string.menu_tag) as? Long
        if (timeFromLastTape == null || (System.currentTimeMillis() - timeFromLastTape >= delay)) //it's first click or at least "delay" ms from last click
        {
            setTag(R.string.menu_tag, System.currentTimeMillis())
            block(item)
        } else {
            // A too-early click still reports the event as handled, so nothing else reacts to it.
            true
        }
    }
}

internal fun Toolbar.setOnMenuItemSingleTap(
    delay: Long = 200L,
    tap: (item: MenuItem) -> Boolean,
) {
    // Shares the view_click_tag key with the navigation debounce, so a navigation tap also delays
    // menu clicks on the same toolbar and the other way round.
    setOnMenuItemClickListener { item ->
        val timeFromLastTape = getTag(com.briletec.ui.R.string.view_click_tag) as? Long
        if (timeFromLastTape == null || (System.currentTimeMillis() - timeFromLastTape >= delay)) //it's first click or at least "delay" ms from last click
        {
            setTag(com.briletec.ui.R.string.view_click_tag, System.currentTimeMillis())
            tap(item)
        } else {
            // Unlike the bottom bar, a too-early click reports the event as not handled.
            false
        }
    }
}

internal fun MutableList<MemeModel>.changeFavourite(
    meme: MemeModel,
    afterUpdate: () -> Unit,
) {
    // Every entry with a matching id is replaced and afterUpdate runs once per match, so it can
    // run several times or not at all.
    for (index in 0 until size) {
        if (this[index].id == meme.id) {
            this[index] = meme
            afterUpdate()
        }
    }
}

//get file name without extension from any separated by "/" string
internal fun String.fileName(): String {
    // For "a/b/photo.jpg" this gives "photo"; with no "/" or "." the whole string is used for that
    // step.
    return substringAfterLast("/").substringBeforeLast(".")
}

//save bitmap to cache directory
internal suspend fun Bitmap.saveToCache(key: String): Boolean? =
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher because the bitmap is written to disk.
        runCatching { saveBitmapToCache(key, this@saveToCache) }.getOrNull()
    }

@OptIn(ExperimentalEncodingApi::class)
internal fun String.toBase64(): String {
    // Encodes the string's UTF-8 bytes with the standard Base64 alphabet.
    return Base64.Default.encode(encodeToByteArray())
}

@OptIn(ExperimentalEncodingApi::class)
internal fun String.fromBase64(): String {
    // Decoding throws when the text is not valid Base64, and the bytes are read back as UTF-8.
    return String(Base64.Default.decode(this.encodeToByteArray()), Charsets.UTF_8)
}

internal suspend fun File.toTypeface(): Typeface? {
    return withContext(Dispatchers.IO) {
        // Any load failure gives null instead of an exception.
        runCatching {
            loadTypefaceFromFile(this@toTypeface)
        }.getOrNull()
    }
}

//fragment transition animations
internal fun Fragment.initAnimation() {
    val exit = MaterialSharedAxis(MaterialSharedAxis.Z, true)
    exit.duration = resources.getInteger(R.integer.animation_duration_large).toLong()
    // The forward axis animation is used as this fragment's enter transition, and the backward one
    // as its return transition.
    enterTransition = exit

    val reenter = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    reenter.duration = resources.getInteger(R.integer.animation_duration_large).toLong()
    returnTransition = reenter
}

/**
 * Sets the transitions for this fragment while another one is shown above it: forward on exit,
 * backward on reenter.
 */
internal fun Fragment.addAnimation() {
    val exit = MaterialSharedAxis(MaterialSharedAxis.Z, true)
    exit.duration = int(R.integer.animation_duration_large).toLong()
    exitTransition = exit

    val reenter = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    reenter.duration = int(R.integer.animation_duration_large).toLong()
    reenterTransition = reenter
}
