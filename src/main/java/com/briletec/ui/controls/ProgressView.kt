/*
 * A full-screen loading overlay with two modes: in overlay mode a centered progress bar scales in
 * over a transparent background, and in flat mode the whole view fades in with a 48 dp ring drawn
 * on a child view. show records the mode in overlay, starts the matching drawable and runs a
 * ValueAnimator toward full size or opacity. dismiss runs the reverse animation and schedules a
 * coroutine job that calls hideAll. Padding follows the window insets named in the insets set,
 * through the setupEdgeToEdge callback. The companion functions find a CoordinatorLayout with id
 * coordinator in an Activity or Fragment, then reuse or add a ProgressView there, or toggle a
 * SwipeRefreshLayout for REFRESH mode.
 */
package com.briletec.ui.controls

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewOutlineProvider
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.briletec.ui.R
import com.briletec.ui.utils.cAttrColorOrNull
import com.briletec.ui.utils.color
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setElevationCompat
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import com.briletec.utils.dp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import com.briletec.utils.viewScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import kotlin.math.max

class ProgressView : FrameLayout {
    private val backgroundView: View
    private val progressBar: ProgressBar
    /**
     * null means not shown, either never shown or already dismissing; true means overlay mode and
     * false means flat mode. show returns early while it is non-null, and dismiss returns early
     * while it is null.
     */
    private var overlay: Boolean? = null
    /**
     * Mode of the last dismiss, so that show can tell whether a still-running hide job belongs to
     * the same mode.
     */
    private var lastOverlay: Boolean? = null
    private var animator: ValueAnimator? = null

    private var ringDrawable: Drawable? = null
    /**
     * The drawable of the active mode, with inactiveDrawable giving the other one; both are null
     * while overlay is null.
     */
    private val currentDrawable: Drawable?
        get() = when (overlay) {
            true -> progressBar.progress
            false -> ringDrawable
            null -> null
        }
    private val inactiveDrawable: Drawable?
        get() = when (overlay) {
            true -> ringDrawable
            false -> progressBar.progress
            null -> null
        }
    /**
     * Set to true by the insets constructor, which the single-argument constructor also reaches
     * with an empty set.
     */
    var isDynamic = false
        private set

    /**
     * While this is null or empty, applyInsets changes no padding.
     */
    private var insets: Set<ProgressViewInsetsType>? = null

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setElevationCompat(15f.dp)

        backgroundView = View(context)
        val ringDrawable = ProgressDrawable(backgroundView)
        ringDrawable.strokeWidthPx = 4.dp
        this.ringDrawable = ringDrawable
        backgroundView.background = this@ProgressView.ringDrawable
        addView(backgroundView, FrameLayout.LayoutParams(48.dp, 48.dp).apply {
            gravity = Gravity.CENTER
        })
        backgroundView.visibility = View.GONE

        // The attributes are read after both children exist and are recycled only after the last
        // getColor call.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressView)

