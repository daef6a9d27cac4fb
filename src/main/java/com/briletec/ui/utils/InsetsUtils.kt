/*
 * Extension helpers that make activity windows, fragment roots and bottom-sheet dialogs draw
 * behind the system bars and send window insets to caller callbacks. A typical call goes from
 * Window.setupEdgeToEdge to initEdgeToEdge, which sets transparent bars and stops the decor from
 * fitting them. It then picks the navigation icon tint and ends in View.setupEdgeToEdge. That last
 * step installs an apply-insets listener and an insets animation callback. Both share a flag that
 * tells the listener whether a keyboard animation is still running. The remaining functions read
 * current or visibility-ignoring insets of one type each, or adjust bar colors, cutout mode and
 * soft-input mode.
 */
package com.briletec.ui.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.color.MaterialColors
import com.briletec.ui.R
import com.briletec.ui.controls.ProgressViewInsetsType
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.onResume
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlin.math.max

// Reads the tappable element insets from the current window metrics; null when unavailable
private val Window.hasTappableElement: Boolean?
    get() = if (Build.VERSION.SDK_INT >= 30) {
        // currentWindowMetrics exists only from API 30. Any exception is printed and turned into
        // null, and callers treat null as unknown. They compare against false, so unknown picks
        // the navigation bar color, not the gesture bar color.
        try {
            WindowInsetsCompat.toWindowInsetsCompat(windowManager.currentWindowMetrics.windowInsets).hasTappableElement
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

/**
 * Below API 29 the getter reports false and the setter does nothing.
 */
inline var Window.isNavigationBarContrastEnforcedCompat: Boolean
    get() = if (Build.VERSION.SDK_INT >= 29) isNavigationBarContrastEnforced else false

    set(value) {
        if (Build.VERSION.SDK_INT >= 29) {
            isNavigationBarContrastEnforced = value
        }
    }


/**
 * The caller's listener runs inside ImeCollapsingInsetsListenerImpl. No animated callback is
 * passed, so only the plain listener sees inset changes. The default collapser exists only when
 * topBar is an AppBarLayout; otherwise it is null.
 */
fun Window.setupEdgeToEdgeAsGeneral(
    root: View,
    topBar: View?,
    content: View?,
    navBarColor: Int? = null,
    gestureBarColor: Int? = null,
    collapser: AppBarImeCollapser? = (topBar as? AppBarLayout)?.let { AppBarImeCollapser(it, root) },
    onInsetsChanged: ((insets: WindowInsetsCompat, isIme: Boolean) -> WindowInsetsCompat)? = null
) {
    setupEdgeToEdge(
        root,
        navBarColor,
        gestureBarColor,
        onInsetsChanged = ImeCollapsingInsetsListener.ImeCollapsingInsetsListenerImpl(
            collapser, topBar, content, root,
            onInsetsChanged
        )
    )
}

/**
 * Two wrappers are installed. The animated one, built from content and root, runs on each keyboard
 * animation frame. The plain one gets the collapser and top bar and also receives whether an
 * animation is running.
 */
fun Window.setupEdgeToEdgeWithImeAnim(
    root: View,
    topBar: View?,
    content: View?,
    navBarColor: Int? = null,
    gestureBarColor: Int? = null,
    collapser: AppBarImeCollapser? = (topBar as? AppBarLayout)?.let { AppBarImeCollapser(it, root) },
    onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
    onInsetsChanged: ((insets: WindowInsetsCompat, isIme: Boolean) -> WindowInsetsCompat)? = null,
) {
    setupEdgeToEdge(
        root,
        navBarColor,
        gestureBarColor,
        onInsetsChangedAnimated = AnimatedInsetsListener.AnimatedInsetsListenerImpl(content, root, onInsetsChangedAnimated),
        onInsetsChanged =
        ImeInsetsListener.ImeInsetsListenerImpl(collapser, topBar, content, root, onInsetsChanged)
    )
}


/**
 * Unlike the Window variants, this changes no window flags or bar colors; it only attaches
 * listeners to root.
 */
fun Fragment.setupEdgeToEdgeAsGeneral(
    root: View,
    topBar: View?,
    collapser: AppBarImeCollapser? = (topBar as? AppBarLayout)?.let { AppBarImeCollapser(it, root) },
    onInsetsChanged: ((insets: WindowInsetsCompat, isIme: Boolean) -> WindowInsetsCompat)? = null
) {
    root.setupEdgeToEdge(
        onInsetsChanged = FragmentImeInsetsListener.FragmentImeInsetsListenerImpl(collapser, topBar, root, this, onInsetsChanged)
    )
}

fun Fragment.setupEdgeToEdgeWithImeAnim(
    root: View,
    topBar: View?,
    collapser: AppBarImeCollapser? = (topBar as? AppBarLayout)?.let { AppBarImeCollapser(it, root) },
    onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
    onInsetsChanged: ((insets: WindowInsetsCompat, isIme: Boolean) -> WindowInsetsCompat)? = null,
) {
    // The animated wrapper gets the collapser here, while the plain EdgeToEdgeInsetsListener2 gets
    // only the top bar.
    root.setupEdgeToEdge(
        onInsetsChangedAnimated = ImeAnimatedInsetsListener.ImeAnimatedInsetsListenerImpl(root, this, collapser, onInsetsChangedAnimated),
        onInsetsChanged = EdgeToEdgeInsetsListener2(topBar, root, this, onInsetsChanged)
    )
}

fun Window.initEdgeToEdge() {
    // Soft-input mode is set first so the window's resize behaviour matches the API level before
    // insets start arriving.
    adjustNothingOrResize()
    // With false the decor no longer pads content for system bars, so views lay out under them and
    // must apply insets themselves.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    // This flag lets the window paint the system bar backgrounds, so the transparent colors below
    // take effect.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Below API 26 the navigation bar is also made translucent.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
}


fun BottomSheetDialog.setupEdgeToEdge(
    navBarColor: Int? = null,
    gestureBarColor: Int? = null,
    setupTopInset: Boolean = true,
    setupBottomInset: Boolean = true,
    onSlideInsets: ((
        insets: WindowInsetsCompat,
        topSlideOffset: Float
    ) -> Unit)? = null,
    onInsetsChanged: ((insets: WindowInsetsCompat) -> Unit)? = null
) {
    // These mutable boxes are captured by the slide callback, the size-change callback and the
    // insets listener. The listener records the latest insets there, and the slide callbacks
    // record the latest offset.
    val latestInsets = Ref.ObjectRef<WindowInsetsCompat?>()
    val topSlideOffset = Ref.ObjectRef<Float>()
    // Slide tracking is installed only when onSlideInsets is given. If bottomSheet is null, the
    // size-change callback is skipped.
    if (onSlideInsets != null) {
        behavior.addCallback(
            BottomSheetSlideListener(
                topSlideOffset,
                onSlideInsets,
                latestInsets,
                this
            )
        )
        bottomSheet?.addOnSizeChangedCallback(
            SlideOffsetInsetsListener.SlideOffsetInsetsListenerImpl(
                this,
                onSlideInsets,
                latestInsets,
                topSlideOffset
            )
        )
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) window?.addFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    )
    window?.navigationBarColor = Color.TRANSPARENT
    // These defaults are used both for the icon tint decision and by the container's insets
    // listener.
    val navBarColor = navBarColor ?: 0xAA000000.toInt()
    val gestureBarColor = gestureBarColor ?: Color.TRANSPARENT
    // Without a tappable navigation bar the gesture bar color decides the icon tint
    window?.isLightNavigationBarIconsCompat =
        !MaterialColors.isColorLight(if (window?.hasTappableElement == false) gestureBarColor else navBarColor)
    // Insets are handled on the dialog's container view. If the container is null, no listener is
    // installed.
    bottomSheetContainer?.setupEdgeToEdge(
        onInsetsChanged = EdgeToEdgeInsetsListener.EdgeToEdgeInsetsListenerImpl(
            onSlideInsets,
            latestInsets,
            this,
            navBarColor,
            gestureBarColor,
            onInsetsChanged,
            setupTopInset,
            setupBottomInset
        )
    )
}

/**
 * Decor height minus root's bottom edge, e.g. 2400 - 2280 = 120. Returns 0 when the fragment has
 * no activity, window or decor.
 */
fun Fragment.computeBottomNavigationHeight(root: View): Int =
    activity?.window?.decorView?.height?.let { it - root.totalBottom() } ?: 0

/**
 * Keeps the offset only when the sheet is at least as tall as the decor. Example: sheet 2400,
 * decor 2400, offset 0.4 → 0.4; offset -0.3 → 0. With sheet 1800 and decor 2400 → 0.
 */
fun BottomSheetDialog.computeFitsWindowOffset(offset: Float): Float = if (bottomSheet?.height ?: 0 >= (window?.decorView?.height ?: 0))
    max(0f, offset) else 0f


/**
 * Maps settled states onto the slide-offset scale (1 expanded, 0 collapsed, -1 hidden). Dragging,
 * settling and other states give null.
 */
fun <V : View?> BottomSheetBehavior<V>.stateOffset() = when (state) {
    BottomSheetBehavior.STATE_EXPANDED -> 1f
    BottomSheetBehavior.STATE_COLLAPSED -> 0f
    BottomSheetBehavior.STATE_HIDDEN -> -1f
    else -> null
}

/**
 * True only when the stable tappable bottom inset is positive. That is what decides between
 * navBarColor and gestureBarColor for the icon tint.
 */
inline val WindowInsetsCompat.hasTappableElement: Boolean get() = stableTappableElement().bottom > 0

/**
 * Space the navigation bar still needs below the keyboard. Nav 48 with ime 0 → 48; with ime 300,
 * 48 - 300 is clamped to 0.
 */
fun WindowInsetsCompat.navIme(): Int = (navigationBars().bottom - ime().bottom).coerceAtLeast(0)
/**
 * Same as navIme but from stable navigation bar insets, so it ignores current visibility of the
 * bars; the keyboard inset is the current one.
 */
fun WindowInsetsCompat.stableNavIme(): Int = (stableNavigationBars().bottom - stableIme().bottom).coerceAtLeast(0)

/**
 * Only on API 30, and only when there is no tappable bottom inset, this returns the mandatory
 * gesture bottom inset; everything else gets 0.
 */
fun WindowInsetsCompat.patchingBottomFullScreenInsetForAndroid11() = if (Build.VERSION.SDK_INT == 30 && tappableElement().bottom == 0)
    mandatorySystemGestures().bottom else 0

/**
 * Runs in the activity's lifecycleScope. The returned Job lets the caller cancel it.
 */
fun AppCompatActivity.toFullScreenMode(useWindowTransparentFix: Boolean = false): Job = lifecycleScope.launchHere { applyFullScreenMode(useWindowTransparentFix) }

fun Window.updateNavigationBarColor(color: Int) {
    // The guard skips the write, and the new tint, when the color is unchanged.
    if (navigationBarColor != color) {
        navigationBarColor = color
        isLightNavigationBarIconsCompat = !MaterialColors.isColorLight(color)
    }
}


suspend fun View.awaitRootInsets(): WindowInsetsCompat {
    // Root insets are only available once the view is attached, so retry after each post
    while (true) {
        // This loops until the view is attached and has insets; if that never happens, the
        // coroutine keeps waiting.
        rootInsets()?.let { return it }
        awaitPost()
    }
}

fun Window.adjustNothingOrResize() {
    // Up to API 29 the window resizes for the keyboard. From API 30 it does not, so keyboard space
    // must come from the ime insets the listeners receive.
    setSoftInputMode(
        if (Build.VERSION.SDK_INT <= 29) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    )
}

fun Window.insetsControllerCompat(): WindowInsetsControllerCompat =
    WindowCompat.getInsetsController(this, decorView)

/**
 * Inverted on purpose: true means the bar appearance is not light, so the system draws light
 * icons. The setupEdgeToEdge functions pass true for a dark bar color.
 */
var Window.isLightNavigationBarIconsCompat: Boolean
    get() = !insetsControllerCompat().isAppearanceLightNavigationBars
    set(value) {
        insetsControllerCompat().isAppearanceLightNavigationBars = !value
    }

var Window.isLightStatusBarIconsCompat: Boolean
    get() = !insetsControllerCompat().isAppearanceLightStatusBars
    set(value) {
        insetsControllerCompat().isAppearanceLightStatusBars = !value
    }

/**
 * Null while the decor view is not attached to a window.
 */
fun Window.rootInsets(): WindowInsetsCompat? = decorView.rootInsets()

fun View.rootInsets(): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(this)

/**
 * ALWAYS cutout mode is applied only from API 30, while NEVER and SHORT_EDGES below need API 28.
 * On older versions these are no-ops.
 */
fun Window.useAlwaysCutoutEdges() {
    if (Build.VERSION.SDK_INT >= 30) {
        attributes?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}

fun Window.useNeverCutoutEdges() {
    if (Build.VERSION.SDK_INT >= 28) {
        attributes?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
    }
}

fun Window.useShortCutoutEdges() {
    if (Build.VERSION.SDK_INT >= 28) {
        attributes?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

/**
 * The default dispatch mode also passes callbacks to child views. A null onStart returns super's
 * bounds, and a null onProgress returns insets unchanged.
 */
fun View.setInsetsAnimationCallbackCompat(
    dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
    onStart: ((
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ) -> WindowInsetsAnimationCompat.BoundsCompat)? = null,
    onPrepare: ((animation: WindowInsetsAnimationCompat) -> Unit)? = null,
    onEnd: ((animation: WindowInsetsAnimationCompat) -> Unit)? = null,
    onProgress: ((
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ) -> WindowInsetsCompat)?
) {
    // Passing all four as null removes any existing animation callback.
    if (onStart == null && onPrepare == null && onProgress == null && onEnd == null) {
        ViewCompat.setWindowInsetsAnimationCallback(this, null)
    } else {
        ViewCompat.setWindowInsetsAnimationCallback(this, object : WindowInsetsAnimationCompat.Callback(dispatchMode) {
            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat =
                onStart?.invoke(animation, bounds) ?: super.onStart(animation, bounds)

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                onPrepare?.invoke(animation)
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                onEnd?.invoke(animation)
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: List<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat = onProgress?.invoke(insets, runningAnimations) ?: insets
        })
    }
}

fun View.setInsetsChangedCallbackCompat(
    callback: ((v: View, insets: WindowInsetsCompat) -> WindowInsetsCompat)?
) {
    // A null callback clears the listener.
    if (callback == null) {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> callback(v, insets) }
    }
}

fun Window.setupEdgeToEdge(
    root: View,
    navBarColor: Int? = null,
    gestureBarColor: Int? = null,
    progressViewInsets: Set<ProgressViewInsetsType>? = setOf(ProgressViewInsetsType.NAVIGATION_BARS),
    onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
    onInsetsChanged: (insets: WindowInsetsCompat, isIme: Boolean) -> WindowInsetsCompat
) {
    initEdgeToEdge()
    // The set of progress-view inset types is stored on the decor under a resource-id tag for
    // other views to read. A null or empty set leaves any earlier tag in place.
    if (!progressViewInsets.isNullOrEmpty()) {
        decorView.setTag(R.string.list_of_progress_view_insets, progressViewInsets)
    }
    val navBarColor = navBarColor ?: 0xAA000000.toInt()
    val gestureBarColor = gestureBarColor ?: Color.TRANSPARENT
    // Without a tappable navigation bar the gesture bar color decides the icon tint
    isLightNavigationBarIconsCompat =
        !MaterialColors.isColorLight(if (hasTappableElement == false) gestureBarColor else navBarColor)
    // The caller's listener is wrapped by edgeToEdgeInsetsHandler together with the resolved
    // colors.
    root.setupEdgeToEdge(
        onInsetsChangedAnimated = onInsetsChangedAnimated,
        onInsetsChanged = edgeToEdgeInsetsHandler(this, navBarColor, gestureBarColor, onInsetsChanged)
    )
}

fun View.setupEdgeToEdge(
    updateOnResume: Boolean = true,
    onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
    onInsetsChanged: (insets: WindowInsetsCompat, isIme: Boolean) -> WindowInsetsCompat
) {
    // Shared between the insets listener and the animation callbacks
    val isAnimationRunning = Ref.BooleanRef()
    // On API 30 and below, insets are reapplied on every resume of the host activity. If the
    // context is not an activity, this step is skipped.
    if (updateOnResume && Build.VERSION.SDK_INT <= 30) {
        context.asActivity()?.lifecycle?.onResume { ViewCompat.requestApplyInsets(this) }
    }
    // The boolean passed on is true between the start and end of a keyboard animation, so the
    // listener can tell interim insets from settled ones.
    setInsetsChangedCallbackCompat { _, insets -> onInsetsChanged(insets, isAnimationRunning.element) }
    // This always installs a callback, because onPrepare and onEnd are non-null. Only animations
    // whose type mask includes ime change the flag.
    setInsetsAnimationCallbackCompat(
        onPrepare = { if (it.typeMask and WindowInsetsCompat.Type.ime() != 0) isAnimationRunning.element = true },
        // Once the keyboard settles, the plain listener gets the final insets again.
        onEnd = {
            if (it.typeMask and WindowInsetsCompat.Type.ime() != 0) isAnimationRunning.element = false
            ViewCompat.requestApplyInsets(this)
        },
        onProgress = onInsetsChangedAnimated?.let { animated -> { insets, _ -> animated(insets) } }
    )
}

/**
 * Current insets by type; these drop to zero while the matching bars are hidden.
 */
fun WindowInsetsCompat.captionBar(): Insets = getInsets(WindowInsetsCompat.Type.captionBar())

fun WindowInsetsCompat.displayCutout(): Insets = getInsets(WindowInsetsCompat.Type.displayCutout())

fun WindowInsetsCompat.ime(): Insets = getInsets(WindowInsetsCompat.Type.ime())

fun WindowInsetsCompat.mandatorySystemGestures(): Insets =
    getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())

fun WindowInsetsCompat.navigationBars(): Insets = getInsets(WindowInsetsCompat.Type.navigationBars())

fun WindowInsetsCompat.statusBar(): Insets = getInsets(WindowInsetsCompat.Type.statusBars())

fun WindowInsetsCompat.systemBars(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())

fun WindowInsetsCompat.systemGestures(): Insets = getInsets(WindowInsetsCompat.Type.systemGestures())

fun WindowInsetsCompat.tappableElement(): Insets = getInsets(WindowInsetsCompat.Type.tappableElement())

/**
 * The stable variants read insets ignoring visibility, so hidden bars still report their size.
 */
fun WindowInsetsCompat.stableCaptionBar(): Insets =
    getInsetsIgnoringVisibility(WindowInsetsCompat.Type.captionBar())

fun WindowInsetsCompat.stableDisplayCutout(): Insets =
    getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout())

fun WindowInsetsCompat.stableIme(): Insets = getInsets(WindowInsetsCompat.Type.ime())

fun WindowInsetsCompat.stableMandatorySystemGestures(): Insets =
    getInsetsIgnoringVisibility(WindowInsetsCompat.Type.mandatorySystemGestures())

fun WindowInsetsCompat.stableNavigationBars(): Insets =
    getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())

fun WindowInsetsCompat.stableStatusBar(): Insets =
    getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())

fun WindowInsetsCompat.stableSystemBars(): Insets =
    getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())

fun WindowInsetsCompat.stableSystemGestures(): Insets =
    getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemGestures())

fun WindowInsetsCompat.stableTappableElement(): Insets =
    getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement())
