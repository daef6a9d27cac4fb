/*
 * Shows a full-screen overlay that marks a target (a view, a toolbar menu item or a screen point)
 * with a pulsing inner circle inside a larger tinted outer circle that carries title and
 * description text, an optional image and an optional icon. Each show() adds the view to the
 * activity's decor view, waits until the target has a position, then calls init(), which builds
 * the renderers in a fixed order: text layout first, then image placement, then the outer center
 * and radius derived from both. The OuterCircle animation drives the rest: its fraction callback
 * retunes the blackout, pulse, text, image and icon, and its collapse callback removes the view
 * and reports how it ended. Touches reach the TouchController only after a location is known and
 * while the outer circle is not animating.
 */
package com.briletec.ui.discovery

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator
import com.briletec.ui.controls.append
import com.briletec.ui.utils.colorOrNull
import com.briletec.ui.utils.dimenOrNull
import com.briletec.utils.farDist
import com.briletec.utils.center
import com.briletec.utils.dp
import com.briletec.utils.sp
import com.briletec.utils.inc
import com.briletec.utils.minus
import com.briletec.utils.plus
import com.briletec.utils.sortedByDistTo

/**
 * Each color and text size can come from a resource id or from a plain value; the resolved
 * resource is used when colorOrNull or dimenOrNull returns non-null, otherwise the plain argument
 * applies.
 */
