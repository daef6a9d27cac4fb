/*
 * Implements a selectable text layer: a FrameLayout around an inflated text view that draws a
 * selection background, an optional color fill behind the text, and remove, rotate and scale
 * handles. onLayout derives every handle and exclusion rectangle from the text view's frame, and
 * those rectangles then drive both drawing and hit testing. The parent container calls inIntercept
 * and drawAfterAllViews, so handles are tested and painted in the parent's coordinates, above
 * every layer. A touch that begins on a handle is routed to the matching intercept routine.
 * setScaleFactor stores the size from before scaling so the next measure pass can recenter the
 * view.
 */
package com.briletec.mememaker.controls.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.withTranslation
import androidx.databinding.DataBindingUtil
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemLayerEditTextBinding
import com.briletec.mememaker.models.ViewEventActions
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDrawable
import com.briletec.utils.dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The checked state and its listener are held here; interceptAction and the intercept routines
 * used in onTouchEvent come from the LayerItem supertype.
 */
class LayerTextView : FrameLayout, LayerItem {
    companion object {
        /**
         * The left and right system-gesture exclusion zones are each 50dp wide and 50dp tall
         * (twice handleHalfHeight), centered vertically on the view.
         */
        private val handleWidth = 50.dp
        private val handleHalfHeight = 25.dp
    }