        progressBar = ProgressBar(context, attrs)
        progressBar.visibility = View.GONE
        addView(progressBar, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })

        isClickable = true
        // Starts fully hidden, with alpha 0, scale 0 and GONE, so the first show animates from
        // zero.
        hideAll()

        subscribeToInsets()

        // A default color is used only when the style or XML gave no background.
        if (background == null) {
            val color = array.getColor(R.styleable.ProgressView_backgroundLoadingColor, defaultBackgroundColor(context))
            background = ColorDrawable(color)
        }
        val color = array.getColor(R.styleable.ProgressView_progressColor, defaultColor(context))
        progressBar.backColor = array.getColor(R.styleable.ProgressView_backgroundActionColor, progressBar.defaultColor(context))
        array.recycle()
        // The progress color goes to both drawables, so switching modes keeps one color.
        changeProgressColor(color)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The insets are assigned after the primary constructor has registered the inset callback,
     * which reads this.insets only when insets arrive.
     */
    constructor(context: Context, newInsets: Set<ProgressViewInsetsType>) : this(context, null) {
        this.isDynamic = true
        this.insets = newInsets
    }
    constructor(context: Context) : this(context, emptySet())

    /**
     * Resets visuals and stops both animations; overlay is left untouched, because dismiss clears
     * it itself.
     */
    internal fun hideAll() {
        alpha = 0f
        progressBar.scaleX = 0f
        progressBar.scaleY = 0f
        (progressBar.progress as? Animatable)?.stop()
        (ringDrawable as? Animatable)?.stop()
        this.visibility = View.GONE
    }

    private fun subscribeToInsets() {
        // The lambda pads from the insets and hands the same insets back unchanged.
        setupEdgeToEdge(false) { insets, _ -> applyInsets(insets); insets }
    }

    /**
     * Each type sets a single padding edge; when the set holds several bottom types, the one
     * iterated last decides the bottom padding. For NAV_IME with a 48 px nav bar and a 300 px
     * keyboard, the bottom padding becomes 300.
     */
    internal fun applyInsets(newInsets: WindowInsetsCompat) {
        this.insets?.forEach {
            when (it) {
                ProgressViewInsetsType.STATUS_BAR -> setPaddingTopCompat(newInsets.statusBar().top)
                ProgressViewInsetsType.NAVIGATION_BARS -> setPaddingBottomCompat(newInsets.navigationBars().bottom)
                ProgressViewInsetsType.IME -> setPaddingBottomCompat(newInsets.ime().bottom)
                ProgressViewInsetsType.NAV_IME -> setPaddingBottomCompat(max(newInsets.navigationBars().bottom, newInsets.ime().bottom))
                else -> {}
            }
        }
    }

    fun dismiss() {
        // The mode is snapshotted first, because overlay is cleared at the end of this method.
        val overlay = this.overlay ?: return
        lastOverlay = overlay

        // A show animation still running is cancelled, so the two animators never drive the same
        // property.
        this.animator?.cancel()
        val start = if (overlay) backgroundView.scaleX else alpha
        val animator = ValueAnimator.ofFloat(start, 0f)
        animator.duration = 400
        if (overlay) {
            animator.addUpdateListener {
                progressBar.scaleX = it.animatedValue as Float
                progressBar.scaleY = progressBar.scaleX
            }
        } else {
            animator.addUpdateListener { alpha = it.animatedValue as Float }
        }

        // Only one pending hide may exist. After 200 ms it cuts this 400 ms animation at about its
        // midpoint and calls hideAll.
        job?.cancel()
        job = viewScope.launchHere {
            delay(200)
            animator.cancel()
            hideAll()
        }

        this.animator = animator
        animator.start()
        // Cleared at once, so show can be called again while the fade-out is still running.
        this.overlay = null
    }

    /**
     * Drawables that are not ProgressDrawable ignore the colors.
     */
    fun changeProgressColor(vararg colors: Int) {
        (ringDrawable as? ProgressDrawable)?.setColors(*colors)
        (progressBar.progress as? ProgressDrawable)?.setColors(*colors)
    }

    /**
     * Each resource id is resolved to a color int before it is applied.
     */
    fun changeProgressColorIds(vararg colorsIds: Int) {
        changeProgressColor(*colorsIds.map { color(it) }.toIntArray())
    }

    /**
     * Replaces both drawables and sizes them to 48 dp and 34 dp. Colors are not reapplied, and the
     * old drawables are not stopped.
     */
    fun changeProgressDrawable(flat: Drawable, overlay: Drawable) {
        this.ringDrawable = flat
        flat.setBounds(0, 0, 48.dp, 48.dp)
        backgroundView.background = this.ringDrawable
        this.progressBar.progress = overlay
        progressBar.progress.setBounds(0, 0, 34.dp, 34.dp)
    }

    /**
     * Every background change installs an outline provider that leaves the outline empty, so the
     * 15 dp elevation casts no shadow shaped by the background.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        clearOutlineProvider()
    }

    private fun clearOutlineProvider() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {}
        }
    }

    /**
     * Pending hide started by dismiss; show cancels it.
     */
    private var job: Job? = null

    /**
     * A non-null value sets determinate progress on the active drawable, and null starts its
     * indeterminate animation. While hidden, the value is only stored.
     */
    var percent: Float? = null
        set(value) {
            field = value
            val drawable = currentDrawable ?: return
            if (value != null) {
                (drawable as? ProgressDrawable)?.setProgress(value)
            } else {
                (drawable as? Animatable)?.start()
            }
        }


    /**
     * Ignored while already shown. Suppose dismiss(overlay) is followed within 200 ms by
     * show(true): needResetAlpha becomes false, so the scale animates back up from its current
     * value and the drawable is not restarted.
     */
    fun show(isOverlay: Boolean) {
        if (this.overlay != null) return
        var needResetAlpha = true
        job?.let {
            if (lastOverlay == isOverlay && it.isActive) {
                needResetAlpha = false
            }
        }
        job?.cancel()
        this.overlay = isOverlay
        visibility = View.VISIBLE

        animator?.cancel()
        if (needResetAlpha) {
            // In overlay mode the background is transparent and the view stays opaque; in flat
            // mode the background is opaque and the view fades in from alpha 0.
            this.background.alpha = if (isOverlay) 0 else 255
            alpha = if (isOverlay) 1f else 0f
        }
        progressBar.visibility = if (isOverlay) View.VISIBLE else View.GONE
        backgroundView.visibility = if (isOverlay) View.GONE else View.VISIBLE
        (inactiveDrawable as? Animatable)?.stop()
        if (needResetAlpha) (currentDrawable as? Animatable)?.start()
        // The animation starts from the current value, so an interrupted fade continues instead of
        // jumping.
        val start = if (isOverlay) progressBar.scaleX else alpha
        animator = ValueAnimator.ofFloat(start, 1f)
        animator?.duration = 200
        if (isOverlay) {
            // The overshoot makes the progress bar bounce slightly past full size.
            animator?.interpolator = OvershootInterpolator()
            animator?.addUpdateListener {
                progressBar.scaleX = it.animatedValue as Float
                progressBar.scaleY = progressBar.scaleX
            }
        } else {
            animator?.addUpdateListener { alpha = it.animatedValue as Float }
        }
        animator?.start()
    }

    fun updateInsets(newInsets: Set<ProgressViewInsetsType>?) {
        this.insets = newInsets
        // The call is posted through viewScope, so a new inset pass reruns applyInsets with the
        // new set.
        viewScope.launchUI {
            requestApplyInsets()
        }
    }





    companion object {
        /**
         * The fallbacks run in order: the library attribute, then the theme background, then
         * white.
         */
        fun defaultBackgroundColor(context: Context): Int = context.cAttrColorOrNull(R.attr.backgroundLoadingColor) ?: context.cAttrColorOrNull(android.R.attr.colorBackground) ?: Color.WHITE
        fun defaultColor(context: Context): Int =
            context.cAttrColorOrNull(R.attr.progressColor)
                ?: context.cAttrColorOrNull(androidx.appcompat.R.attr.colorAccent)
                ?: context.cAttrColorOrNull(android.R.attr.progressTint)
                ?: context.cAttrColorOrNull(androidx.appcompat.R.attr.colorPrimary)
                ?: Color.BLACK

        /**
         * Looks in the Activity first, then in the Fragment's view; any other owner yields null.
         */
        private fun findContainer(owner: LifecycleOwner): CoordinatorLayout? {
            (owner as? Activity)?.findViewById<CoordinatorLayout>(R.id.coordinator)?.let {
                return it
            }
            if (owner is Fragment) return owner.view?.findViewById(R.id.coordinator)
            return null
        }

        private fun asContext(owner: LifecycleOwner): Activity? {
            if (owner is Activity) return owner
            if (owner is Fragment) return owner.activity
            return null
        }

        fun show(
            target: LifecycleOwner,
            mode: ProgressMode,
            swipeView: SwipeRefreshLayout? = null,
            progressView: ProgressView? = null,
            insets: Set<ProgressViewInsetsType>? = null
        ) {
            val container = findContainer(target)

            // Only the direct children of the container are searched.
            val sw = swipeView ?: container?.children?.firstOrNull { it is SwipeRefreshLayout } as? SwipeRefreshLayout
            // While a pull-to-refresh is running, no second indicator is added.
            if (sw != null && sw.isRefreshing) return

            // REFRESH only turns the swipe indicator on, and does nothing when no
            // SwipeRefreshLayout exists.
            if (mode == ProgressMode.REFRESH) {
                sw?.isRefreshing = true
                return
            }

            var progress = progressView
            if (progress == null) {
                progress = container?.children?.firstOrNull { it is ProgressView } as? ProgressView
            }
            // A view can be created only when both a container and an Activity exist.
            // ScrollingViewBehavior lays it out below the app bar.
            if (progress == null) { // create
                if (container == null) return
                val activity = asContext(target) ?: return
                progress = ProgressView(activity, insets ?: setOf()).apply {
                    layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                        behavior = AppBarLayout.ScrollingViewBehavior()
                    }
                }
                container.addView(progress)
            }
            else {
                // A reused view takes the new inset set; null stops it from applying padding.
                progress.updateInsets(insets)
            }

            // ACTION selects overlay mode; any other mode that reaches here selects flat mode.
            progress.show(mode == ProgressMode.ACTION)
        }

        fun dismiss(target: LifecycleOwner, swipeView: SwipeRefreshLayout? = null, progressView: ProgressView? = null) {
            val container = findContainer(target)

            var sw = swipeView
            if (sw == null) {
                val view = container?.children?.firstOrNull { it is SwipeRefreshLayout }
                sw = view as? SwipeRefreshLayout
            }
            // Both indicators are cleared, because the caller may not know which one show used.
            sw?.isRefreshing = false

            var progress = progressView
            if (progress == null) {
                progress = container?.children?.firstOrNull { it is ProgressView } as? ProgressView
            }
            progress?.dismiss()
        }

        /**
         * Unlike show, this creates a view with an empty inset set and never shows it. It returns
         * null when no container exists.
         */
        fun getOrCreate(target: LifecycleOwner): ProgressView? {
            val container = findContainer(target)
            var progress = container?.children?.firstOrNull { it is ProgressView } as? ProgressView
            if (progress == null && container != null) { // create
                val activity = asContext(target) ?: return null
                progress = ProgressView(activity).apply {
                    layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                        behavior = AppBarLayout.ScrollingViewBehavior()
                    }
                }
                container.addView(progress)
            }
            return progress
        }
    }
}