@SuppressLint("ViewConstructor")
class DiscoveryView(
        val activity: Activity,
        viewId: Int,
        var title: CharSequence? = null,
        var descr: CharSequence? = null,
        var textAlign: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        var outerCircleAlpha: Float = 0.96f,
        image: Drawable? = null,
        icon: Drawable? = null, @ColorRes
        outerCircleColorId: Int = -1, @ColorRes
        innerCircleColorId: Int = -1, @ColorRes
        dimColorId: Int = -1, @ColorRes
        titleTextColorId: Int = -1, @ColorRes
        descrTextColorId: Int = -1,
        outerCircleColor: Int = 0x73b8ec,
        innerCircleColor: Int = 0xffffffff.toInt(),
        dimColor: Int = 0x50000000.toInt(),
        titleTextColor: Int = 0xffffffff.toInt(),
        descrTextColor: Int = 0xaaffffff.toInt(), @DimenRes
        titleTextDimen: Int = -1, @DimenRes
        descriptionTextDimen: Int = -1,
        titleTextSizeSp: Int = 20,
        descrTextSizeSp: Int = 18,
        @FontRes
        var titleFontRes: Int = -1,
        @FontRes
        var descrFontRes: Int = -1,
        val innerCircleRadius: Float = DiscoveryView.innerCircleRadius,
        var drawShadow: Boolean = true,
        var onTargetClick: ((View) -> Unit)? = null,
        var onCancel: ((View) -> Unit)? = null,
        var onDismissed: ((View) -> Unit)? = null
) : View(activity) {

    // Bounds are filled from the intrinsic size when they have not been set yet
    var image: Drawable? = image
        get() {
            if (field?.bounds?.isEmpty == true) field?.setBounds(0, 0, field?.intrinsicWidth ?: 0, field?.intrinsicHeight ?: 0)
            return field
        }

    /**
     * The getter runs on every read, so bounds the caller set beforehand are kept and only empty
     * bounds are replaced.
     */
    var icon: Drawable? = icon
        get() {
            if (field?.bounds?.isEmpty == true) field?.setBounds(0, 0, field?.intrinsicWidth ?: 0, field?.intrinsicHeight ?: 0)
            return field
        }

    var outerCircleColor: Int = colorOrNull(outerCircleColorId) ?: outerCircleColor
    var innerCircleColor: Int = colorOrNull(innerCircleColorId) ?: innerCircleColor
    var dimColor: Int = colorOrNull(dimColorId) ?: dimColor
    var titleTextColor: Int = colorOrNull(titleTextColorId) ?: titleTextColor
    var descrTextColor: Int = colorOrNull(descrTextColorId) ?: descrTextColor
    /**
     * Without a dimension resource, the sp size is converted to pixels, e.g. the default 20
     * becomes 20f.sp.
     */
    var titleTextSizePx: Float = dimenOrNull(titleTextDimen) ?: titleTextSizeSp.toFloat().sp
    var descriptionTextSizePx: Float = dimenOrNull(descriptionTextDimen) ?: descrTextSizeSp.toFloat().sp

    /**
     * Empty until init() runs; onDraw and onTouchEvent check this to skip work before the
     * renderers exist.
     */
    private val targetRect = RectF()
    private var tappedTarget: Boolean = false
    private var outerCenter: PointF = PointF()
    private var outerRadius: Float = 0f
    internal lateinit var outerCircle: OuterCircle
    private lateinit var touchController: TouchController
    private lateinit var textRenderer: TextRenderer
    private lateinit var blackout: Blackout
    internal lateinit var pulseCircle: PulseCircle
    private lateinit var iconRenderer: IconRenderer
    private lateinit var imageRenderer: ImageRenderer

    private val totalHeight: Int
        get() = activity.resources.displayMetrics.heightPixels

    private val totalWidth: Int
        get() = activity.resources.displayMetrics.widthPixels

    /**
     * A new PointF is built on each read, so the renderers get a snapshot of the center at init
     * time.
     */
    private val center: PointF
        get() = PointF(targetRect.centerX(), targetRect.centerY())

    /**
     * True when the target's center lies in the left half of the screen, e.g. x = 400 on a
     * 1080-pixel-wide display.
     */
    internal val leftOriented: Boolean
        get() = targetRect.centerX() < totalWidth / 2f

    init {
        id = viewId
    }

    /**
     * The -1 values are MATCH_PARENT, so the overlay covers the whole decor view.
     */
    private fun addToDecor() {
        (activity.window.decorView as ViewGroup)
                .addView(this, ViewGroup.LayoutParams(-1, -1))
    }

    /**
     * An unmeasured view has zero size, so the lookup is posted to run after the view's next
     * layout pass.
     */
    private fun awaitLocation(view: View) {
        if (view.width > 0 && view.height > 0) {
            findLocation(view)
        } else {
            view.post(Runnable { this.findLocation(view) })
        }
    }

    /**
     * The first attempt runs at once; until the menu item view exists it retries every 50 ms, and
     * it stops when the activity is finishing.
     */
    private fun awaitMenu(toolbar: Toolbar, menuItemId: Int) {
        object : Runnable {
            override fun run() {
                if (!activity.isFinishing)
                    if (!findMenu(toolbar, menuItemId)) {
                        toolbar.postDelayed(this, 50L)
                    }
            }
        }.run()
    }

    // Places the outer circle around text and target, shifted depending on where the target sits on screen
    private fun computeOuterCenter(textRect: RectF, center: PointF, imageRect: RectF): PointF {

        // The base center is the middle of the padded text and target rectangles, then nudged left
        // or right and up or down depending on where the target sits.
        val outerCenter = PointF()

        val imageMargin = 40f
        val imageShiftY = imageRect.height() / 4f + imageMargin
        val headerShift = 20f

        val outerCircleShiftX = when {
            // Targets in the left third of the screen push the circle 20dp left, and those in the
            // right third push it 20dp right.
            center.x < totalWidth / 3f -> -headerShift.dp
            center.x > totalWidth * 2f / 3f -> headerShift.dp
            else -> 0f
        }
        // An image 200 high gives 200/4 + 40 = 90, so a target in the upper four fifths of the
        // screen moves the center up by 90.dp and a lower target moves it down.
        val shiftY = if (center.y < 4f * totalHeight / 5f) -imageShiftY else imageShiftY
        val outerCircleShiftY = shiftY.dp

        val combineRect = textRect.inc(outerCirclePadding) + targetRect.inc(PulseCircle.totalExtraRadius)

        outerCenter.x = combineRect.centerX()
        outerCenter.y = combineRect.centerY()

        outerCenter.offset(outerCircleShiftX, outerCircleShiftY)


        return outerCenter
    }

    /**
     * The radius is the largest of three needs: covering the target plus the pulse margin,
     * reaching the farthest text point plus padding, and reaching the image point minus its extra
     * offset.
     */
    private fun computeRadius(target: RectF, outerCenter: PointF, textRect: RectF, imageRect: RectF): Float {
        val targetRectCenter = target.center
        val distToTextRect = outerCenter.farDist(textRect)

        // An empty image rectangle adds no requirement.
        val distToImageRect = if (imageRect.isEmpty) {
            0f
        } else {
            val closePoint = imageRect.sortedByDistTo(outerCenter)[2] // PointF

            (outerCenter - closePoint).length()
        }

        val centerDist = (outerCenter - targetRectCenter).length()
        // The distance to the target's center plus half its width covers the target's far side.
        val distToTargetRect = centerDist + target.width() / 2f

        val outerCircleRadius = distToTargetRect + PulseCircle.totalExtraRadius
        val shift = ImageRenderer.computeExtraOffset(activity, targetRectCenter, imageRect, target)
        val radius =  Math.max(outerCircleRadius,
                Math.max(distToTextRect + DiscoveryView.outerCirclePadding, distToImageRect - shift))
        return radius
    }

    /**
     * Only the center of the visible rectangle matters, because init() replaces targetRect with a
     * square of innerCircleRadius around it.
     */
    private fun findLocation(view: View) {
        if (activity.isFinishing)
            return
        val temp = Rect()
        view.getGlobalVisibleRect(temp)
        targetRect.set(temp)
        init(targetRect.center)
    }

    /**
     * False tells awaitMenu to retry later.
     */
    private fun findMenu(toolbar: Toolbar, menuItemId: Int): Boolean {
        if (toolbar.menu == null)
            return false
        val item = toolbar.findViewById<View>(menuItemId)
        if (item != null) {
            awaitLocation(item)
            return true
        }

        return false
    }

    /**
     * The order matters: ImageRenderer needs the text rectangle, the outer center needs the image
     * rectangle, and the radius needs the outer center.
     */
    private fun init(targetCenter: PointF) {
        val centerX = targetCenter.x
        val centerY = targetCenter.y

        targetRect.set(centerX - innerCircleRadius, centerY - innerCircleRadius, centerX + innerCircleRadius, centerY + innerCircleRadius)

        textRenderer = TextRenderer(
                activity,
                targetRect,
                formattedText,
                innerCircleMargin,
                center,
                textAlign,
                {
                    invalidate()
                }
        )
        imageRenderer = ImageRenderer(center, image, targetRect, textRenderer.textRect, { leftOriented })
        outerCenter = computeOuterCenter(textRenderer.textRect, center, imageRenderer.imageRect)
        textRenderer.outerCenter = outerCenter
        imageRenderer.outerCenter = outerCenter

        outerRadius = computeRadius(targetRect, outerCenter, textRenderer.textRect, imageRenderer.imageRect)
        touchController = TouchController(center, outerCenter, outerRadius, targetRect.width() / 2f, this::onMove, this::onCancel, this::onTapOutside, this::onTapTarget)

        blackout = Blackout(dimColor, outerCenter)
        // The icon case passes the inner circle color to OuterCircle; without an icon null is
        // passed.
        val transparentOuterColor = if (icon != null) innerCircleColor else null
        outerCircle = OuterCircle(
                center,
                outerRadius,
                outerCenter,
                outerCircleAlpha,
                drawShadow,
                outerCircleColor,
                transparentOuterColor,
                this::onFractionChanged,
                this::onCollapsed,
                {
                    invalidate()
                }
        )
        // Each pulse update copies its radius into the outer circle's cut radius, and the line
        // after the constructor sets it once so the first frame already matches.
        pulseCircle = PulseCircle(center, targetRect.width() / 2f, {
            outerCircle.cutRadius = pulseCircle.currentRadius
        })

        outerCircle.cutRadius = pulseCircle.currentRadius

        iconRenderer = IconRenderer(center, icon)

        open()
        pulseCircle.start()
        invalidate()
    }

    /**
     * A drag released past half opens the circle again and otherwise closes it, e.g. 0.6 reopens
     * while 0.5 closes.
     */
    internal fun onCancel() {
        if (touchController.fraction > 0.5f) {
            open()
        } else {
            close()
        }
    }

    /**
     * Exactly one of onTargetClick and onCancel runs, chosen by whether the target was tapped, and
     * onDismissed always follows.
     */
    internal fun onCollapsed() {
        (activity.window.decorView as ViewGroup).removeView(this)
        if (tappedTarget) {
            onTargetClick?.invoke(this)
        } else {
            onCancel?.invoke(this)
        }
        onDismissed?.invoke(this)
    }

    internal fun onFractionChanged(fraction: Float) {
        blackout.tuning(fraction)
        pulseCircle.tuning(fraction)

        textRenderer.tuning(fraction)
        imageRenderer.tuning(fraction)
        iconRenderer.tuning(fraction)

        // Clip radius and center follow the animated outer circle, so the dimming, text and image
        // stay inside it as it grows or shrinks.
        textRenderer.clipRadius = outerCircle.currentRadius
        imageRenderer.clipRadius = outerCircle.currentRadius
        blackout.clipRadius = outerCircle.currentRadius

        textRenderer.outerCenter = outerCircle.currentCenter
        imageRenderer.outerCenter = outerCircle.currentCenter
        blackout.outerCenter = outerCircle.currentCenter
    }

    /**
     * Dragging only moves the outer circle; the other parts follow through onFractionChanged.
     */
    internal fun onMove(fraction: Float) {
        outerCircle.tuning(fraction)
    }

    internal fun onTapOutside() {
        close()
    }

    internal fun onTapTarget() {
        tappedTarget = true
        close()
    }

    private fun open() {
        outerCircle.open()
    }

    fun close() {
        outerCircle.collapse()
    }

    /**
     * Plain String or StringBuilder values get the configured font, size, bold style and color,
     * while other CharSequences are appended as they are, keeping their own spans. A blank line
     * separates title and description only when both are present.
     */
    val formattedText: SpannableStringBuilder
        get() {
            val builder = SpannableStringBuilder()
            title?.let {
                if (it is String || it is java.lang.StringBuilder) {
                    builder.append(titleFontRes, titleTextSizePx, Typeface.BOLD, titleTextColor, text = it.toString())
                } else {
                    builder.append(it)
                }
            }
            descr?.let {
                if (builder.isNotEmpty()) {
                    builder.append('\n').append('\n')
                }

                if (it is String || it is java.lang.StringBuilder) {
                    builder.append(descrFontRes, descriptionTextSizePx, Typeface.BOLD, descrTextColor, text = it.toString())
                } else {
                    builder.append(it)
                }
            }
            return builder
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Called on every draw so the overlay stays above views added to the decor view later.
        bringToFront()

        if (targetRect.isEmpty) {
            return
        }
        // The drawing order sets the layering: dimming first, then circle, image, text, pulse and
        // icon on top.
        blackout.draw(canvas)
        outerCircle.draw(canvas)
        imageRenderer.draw(canvas)
        textRenderer.draw(canvas)
        pulseCircle.draw(canvas)
        iconRenderer.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!targetRect.isEmpty && !outerCircle.isRunning) {
            touchController.handleTouchEvent(event)
        }
        // Returning true for every event keeps touches from reaching the views beneath the
        // overlay.
        return true
    }

    fun show(toolbar: Toolbar, menuItemId: Int) {
        addToDecor()
        awaitMenu(toolbar, menuItemId)
    }

    fun show(target: View) {
        addToDecor()
        awaitLocation(target)
    }

    fun show(targetCenter: PointF) {
        addToDecor()
        init(targetCenter)
    }

    companion object {

        /**
         * These getters convert from dp again on each read.
         */
        val outerCirclePadding: Float
            get() = 40f.dp

        val innerCircleRadius: Float
            get() = 44f.dp

        val innerCircleMargin: Float
            get() = 20f.dp

        /**
         * Only direct children of the decor view are checked.
         */
        fun isDisplayedNow(activity: Activity): Boolean {
            for (view in activity.window.decorView as ViewGroup) {
                if (view is DiscoveryView) {
                    return true
                }
            }
            return false
        }
    }

}
