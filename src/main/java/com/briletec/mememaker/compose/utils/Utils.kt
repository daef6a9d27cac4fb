/*
 * Helpers for Compose screens: edge-to-edge window setup, a drawable-to-bitmap converter, vector
 * math on Offset and aspect-ratio sizing on Size. SetupEdgeToEdge runs composeSetupEdgeToEdge
 * once, then picks the navigation bar color on every recomposition. The Offset helpers check
 * isValidEx and return zero for invalid input; angle builds on dot and crossZ.
 */
package com.briletec.mememaker.compose.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import com.briletec.mememaker.R
import com.briletec.ui.utils.adjustNothingOrResize
import com.briletec.ui.utils.updateNavigationBarColor
import kotlin.math.acos
import kotlin.math.hypot
import kotlin.math.sign

private const val COLOR_PRESSED = -1442840576

@Composable
fun Window.SetupEdgeToEdge(
    navBarColor: Int = COLOR_PRESSED,
    gestureBarColor: Int = 0
) {
    // Keyed on Unit, so the window setup runs only on first composition; onDispose restores
    // nothing.
    DisposableEffect(Unit) {
        composeSetupEdgeToEdge()
        onDispose { }
    }
    // A tappable bottom inset means a button navigation bar; otherwise gesture navigation is used
    updateNavigationBarColor(
        if (WindowInsets.tappableElement.getBottom(LocalDensity.current) > 0) {
            navBarColor
        } else {
            gestureBarColor
        }
    )
}


// Signed angle between two unit vectors
fun Offset.angle(point: Offset): Float {
    // Both vectors must be unit length so dot stays within acos's range. The sign is the negated
    // crossZ sign, e.g. (1,0) to (0,1) gives acos(0) = π/2 and crossZ 1, so the result is -π/2.
    // Parallel vectors yield 0 and opposite ones π; the dot is clamped against rounding.
    return (if (isValidEx() && point.isValidEx()) acos(dot(point).coerceIn(-1f, 1f)) * -sign(crossZ(point)).let { if (it == 0f) -1f else it } else 0f)
}

@Composable
fun bitmapFromResources(drawableRes: Int?): Bitmap? {
    // A null id returns before the context is read, so nothing is remembered for it.
    drawableRes ?: return null
    val resources = LocalContext.current.resources
    // Keyed on id and resources, so recompositions reuse one Bitmap until either changes.
    return remember(drawableRes, resources) {
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.run {
            // createBitmap throws for a drawable without a positive intrinsic size (it reports -1
            // when it has none), so such failures are logged and yield null.
            runCatching {
                val bitmap = Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Bounds must be set before draw, or the drawable paints into its default empty
                // bounds.
                bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight)
                draw(canvas)
                // Success leaves the remember lambda here; a missing drawable or a failure falls
                // through to null.
                return@remember bitmap
            }.onFailure { it.printStackTrace() }
        }
        return@remember null
    }
}

@Composable
fun density(): Float = LocalDensity.current.density

fun Offset.length() = if (isValidEx()) hypot(x, y) else 0f

fun Offset.normalize(): Offset {
    // Scales to unit length, e.g. (3,4) has length 5 and becomes (0.6,0.8).
    return if (isValidEx()) this / length() else Offset.Zero
}

fun Offset.crossZ(point: Offset): Float {
    return if (isValidEx() && point.isValidEx()) x * point.y - y * point.x else 0f
}

fun Offset.dot(point: Offset): Float {
    return if (isValidEx() && point.isValidEx()) x * point.x + y * point.y else 0f
}

fun Offset.isValidEx(): Boolean {
    // Infinite components still pass this check.
    return this != Offset.Unspecified && !x.isNaN() && !y.isNaN()
}

fun Window.composeSetupEdgeToEdge() {
    adjustNothingOrResize()
    WindowCompat.setDecorFitsSystemWindows(this, false)
    // This flag lets the transparent bar colors set below take effect.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // Before API 26 the navigation bar is also made translucent.
        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
    statusBarColor = 0
    navigationBarColor = 0
}

fun Size.getRelativeWidth(height: Float): Float {
    // Keeps the aspect ratio, e.g. Size(200,100) with height 50 gives 100; zero is returned only
    // when both sides are NaN.
    return if (this.width.isNaN() && this.height.isNaN()) 0.0f else (this.width / this.height) * height
}

fun Size.getRelativeHeight(width: Float): Float {
    return if (this.width.isNaN() && this.height.isNaN()) 0.0f else (this.height / this.width) * width
}