    private var eventListener: ((View, ViewEventActions) -> Unit)? = null
    override var onEventListener: ((View, ViewEventActions) -> Unit)?
        get() = eventListener
        set(value) {
            eventListener = value
        }
    /**
     * Notifies onCheckedChangeListener only when the value actually changes, so repeated
     * setChecked(true) calls fire no callback.
     */
    private var checkedState: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                onCheckedChangeListener?.onCheckedChanged(this, value)
            }
        }

    override fun isChecked() = checkedState

    override fun setChecked(checked: Boolean) {
        checkedState = checked
    }

    /**
     * Measured size captured by setScaleFactor before the width changes; onMeasure consumes it
     * once and clears it.
     */
    private var pendingSize: Pair<Int, Int>? = null

    private var checkedChangeListener: OnCheckedChangeListener? = null
    override var onCheckedChangeListener: OnCheckedChangeListener?
        get() = checkedChangeListener
        set(value) {
            checkedChangeListener = value
        }

    var binding: ItemLayerEditTextBinding
    /**
     * Selection background, created on first use and sized to the text view frame in onLayout.
     */
    private val checkedDrawable = lazy(LayerBackgroundSupplier(context))
    /**
     * Optional solid fill behind the text, set by setTextBackground; null means no fill.
     */
    private var backgroundDrawable: ColorDrawable? = null
    /**
     * The remove handle keeps fixed bounds at the view's top-left corner, at the drawable's
     * intrinsic size, set once in the constructor.
     */
    private val removeDrawable: Drawable
    private val bluePaint: Paint
    private val whitePaint: Paint
    private val rotateDrawable: Drawable

    /**
     * Text view frame minus its padding; reused as the bounds source for backgroundDrawable in
     * both onLayout and setTextBackground.
     */
    private val textBounds = Rect()
    /**
     * Full text view frame, the area the selection drawable covers.
     */
    private val checkedBounds = Rect()
    private val rotateBounds = Rect()
    /**
     * Square hit area of the right scale handle; the left handle is tested and drawn as its
     * mirror, shifted left by the text width.
     */
    private val scaleBounds = Rect()
    private val leftExclusionRect = Rect()
    private val rightExclusionRect = Rect()
    /**
     * Fixed list over the two rects, so updating the rects in onLayout changes what dispatchDraw
     * hands to the system.
     */
    private val exclusionRects = listOf(leftExclusionRect, rightExclusionRect)
    /**
     * Id of the image layer this text is attached to, or NO_ID for a free-floating text; the
     * parent uses it for ordering, clamping and export.
     */
    var anchorViewId: Int = NO_ID

    constructor(context: Context) : super(context) {
        // Inflates with attach set to true, so the text view becomes a child of this layout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_layer_edit_text,
            this,
            true
        )
        removeDrawable = context.cDrawable(R.drawable.ic_delete)
            .apply { bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight) }
        bluePaint = Paint().apply {
            color = context.cColor(R.color.blue_1)
            isAntiAlias = true
        }
        whitePaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
        }
        rotateDrawable = context.cDrawable(R.drawable.ic_rotate_text)
        // Clickable so that taps reach performClick, which checks this layer through toggle.
        isClickable = true
    }

    /**
     * Only ACTION_DOWN picks a handle; later events return null here and rely on the stored
     * interceptAction. When hit areas overlap, remove wins over scale, and scale wins over rotate.
     */
    private fun getInterceptActionFrom(event: MotionEvent): InterceptAction? {
        var result: InterceptAction? = null
        if (event.action == MotionEvent.ACTION_DOWN) {
            result = when {
                needInterceptForRemove(event.x, event.y) -> InterceptAction.REMOVE
                needInterceptForScaling(event.x, event.y) -> InterceptAction.SCALING
                needInterceptForRotate(event.x, event.y) -> InterceptAction.ROTATION
                else -> null
            }
        }
        return result
    }

    private fun needInterceptForRemove(x: Float, y: Float): Boolean {
        // Coordinates are truncated to ints before the containment test, so 10.9 tests as pixel
        // 10.
        return removeDrawable?.bounds?.contains(x.toInt(), y.toInt()) == true
    }

    /**
     * Rotate bounds are recomputed in onLayout and toggle, so this tests against the last position
     * set below the text.
     */
    private fun needInterceptForRotate(x: Float, y: Float): Boolean {
        return rotateDrawable.bounds.contains(x.toInt(), y.toInt())
    }

    /**
     * Mirror example: if scaleBounds spans x 270..330 and the text is 300 wide, the left copy
     * spans x -30..30 over the same vertical range.
     */
    private fun needInterceptForScaling(x: Float, y: Float): Boolean {
        val xInt = x.toInt()
        val yInt = y.toInt()
        // The scale handle is also drawn mirrored on the left edge of the text.
        return scaleBounds.contains(xInt, yInt) ||
                ((scaleBounds.left - binding.tvText.width)..(scaleBounds.right - binding.tvText.width)).contains(xInt) &&
                ((scaleBounds.top)..(scaleBounds.bottom)).contains(yInt)
    }

    /**
     * Draw order is selection background, then fill, then children, so the text paints over both.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (isChecked) {
            checkedDrawable.value.draw(canvas)
        }
        backgroundDrawable?.draw(canvas)
        // On API 29 and later, while checked, the two edge strips are excluded from system back
        // gestures so that edge drags reach the view; they are cleared when unchecked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            systemGestureExclusionRects = if (isChecked) exclusionRects else emptyList()
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Called by the parent after all layers are drawn, on the parent's canvas. Translating by x
     * and y and rotating around the view center reproduces this view's own transform, so the
     * handles line up with it.
     */
    override fun drawAfterAllViews(canvas: Canvas?) {
        canvas ?: return
        canvas.save()
        canvas.translate(x, y)
        // Rotation is skipped only when it is exactly zero.
        if (rotation > 0f || rotation < 0f) {
            canvas.rotate(rotation, (width / 2).toFloat(), (height / 2).toFloat())
        }
        removeDrawable?.draw(canvas)
        rotateDrawable.draw(canvas)

        val scale = scaleBounds
        // The scale handle is a ring: a blue disc of 7.5dp radius under a white disc 1.5dp smaller
        // in radius.
        canvas.drawCircle(
            scale.centerX().toFloat(),
            scale.centerY().toFloat(),
            15f.dp / 2f,
            bluePaint
        )
        canvas.drawCircle(
            scale.centerX().toFloat(),
            scale.centerY().toFloat(),
            15f.dp / 2f - 1.5f.dp,
            whitePaint
        )
        // The same ring, shifted left by the text width less the 1.5dp ring width, draws the
        // mirrored left scale handle.
        canvas.withTranslation(-binding.tvText.width.toFloat() + 1.5f.dp) {
            drawCircle(
                scale.centerX().toFloat(),
                scale.centerY().toFloat(),
                15f.dp / 2f,
                bluePaint
            )
            drawCircle(
                scale.centerX().toFloat(),
                scale.centerY().toFloat(),
                15f.dp / 2f - 1.5f.dp,
                whitePaint
            )
        }
        canvas.restore()
    }

    /**
     * x and y arrive in the parent's frame; subtracting this view's position gives local
     * coordinates for the hit tests. The interface default is tried first, then each handle.
     */
    override fun inIntercept(x: Float, y: Float): Boolean {
        val innerX = x - this@LayerTextView.x
        val innerY = y - this@LayerTextView.y
        return super.inIntercept(innerX, innerY) ||
                needInterceptForRemove(innerX, innerY) ||
                needInterceptForRotate(innerX, innerY) ||
                needInterceptForScaling(innerX, innerY)
    }

    /**
     * Runs after the children are laid out, so the text view's frame is final before the handle
     * rectangles are derived from it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        checkedBounds.set(
            binding.tvText.left,
            binding.tvText.top,
            binding.tvText.right,
            binding.tvText.bottom
        )
        checkedDrawable.value.setBounds(checkedBounds)

        // The rotate handle is centered horizontally on the text view, directly under its bottom
        // edge. Example: text left 40, width 200 and an icon 24 wide give left 128 and right 152.
        val center = rotateBounds
        center.left = binding.tvText.left + binding.tvText.measuredWidth / 2 - rotateDrawable.intrinsicWidth / 2
        center.top = binding.tvText.top + binding.tvText.measuredHeight
        center.right = center.left + rotateDrawable.intrinsicWidth
        center.bottom = center.top + rotateDrawable.intrinsicHeight
        rotateDrawable.bounds = center

        // The scale handle is a 30dp square whose center sits 0.75dp inside the text's right edge
        // (half the ring width), at the text's vertical middle.
        val right1 = binding.tvText.right - 15f.dp.toInt() - (1.5f.dp / 2).toInt()
        scaleBounds.left = right1
        scaleBounds.right = right1 + 15f.dp.toInt() * 2
        scaleBounds.top = binding.tvText.top + binding.tvText.height / 2 - 15f.dp.toInt()
        scaleBounds.bottom = scaleBounds.top + 15f.dp.toInt() * 2

        // Exclusion strips are 50dp wide at each side and 50dp tall around the vertical middle.
        // With a view 400px high and 25dp equal to 50px, each spans y 150..250.
        leftExclusionRect.left = 0
        leftExclusionRect.top = height / 2 - handleHalfHeight
        leftExclusionRect.right = handleWidth
        leftExclusionRect.bottom = height / 2 + handleHalfHeight

        val startExclusion = width - handleWidth
        rightExclusionRect.left = startExclusion
        rightExclusionRect.top = height / 2 - handleHalfHeight
        rightExclusionRect.right = width
        rightExclusionRect.bottom = height / 2 + handleHalfHeight

        // Uses x and y, which include translation, unlike the other rects, which use left and top.
        textBounds.left = (binding.tvText.x + binding.tvText.paddingStart).toInt()
        textBounds.top = (binding.tvText.y + binding.tvText.paddingTop).toInt()
        textBounds.right =
            (binding.tvText.x + binding.tvText.width - binding.tvText.paddingEnd).toInt()
        textBounds.bottom =
            (binding.tvText.y + binding.tvText.height - binding.tvText.paddingBottom).toInt()
        // Keeps an existing fill aligned after relayout; with no fill this does nothing.
        backgroundDrawable?.bounds = textBounds
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keep the view centered on its size from before the rescale.
        pendingSize?.let {
            // Example: width 400 before scaling and 500 after moves x by -50.
            x += ((it.first - measuredWidth) / 2f)
            y += ((it.second - measuredHeight) / 2f)
        }
        // Cleared after every measure, so only the first measure after a rescale recenters the
        // view.
        pendingSize = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Null events are reported as unhandled.
        event ?: return false
        // An action already in progress keeps its handle for the whole gesture; otherwise the down
        // event decides. With no handle hit, FrameLayout handling applies, and because the view is
        // clickable a release triggers performClick.
        val action = interceptAction ?: getInterceptActionFrom(event)
        return when (action) {
            InterceptAction.REMOVE -> removeIntercept(event)
            InterceptAction.ROTATION -> rotateIntercept(event, rotateDrawable.bounds)
            InterceptAction.SCALING -> scaleIntercept(event, scaleBounds)
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * The click checks the layer before the default click handling runs.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    /**
     * Only ever sets checked to true, never clears it; unchecking goes through setChecked.
     */
    override fun toggle() {
        if (!isChecked) {
            isChecked = !isChecked
        }
        // Same rotate handle placement as in onLayout, but taken from bottom rather than top plus
        // measuredHeight, so the handle is in place right after a tap, before the next layout.
        val left = binding.tvText.left + binding.tvText.measuredWidth / 2 - rotateDrawable.intrinsicWidth / 2
        val top = binding.tvText.bottom
        val right = left + rotateDrawable.intrinsicWidth
        val bottom = top + rotateDrawable.intrinsicHeight
        rotateDrawable.setBounds(left, top, right, bottom)
    }

    /**
     * Without a ViewGroup parent there is no size limit, and the call does nothing.
     */
    override fun setScaleFactor(scale: Float) {
        val parentView = parent as? ViewGroup ?: return
        // Keeps the size from before the first of several rescales between measures, so
        // recentering uses the original size.
        pendingSize = pendingSize ?: (measuredWidth to measuredHeight)
        // The new width is clamped between 100dp and the parent's measured height. Example:
        // measured width 300 and scale 1.2 give 360, unless that falls outside the clamp. Only the
        // layout param changes here; the caller requests layout.
        layoutParams.width = max(100f.dp.toInt(), min(parentView.measuredHeight, (measuredWidth * scale).roundToInt()))
    }

    /**
     * Sets or clears a solid fill behind the text's padded area. Any exception while building the
     * drawable is printed, and the layer is left with no fill.
     */
    fun setTextBackground(value: Int?) {
        val bounds = textBounds
        var textDrawable: ColorDrawable? = null
        if (value != null) {
            try {
                textDrawable = ColorDrawable(value)

                bounds.left = (binding.tvText.x + binding.tvText.paddingStart).toInt()
                bounds.top = (binding.tvText.y + binding.tvText.paddingTop).toInt()
                bounds.right =
                    (binding.tvText.x + binding.tvText.width - binding.tvText.paddingEnd).toInt()
                bounds.bottom =
                    (binding.tvText.y + binding.tvText.height - binding.tvText.paddingBottom).toInt()
                textDrawable.bounds = bounds
            } catch (e: Exception) {
                e.printStackTrace()
                textDrawable = null
            }
        }

        // Null clears the fill; otherwise the freshly built drawable is used, or null if building
        // it failed.
        if (value == null) {
            backgroundDrawable = null
        } else {
            backgroundDrawable = textDrawable
        }

        // Redraws so that dispatchDraw paints the new fill.
        invalidate()
    }
}
