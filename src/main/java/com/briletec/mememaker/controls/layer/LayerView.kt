/*
 * Hosts the meme editor's image and text layers and manages which one is selected, how touches
 * move, scale and rotate it, and how the scene is exported. A single checked child is held through
 * a weak reference, along with the image its text is anchored to. Gestures, text edits and image
 * changes record an undo entry in actions before changing that child. Touches go first to the
 * checked item's hit test, then to a scroll detector for dragging with a snap to the horizontal
 * center, and to a scale detector for pinch and rotation with right-angle snapping. Stacking keeps
 * images and anchored texts below free texts, and export walks the children to build structures,
 * text coordinates or a bitmap.
 */
package com.briletec.mememaker.controls.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children
import com.briletec.mememaker.R
import com.briletec.mememaker.models.Alignment
import com.briletec.mememaker.models.AlignmentModel
import com.briletec.mememaker.models.ColorModel
import com.briletec.mememaker.models.FontModel
import com.briletec.mememaker.models.ImageStructure
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.MemeStructure
import com.briletec.mememaker.models.TextCoordinate
import com.briletec.mememaker.models.TextSettingsType
import com.briletec.mememaker.models.TextSizeModel
import com.briletec.mememaker.models.TextStructure
import com.briletec.mememaker.models.ViewEventActions
import com.briletec.mememaker.models.editorhistory.Action
import com.briletec.mememaker.viewmodels.ActionsViewModel
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.ui.utils.color
import com.briletec.ui.utils.string
import com.briletec.utils.dp
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sin

class LayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    BaseLayer {
    var checkedChangeListener: OnCheckedChangeListener? = null
    var textDoubleTapListener: OnTextDoubleTapListener? = null
    var onEventListener: ((View, ViewEventActions) -> Unit)? = null
    internal var pendingCheck = false
    /**
     * Weak references, so a removed child is not kept alive by the selection.
     */
    private var checkedViewRef: WeakReference<View>? = null
    private var anchorViewRef: WeakReference<View>? = null
    /**
     * True from the first single-pointer down or move on a checked layer until up or cancel; it
     * gates the center guide line.
     */
    private var showingGuide = false
    private val guidePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.blue)
    }
    /**
     * Degrees of rotation gathered while near a right angle; transform uses it to hold the snap
     * until more than 3 degrees gather.
     */
    private var accumulatedRotation = 0f
    /**
     * Counter saved and restored with the instance state, so its value survives recreation.
     */
    internal val tagCounter = AtomicLong(0L)
    internal val actions = ActionsViewModel()
    private val gestureDetector: GestureDetectorCompat
    private val scaleDetector: WithRotateScaleGestureDetector
    /**
     * Only invalidates. It is posted 200ms after a drag starts so the guide gets a redraw, and it
     * is removed when the guide hides.
     */
    private val drawMagnetRunnable = Runnable { invalidate() }
    internal val childOnCheckedChangeListener = LayerCheckedChangeListener(this)

    var checkedView: View?
        get() = checkedViewRef?.get()
        set(value) {
            // The old selection is invalidated so it redraws without its selection background.
            checkedView?.invalidate()
            checkedViewRef?.clear()
            checkedViewRef = value?.let { WeakReference(it) }
            anchorViewRef?.clear()
            // The anchor is looked up from the text's anchorViewId. An image, or a text with
            // NO_ID, gets no anchor, since findViewById returns null for NO_ID.
            anchorViewRef = findViewById<View?>(
                (value as? LayerTextView)?.anchorViewId ?: NO_ID
            )?.let { WeakReference(it) }
        }

    val anchorView: View?
        get() = anchorViewRef?.get()

    init {
        gestureDetector = GestureDetectorCompat(context, object : SimpleGestureListenerEx() {
            // Horizontal scroll distance absorbed while the layer is held at the center snap;
            // reset when the layer breaks free.
            var snapOffset = 0f

            // A tap outside the checked item, tested in its unrotated frame, clears the selection
            // first.
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                if (e == null)
                    return false

                val c = checkedView
                if (c is LayerItem && !isPointInViewBounds(c, e.x, e.y)) {
                    clearCheck()
                }

                // The tap is replayed as a synthetic down/up pair through this view. Their
                // metaState of 1 makes onInterceptTouchEvent let them pass to the child under the
                // finger and keeps them away from the detectors, so the child sees a normal click.
                dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        e.x + left, e.y,
                        1
                    )
                )

                dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        e.x + left, e.y,
                        1
                    )
                )

                return true
            }

            // Records the checked layer's position for undo before any drag starts.
            override fun onDown(e: MotionEvent?): Boolean {
                if (e == null)
                    return false
                checkedView?.let { actions.addMoveAction(it) }
                return super.onDown(e)
            }

            // A double tap only acts on a checked text layer, which it hands to
            // textDoubleTapListener.
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                if (e == null)
                    return false

                val textView = checkedView as? LayerTextView ?: return false
                textDoubleTapListener?.onDoubleTap(textView)

                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (e1 == null)
                    return false

                if (e2 == null)
                    return false

                // Multi-finger moves are left to the scale detector.
                if (e1.pointerCount > 1 || e2.pointerCount > 1) {
                    return false
                }

                val c = checkedView ?: return false

                // distanceX and distanceY are the previous position minus the current one, so
                // subtracting them follows the finger.
                val oldX = c.x
                val oldY = c.y
                var newX = c.x - distanceX
                var newY = c.y - distanceY

                // With an anchor image, the layer's center is kept inside the image's rotated
                // rectangle. Otherwise the layer may leave the view only by half its size.
                // Example: view width 1000 and layer width 400 allow x from -200 to 800.
                anchorView?.let {
                    moveIntoAnchoredView(it, c, newX, newY).let { (x, y) ->
                        newX = x
                        newY = y
                    }
                } ?: run {
                    newX = if (newX <= -c.width / 2f) {
                        -c.width / 2f
                    } else if (newX >= width - c.width / 2f) {
                        width - c.width / 2f
                    } else {
                        newX
                    }

                    newY = if (newY <= -c.height / 2f) {
                        -c.height / 2f
                    } else if (newY >= height - c.height / 2f) {
                        height - c.height / 2f
                    } else {
                        newY
                    }
                }

                c.y = newY
                // Center snap: while the layer's center is within snapTolerance (4dp) of the
                // view's center and less than snapRange (10dp) of horizontal movement has been
                // absorbed, x is pinned to the center. Once either limit is passed, x follows the
                // finger again, minus snapTolerance in the direction of the absorbed offset, and
                // the offset resets.
                if (abs(snapOffset) < snapRange
                    && abs(newX + c.width / 2f - width / 2f) < snapTolerance
                ) {
                    c.x = (width - c.width) / 2f
                    snapOffset += distanceX
                } else {
                    c.x = newX - if (abs(snapOffset) > 0) {
                        snapTolerance * sign(snapOffset)
                    } else {
                        0f
                    }

                    snapOffset = 0f
                }

                // An image layer's syncAttachedViews receives the actual distance moved, after
                // clamping and snapping.
                if (c is LayerImageView) {
                    c.syncAttachedViews(
                        offsetX = c.x - oldX,
                        offsetY = c.y - oldY
                    )
                }

                c.requestLayout()

                return true
            }
        }).apply {
            // Long press is off, so a held finger still produces scroll callbacks.
            setIsLongpressEnabled(false)
        }

        scaleDetector = WithRotateScaleGestureDetector(
            context,
            object : SimpleOnScaleGestureListenerEx() {
                // Resets the rotation accumulator and records one undo entry per pinch.
                override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
                    beginTransform()
                    return super.onScaleBegin(detector)
                }

                override fun onScale(detector: ScaleGestureDetector?): Boolean {
                    detector?.let {
                        // A detector without rotation support contributes 0 degrees.
                        transform(
                            it.scaleFactor,
                            (it as? WithRotateScaleGestureDetector)?.degree ?: 0f
                        )
                    }

                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector?) {
                    super.onScaleEnd(detector)
                    // Notifies the listener once the pinch ends.
                    onEventListener?.invoke(this@LayerView, ViewEventActions.GESTURED)
                }
            }).apply {
            // Quick scale (double-tap and drag) is off, which leaves double taps for text editing.
            isQuickScaleEnabled = false
        }

        setOnHierarchyChangeListener(LayerHierarchyListener(this))
    }

    override fun beginTransform() {
        accumulatedRotation = 0f
        checkedView?.let { actions.addScaleAction(it) }
    }

    /**
     * Applies a scale factor and a rotation step to the checked layer. Scaling only changes the
     * layer's layout width; the requestLayout at the end makes it take effect, and a text layer
     * recenters itself in its next measure.
     */
    private fun transform(scale: Float, degree: Float) {
        val c = checkedView ?: return

        val oldX = c.x
        val oldY = c.y
        val oldWidth = c.width
        (c as? LayerItem)?.setScaleFactor(scale)

        // Anchored layers are pulled back inside their image after the size change.
        anchorView?.let {
            val (x, y) = moveIntoAnchoredView(it, c, c.x, c.y)
            c.x = x
            c.y = y
        }

        // Only degree is reduced modulo 360, since % binds tighter than +.
        var newDegree = c.rotation + accumulatedRotation + degree % 360
        val sin = sin(Math.toRadians(newDegree.toDouble()))
        val cos = cos(Math.toRadians(newDegree.toDouble()))
        // 0.9985 is the cosine of about 3.1 degrees, so this test passes while the angle is within
        // about 3 degrees of a multiple of 90. Near such an angle the steps add up; elsewhere the
        // total resets.
        accumulatedRotation = if (abs(sin) > 0.9984999895095825 ||
            abs(cos) > 0.9984999895095825) {
            accumulatedRotation + degree
        } else {
            0f
        }

        // snap to a right angle while the rotation near it stays small
        if (abs(accumulatedRotation) <= 3f && abs(sin) > 0.9984999895095825) {
            // Example: rotation 88 plus a step of 1 gives 89; |sin| is about 0.9998, which passes,
            // the accumulation is 1, so the angle becomes 90. Later steps keep it at 90 until more
            // than 3 degrees have gathered.
            newDegree = if (sin > 0) 90f else 270f
        }

        // The same rule applies near the horizontal axes, choosing 0 or 180 by the sign of the
        // cosine.
        if (abs(accumulatedRotation) <= 3f && abs(cos) > 0.9984999895095825) {
            newDegree = if (cos > 0) 0f else 180f
        }

        (c as? LayerImageView)?.let {
            // Passes the width ratio and the rotation change to syncAttachedViews; a zero old
            // width gives a ratio of 1.
            val initialWidthScale = if (oldWidth > 0) it.layoutParams.width.toFloat() / oldWidth
            else 1f
            it.syncAttachedViews(
                rotation = newDegree - it.rotation,
                scale = initialWidthScale,
                oldX = oldX,
                oldY = oldY
            )
        }

        // A NaN angle is never applied.
        if (!newDegree.isNaN()) {
            c.rotation = newDegree
        }
        requestLayout()
    }

    /**
     * Gives an insertion index that keeps the stacking order images, then anchored texts, then
     * free texts. Images and anchored texts go after all images and anchored texts; a free text
     * goes after every image and text. Example: children [image, anchored text, free text] place a
     * new image at index 2, under the free text. The view itself is counted if it is still a
     * child, so callers detach it first.
     */
    private fun lastLayerIndex(view: View): Int {
        return if (view is LayerImageView) {
            children.count { child -> child is LayerImageView ||
                    (child is LayerTextView && child.anchorViewId != NO_ID) }
        } else if (view is LayerTextView) {
            children.count { child ->
                child is LayerImageView || if (view.anchorViewId == NO_ID)
                    child is LayerTextView
                else
                    child is LayerTextView && child.anchorViewId != NO_ID
            }
        } else {
            childCount
        }
    }

    /**
     * Index just past an image's attached texts, which reorderAttachedViews keeps directly after
     * the image.
     */
    private fun lastAttachedViewIndex(view: LayerImageView): Int {
        return indexOfChild(view) + children.count { child -> child.id in view.attachedViewIds }
    }

    /**
     * The snapshot is taken first, because detaching and reattaching shifts indexes. Each attached
     * child is placed right after the previous one, so the children follow the image in their
     * existing relative order.
     */
    private fun reorderAttachedViews(target: View) {
        if (target is LayerImageView) {
            val viewCount = childCount
            val sortedViews = ArrayList<View>(viewCount)
            var targetView: View = target
            for (i in 0 until viewCount) {
                sortedViews.add(getChildAt(i))
            }
            sortedViews.forEach {
                if (it.id in target.attachedViewIds) {
                    detachViewFromParent(it)
                    attachViewToParent(
                        it,
                        indexOfChild(targetView) + 1,
                        it.layoutParams
                    )
                    targetView = it
                }
            }
        }
    }

    /**
     * Raises a layer to the top of its stacking group. The checked layer's anchor image, if any,
     * is raised first together with its attached texts, and then the target is raised.
     */
    fun reorderView(target: View?) {
        if (target !is LayerItem) {
            return
        }
        anchorView?.let {
            detachViewFromParent(it)
            attachViewToParent(
                it,
                lastLayerIndex(it),
                it.layoutParams
            )
            reorderAttachedViews(it)
        }
        detachViewFromParent(target)
        attachViewToParent(
            target, lastLayerIndex(target),
            target.layoutParams
        )
        reorderAttachedViews(target)
        invalidate()
        requestLayout()
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    fun addActionChangeListener(listener: ((Int, Action?) -> Unit)? = null) {
        actions.onChangeListener = listener
    }

    /**
     * Places a text from meme coordinates, in pixels relative to the anchor image when one is
     * given. Text view margins and, for inner texts, top padding are subtracted, so the text
     * itself rather than the layer box lands at the point. The text is inserted right above its
     * anchor, or on top when there is none.
     */
    private fun addTextCoordinate(
        x: Float,
        y: Float,
        width: Float,
        textCoordinate: TextCoordinate?,
        anchorView: LayerImageView?
    ): View {
        val view = createLayerTextView(textCoordinate).apply {
            this.x = x + (anchorView?.x ?: 0f) -
                    ((binding.tvText.layoutParams as? MarginLayoutParams)?.marginStart
                        ?: 0)
            this.y = y + (anchorView?.y ?: 0f) -
                    ((binding.tvText.layoutParams as? MarginLayoutParams)?.topMargin
                        ?: 0) - ((if (textCoordinate?.outside == true) 0 else binding.tvText.paddingTop))
        }
        // The layer width is the text width plus 30dp on each side; getCoordinatorsToModel takes
        // the 60dp back off.
        addView(
            view,
            anchorView?.let {
                indexOfChild(it) + 1
            } ?: run {
                childCount
            },
            LayoutParams(width.roundToInt() + 30.dp * 2, LayoutParams.WRAP_CONTENT)
        )
        // The anchor link is stored both ways: the text keeps the image id, and the image lists
        // the text id.
        view.anchorViewId = anchorView?.id ?: NO_ID
        anchorView?.attachedViewIds?.add(view.id)
        return view
    }

    /**
     * Creates the base image at screen width, with height from the meme's aspect ratio, shifted
     * down by topSpacing percent of that height, and then adds its text coordinates.
     */
    fun addImage(
        x: Float,
        y: Float,
        viewModel: MemeViewModel,
        userAdd: Boolean = true
    ): LayerImageView {
        val view = LayerImageView(context)
        val sourceWidth = resources.displayMetrics.widthPixels
        val width: Int
        val height: Int
        width = sourceWidth
        height =
            (resources.displayMetrics.widthPixels * viewModel.meme.ratio).roundToInt()
        view.x = x
        view.y = y + height * viewModel.meme.topSpacing / 100f
        addView(
            view, lastLayerIndex(view),
            LayoutParams(width, height)
        )
        view.imageUri = viewModel.imageUrl
        // x is a fraction of the width. Inside y is a fraction of the image height; outside y is a
        // fraction of the height including both spacings. Widths convert from meme pixels: a
        // 1080px screen and a 540px meme give scale 2, so width 200 becomes 400. Inner texts are
        // each inserted right after the image, so they stack in reverse list order; outside texts
        // are free.
        viewModel.meme.textCoordinates?.forEach {
            val scale = sourceWidth.toFloat() / viewModel.meme.width
            addTextCoordinate(
                x = sourceWidth * it.x,
                y = if (it.outside) {
                    height * (1 + viewModel.meme.topSpacing / 100f +
                            viewModel.meme.bottomSpacing / 100f) * it.y
                } else {
                    height * it.y
                },
                width = it.width * scale,
                textCoordinate = it,
                anchorView = if (it.outside) null else view
            )
        }

        // Only user additions become undo entries.
        if (userAdd) {
            actions.addAddAction(view)
        }

        return view
    }

    /**
     * Creates an empty image or text layer with the given tag, position, rotation and size. It
     * goes just above anchorView when that is an image, and on top otherwise.
     */
    override fun addLayerItem(
        type: LayerItemType,
        tag: Long?,
        x: Float,
        y: Float,
        rotation: Float,
        width: Int,
        height: Int,
        anchorView: View?,
    ): View {
        return when (type) {
            LayerItemType.IMAGE -> LayerImageView(
                context,
            )

            LayerItemType.TEXT -> LayerTextView(
                context,
            )
        }.apply {
            this.tag = tag
            this.x = x
            this.y = y
            this.rotation = rotation
            this@LayerView.addView(
                this,
                anchorView.let {
                    if (it is LayerImageView) {
                        this@LayerView.indexOfChild(it) + 1
                    } else {
                        this@LayerView.childCount
                    }
                },
                LayoutParams(width, height)
            )
        }
    }

    /**
     * Builds a text layer styled from a coordinate; with null, the text view keeps its layout
     * defaults. Font size is truncated to a whole number. Missing colors fall back to one resource
     * for inner texts and another for outside texts. Inner texts get the default stroke unless
     * colored black, and centered alignment; outside texts get no stroke and left alignment.
     */
    private fun createLayerTextView(textCoordinate: TextCoordinate?): LayerTextView {
        return LayerTextView(context).apply {
            textCoordinate?.let {
                it.fontSize?.let {
                    binding.tvText.textSize = it.toInt().toFloat()
                }
                it.text?.let { text ->
                    binding.tvText.text = text
                }
                rotation = it.rotation
                binding.tvText.textColor = it.colorValue ?: color(
                    if (it.outside) {
                        R.color.outside_text
                    } else {
                        R.color.white_text
                    }
                )
                binding.tvText.strokeWidth = if (!it.outside) {
                    if (it.colorValue != color(R.color.black)) {
                        StrokeTextView.defaultStrokeWidth
                    } else {
                        0
                    }
                } else {
                    0
                }
                binding.tvText.setAlign(if (it.outside) {
                    Gravity.LEFT
                } else {
                    Gravity.CENTER
                })
            }
        }
    }

    /**
     * With an image checked, the new text goes at the image's x and 30% down its height, is
     * stacked after that image's attached texts and is attached to it. Otherwise it uses x and y
     * and goes on top.
     */
    fun addText(
        x: Float,
        y: Float,
        textCoordinate: TextCoordinate? = null,
        userAdd: Boolean = true
    ): LayerTextView {
        val view = createLayerTextView(textCoordinate)
        val image = checkedView as? LayerImageView
        view.x = image?.x ?: x
        view.y = image?.let { it.y + it.height * 0.3f } ?: y
        addView(
            view,
            image?.let {
                lastAttachedViewIndex(it) + 1
            } ?: run {
                childCount
            },
            LayoutParams(resources.displayMetrics.widthPixels, LayoutParams.WRAP_CONTENT)
        )
        if (image != null) {
            view.anchorViewId = image.id
            image.attachedViewIds.add(view.id)
        }

        if (userAdd) {
            actions.addAddAction(view)
        }
        return view
    }

    /**
     * Repeating the current id does nothing. NO_ID finds no view, so the old selection is
     * unchecked and nothing new is checked.
     */
    fun check(@IdRes id: Int) {
        if (id != NO_ID && id == checkedView?.id) {
            return
        }
        val view = findViewById<View?>(id)
        if (checkedView != view) {
            setCheckedStateForView(checkedView, false)
        }
        setCheckedStateForView(view, true)
        checkedView = view
    }

    fun clearCheck() = check(NO_ID)

    /**
     * Exports the first image's attached texts as fractions of the image, clamped to 0..1. 15dp is
     * added to each text position and 60dp is taken off its width, then the width is converted to
     * meme pixels. Example: image x 0 and width 1000, with text x 185 and 15dp equal to 15px, give
     * an x fraction of 0.2. Returns null when there is no image.
     */
    fun getCoordinatorsToModel(viewModel: MemeViewModel): List<TextCoordinate>? {
        val image = children.filterIsInstance<LayerImageView>().firstOrNull() ?: return null
        val coordinates = arrayListOf<TextCoordinate>()
        image.attachedViewIds.forEach {  id ->
            findViewById<LayerTextView>(id)?.let { text ->
                coordinates.add(TextCoordinate(
                    null,
                    null,
                    min(
                        1f,
                        max(
                            0f,
                            (text.x + 15.dp - image.x) / image.width
                        )
                    ),
                    min(
                        1f,
                        max(
                            0f,
                            (text.y + 15.dp - image.y) / image.height
                        )
                    ),
                    (text.width - 30.dp * 2) * (viewModel.meme.width.toFloat() / image.width),
                    text.binding.tvText.textSize.toInt()
                ))
            }
        }
        return coordinates
    }

    /**
     * Lists layers in this order: free texts by tag, then each image by tag, each followed by its
     * attached texts by tag. Every layer tag must be a Long, or the cast throws. Children are
     * visited from top to bottom, but the sorts decide the final order.
     */
    fun getStructures(): List<MemeStructure> {
        val texts = mutableListOf<TextStructure>()
        val images = mutableListOf<Pair<Int, ImageStructure>>()
        val attachedTexts = hashMapOf<Int, ArrayList<TextStructure>>()
        for (index in childCount - 1 downTo 0) {
            val child = getChildAt(index)
            if (child is LayerTextView) {
                val structure = TextStructure(
                    text = child.binding.tvText.text,
                    isAttached = child.anchorViewId != View.NO_ID,
                    tag = child.tag as Long,
                    isChecked = child.isChecked,
                )
                if (structure.isAttached) {
                    attachedTexts.getOrPut(child.anchorViewId) { arrayListOf() }.add(structure)
                } else {
                    texts.add(structure)
                }
            } else if (child is LayerImageView) {
                images.add(child.id to ImageStructure(
                    image = child.imageUri,
                    tag = child.tag as Long,
                    isChecked = child.isChecked,
                ))
            }
        }

        val result = arrayListOf<MemeStructure>().apply {
            addAll(texts.sortedBy { it.tag })
        }
        if (images.size > 1) {
            images.sortBy { it.second.tag }
        }
        for (attachedText in attachedTexts.values) {
            if (attachedText.size > 1) {
                attachedText.sortBy { it.tag }
            }
        }
        for (image in images) {
            result.add(image.second)
            // Attached texts whose anchor id matches no image child are not listed.
            result.addAll(attachedTexts[image.first].orEmpty())
        }
        return result
    }

    fun hasActions() = actions.hasActions()

    /**
     * Intercepts every event except the synthetic taps, which carry metaState 1, so real touches
     * reach onTouchEvent first.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = ev?.metaState != 1

    /**
     * Height is always exactly 1200dp whatever the parent offers; width follows the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(1200f.dp.toInt(), MeasureSpec.EXACTLY)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onTouchEvent(null)
        }

        // Single-pointer events inside the checked item or its handles, tested in its unrotated
        // frame, go straight to the item in its own coordinates and skip the detectors. The copied
        // event is recycled after dispatch.
        val child = checkedView
        if (ev.pointerCount < 2 && child is LayerItem) {
            fromRotatedViewSystem(child, ev.x, ev.y).let { (x, y) ->
                if (child.inIntercept(x, y)) {
                    MotionEvent.obtain(
                        ev.downTime, ev.eventTime, ev.action, x - child.x,
                        y - child.y, ev.metaState
                    ).let {
                        child.dispatchTouchEvent(it)
                        it.recycle()
                        return true
                    }
                }
            }
        }

        // Both detectors see every event: the scale result is taken before the gesture call, so
        // the || cannot skip it.
        if (ev.metaState != 1) {
            val scaleHandled = scaleDetector.onTouchEvent(ev)
            if (gestureDetector.onTouchEvent(ev) || scaleHandled) {
                return true
            }
        }

        return super.onTouchEvent(ev)
    }

    /**
     * Records the old text for undo, then sets the new one; null or empty becomes the double-tap
     * hint, which createBitmap leaves out. handleChangeTextLayerItem keeps the layer centered as
     * its size changes.
     */
    fun changeText(text: String?) {
        (checkedView as? LayerTextView)?.let {
            actions.addTextAction(it)
            it.binding.tvText.text =
                if (text.isNullOrEmpty()) {
                    string(R.string.to_double_tap_for_change_text)
                } else {
                    text
                }
            handleChangeTextLayerItem(it)
        }
    }

    /**
     * Each text setter follows the same order: undo entry, change, recenter.
     */
    fun changeTextAlignment(model: AlignmentModel) {
        (checkedView as? LayerTextView)?.let {
            actions.addAlignmentAction(it)
            when (model.alignment) {
                Alignment.LEFT -> it.binding.tvText.setAlign(Gravity.LEFT)
                Alignment.CENTER -> it.binding.tvText.setAlign(Gravity.CENTER)
                Alignment.RIGHT -> it.binding.tvText.setAlign(Gravity.RIGHT)
            }
            handleChangeTextLayerItem(it)
        }
    }

    fun changeTextFont(model: FontModel) {
        (checkedView as? LayerTextView)?.let {
            actions.addFontAction(it)
            it.binding.tvText.fontId = model.fontId
            handleChangeTextLayerItem(it)
        }
    }

    fun changeTextFont(fontFilePath: String) {
        (checkedView as? LayerTextView)?.let {
            actions.addFontAction(it)
            it.binding.tvText.fontFilePath = fontFilePath
            handleChangeTextLayerItem(it)
        }
    }

    /**
     * A stroke color also recolors the fill when strokeWidth is negative, which is the fill mode
     * set by changeTextSize.
     */
    fun changeTextColor(model: ColorModel, type: TextSettingsType) {
        (checkedView as? LayerTextView)?.let {
            actions.addTextColorAction(it)
            when (type) {
                TextSettingsType.TEXT -> {
                    it.binding.tvText.textColor = model.color
                }
                TextSettingsType.STROKE -> {
                    it.binding.tvText.strokeColor = model.color
                    if (it.binding.tvText.strokeWidth < 0) {
                        it.setTextBackground(model.color)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A stroke at or above the range's upper bound becomes -1, which switches the text to a solid
     * fill in the stroke color; any other stroke sets the fill to transparent. The undo entry
     * records which of size and stroke differ before they are applied.
     */
    fun changeTextSize(model: TextSizeModel) {
        (checkedView as? LayerTextView)?.let {
            var stroke = model.currentStroke
            val size = model.currentSize.toFloat()
            if (stroke >= model.data.strokeRange.second) {
                stroke = -1
            }
            val isSizeChanged = size != it.binding.tvText.textSize
            val isStrokeChanged = stroke != it.binding.tvText.strokeWidth
            actions.addTextSizeAction(it, isSizeChanged, isStrokeChanged)
            it.binding.tvText.strokeWidth = stroke
            it.setTextBackground(
                if (stroke < 0) {
                    it.binding.tvText.strokeColor
                } else {
                    color(android.R.color.transparent)
                }
            )
            it.binding.tvText.textSize = size
            handleChangeTextLayerItem(it)
        }
    }

    fun applyImageTransformation(position: Int) {
        (checkedView as? LayerImageView)?.let {
            actions.addTransformationAction(it)
            it.transform(position)
        }
    }

    /**
     * Resizes the tagged image to a cropped model. Height comes from the current layout width
     * times the ratio (1 if the ratio is not positive), width from the model's aspect at that
     * height, and the view is shifted to keep its center. Example: width 1080, ratio 0.5 and a
     * 2000x1000 model give height 540 and width 1080.
     */
    fun cropImage(model: MemeModel, tag: Long) {
        findViewWithTag<LayerImageView>(tag)?.let {  image ->
            actions.addCropAction(this, image)
            image.layoutParams.apply {
                height = (width * if (model.ratio > 0f) model.ratio else 1f).roundToInt()
                val scale = height.toFloat() / model.height
                width = (model.width * scale).toInt()
                image.x += (image.width - width) / 2f
                image.y += (image.height - height) / 2f
            }
            image.imageUri = model.imageUri
            image.requestLayout()

            // Attached texts are pulled back inside only after the new size is laid out, hence the
            // post.
            image.post {
                image.attachedViewIds.forEach {
                    val view = findViewById<View?>(it)
                    view?.let { v ->
                        moveIntoAnchoredView(image, v, v.x, v.y).let { (x, y) ->
                            v.x = x
                            v.y = y
                        }
                    }
                }
            }
        }
    }

    /**
     * Only BaseLayerItem children take part in checking; other views are ignored.
     */
    internal fun setCheckedStateForView(checkedView: View?, checked: Boolean) {
        if (checkedView is BaseLayerItem)
            checkedView.setChecked(checked)
    }

    /**
     * Handles of the checked item are painted after all children, so no layer covers them. The
     * guide line appears while dragging, when the layer's center is within snapTolerance of the
     * view's center.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val child = checkedView ?: return
        (child as? LayerItem)?.drawAfterAllViews(canvas)
        if (showingGuide && abs(fetchChildCenter(child) - width / 2f)
            < snapTolerance
        ) {
            canvas.drawRect(
                left + width / 2f - guideWidth / 2f,
                0f,
                left + width / 2f + guideWidth / 2f,
                height.toFloat(),
                guidePaint
            )
        }
    }

    override fun transformScale(scale: Float) {
        checkedView ?: return
        transform(scale = scale, degree = 0f)
    }

    /**
     * Subtracting accumulatedRotation cancels its addition in transform, so for steps under 360
     * degrees the candidate angle is the current rotation plus degree.
     */
    override fun transformRotate(degree: Float) {
        transform(scale = 1f, degree = degree - accumulatedRotation)
    }

    fun removeCheckedView() {
        removeView(checkedView)
    }

    /**
     * Renders the layers into a bitmap cropped to their vertical extent. The selection is cleared
     * first so no handles are drawn, and hint-only texts are hidden. Returns null when nothing has
     * positive height or when allocation fails.
     */
    fun createBitmap(): Bitmap? {
        clearCheck()

        var top = height.toFloat()
        var bottom = 0f

        val tipString = string(R.string.to_double_tap_for_change_text)

        children.forEach { view ->
            val tipsText = (view as? LayerTextView)?.binding?.tvText?.text

            if (tipsText == tipString) {
                view.visibility = GONE
            } else {
                // Each layer's visible corners, inset by the offset properties, are rotated into
                // their on-screen positions; only their y values widen top and bottom.
                val item = view as? LayerItem
                val xStart = item?.let { it.offsetXStart } ?: 0f
                val yStart = item?.let { it.offsetYStart } ?: 0f
                val xEnd = item?.let { it.offsetXEnd } ?: 0f
                val yEnd = item?.let { it.offsetYEnd } ?: 0f

                arrayOf(
                    toRotatedViewSystem(view, view.x + xStart, view.y + yStart),
                    toRotatedViewSystem(view, view.x + view.width - xEnd,
                        view.y + yStart),
                    toRotatedViewSystem(view, view.x + xStart,
                        view.y + view.height - yEnd),
                    toRotatedViewSystem(view, view.x + view.width - xEnd,
                        view.y + view.height - yEnd)).map {
                    it.second
                }.also {
                    top = min(top, it.minOrNull() ?: 0f)
                    bottom = max(bottom, it.maxOrNull() ?: 0f)
                }
            }
        }


        val imageHeight = (bottom - top).toInt()
        var bitmap: Bitmap? = null

        if (width > 0 && imageHeight > 0) {
            val maximumSize = 1080
            // Views narrower than 1080px are scaled up to 1080px wide; wider ones keep their size.
            // Example: width 720 gives scale 1.5 and a 1080px bitmap.
            val scale = if (width < maximumSize) maximumSize / width.toFloat() else 1f
            try {
                bitmap = Bitmap.createBitmap(
                    (width * scale).toInt(),
                    (imageHeight * scale).toInt(),
                    Bitmap.Config.ARGB_8888
                )

                Canvas(bitmap).apply {
                    drawColor(color(R.color.edited_meme_background))
                    scale(scale, scale)
                    // Shifting by -top puts the highest visible content at the bitmap's first row.
                    translate(0f, -top)
                    draw(this)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // Hidden hint texts are shown again after drawing.
            children.forEach { view ->
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
            }
        }

        return bitmap
    }

    /**
     * Undo is refused in the middle of a drag or a pinch.
     */
    fun revert() {
        if (!showingGuide && !scaleDetector.isInProgress) {
            actions.revert(this)
        }
    }

    /**
     * Saves the counter, the undo history and the checked layer's tag, which identifies that layer
     * again after recreation.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(
            "tagInitValue",
            tagCounter.get()
        )
        actions.onSaveInstanceState(this, outState)
        (checkedView?.tag as? Long)?.let {
            outState.putLong(
                "com.briletec.mememaker.controls.layer.WEEK_REFERENCE_TAG",
                it
            )
        }
    }

    /**
     * The checked layer is found by its saved tag, marked checked and stored directly in the
     * reference rather than through the setter, so anchorViewRef is not recomputed here.
     */
    fun onRestoreInstanceState(inState: Bundle) {
        tagCounter.set(inState.getLong("tagInitValue", 0))
        actions.onRestoreInstanceState(this, inState)
        val tag = inState.getLong(
            "com.briletec.mememaker.controls.layer.WEEK_REFERENCE_TAG",
            -1L
        )
        children.find { it.tag == tag }?.let {
            (it as? Checkable)?.isChecked = true
            checkedViewRef = WeakReference(it)
        }
    }

    companion object {
        private val snapTolerance = 4.dp
        private val snapRange = 10.dp
        private val guideWidth = 1.5f.dp

        /**
         * Horizontal center in parent coordinates, ignoring rotation.
         */
        private fun fetchChildCenter(view: View) = view.left + view.translationX +
                view.width / 2f

        /**
         * Undoes the view's rotation about its center, then tests the point against its laid-out
         * rectangle plus translation.
         */
        private fun isPointInViewBounds(v: View, x: Float, y: Float): Boolean {
            fromRotatedViewSystem(v, x, y).let { (newX, newY) ->
                if (newX >= v.left + v.translationX && newX <= v.right + v.translationX
                    && newY >= v.top + v.translationY && newY <= v.bottom + v.translationY) {
                    return true
                }
            }
            return false
        }

        /**
         * Rotates a parent point by minus the view's rotation about the view's center, giving
         * where the point falls on the unrotated view. Example: a 100x100 view at 0,0 rotated 90
         * degrees maps (50, 0) to (0, 50).
         */
        private fun fromRotatedViewSystem(rotatedView: View, rotatedX: Float, rotatedY: Float):
                Pair<Float, Float> {
            var currentX: Double = (rotatedX - rotatedView.x) - rotatedView.width / 2.0
            var currentY: Double = (rotatedY - rotatedView.y) - rotatedView.height / 2.0
            /*algorithm to calculate coordinates in inactive view position
             * x' = x cos(α) - y sin(α)
               y' = x sin(α) + y cos(α)
             * */
            var newX: Double = (currentX * cos(Math.toRadians(-(rotatedView.rotation.toDouble())))
                    - (currentY * sin(Math.toRadians(-(rotatedView.rotation.toDouble())))))
            var newY: Double = (currentX * sin(Math.toRadians(-(rotatedView.rotation.toDouble())))
                    + (currentY * cos(Math.toRadians(-(rotatedView.rotation.toDouble())))))
            newX += rotatedView.x + rotatedView.width / 2.0
            newY += rotatedView.y + rotatedView.height / 2.0
            return Pair(newX.toFloat(), newY.toFloat())
        }

        /**
         * Inverse of fromRotatedViewSystem: maps a point on the unrotated view to its position
         * after the view's rotation.
         */
        private fun toRotatedViewSystem(rotatedView: View, x: Float, y: Float): Pair<Float, Float> {
            var currentX: Double = (x - rotatedView.x) - rotatedView.width / 2.0
            var currentY: Double = (y - rotatedView.y) - rotatedView.height / 2.0
            /*algorithm to calculate coordinates in active view position
             * x' = x cos(α) - y sin(α)
               y' = x sin(α) + y cos(α)
             * */
            var newX: Double = (currentX * cos(Math.toRadians(rotatedView.rotation.toDouble()))
                    - (currentY * sin(Math.toRadians(rotatedView.rotation.toDouble()))))
            var newY: Double = (currentX * sin(Math.toRadians(rotatedView.rotation.toDouble()))
                    + (currentY * cos(Math.toRadians(rotatedView.rotation.toDouble()))))
            newX += rotatedView.x + rotatedView.width / 2.0
            newY += rotatedView.y + rotatedView.height / 2.0
            return Pair(newX.toFloat(), newY.toFloat())
        }

        /**
         * Returns a top-left for v that keeps v's center inside the anchor's rotated rectangle.
         * The center is moved into the anchor's unrotated frame, clamped to its half-size, rotated
         * back and offset by half of v. Example: an unrotated 400x300 anchor at 0,0 and a 100x50 v
         * at 380,10 give center 430,35, which clamps to 400,35 and yields 350,10.
         */
        private fun moveIntoAnchoredView(anchorView: View, v: View,
                                         offsetX: Float, offsetY: Float): Pair<Float, Float> {
            val point = (offsetX + v.width / 2f) to
                    (offsetY + v.height / 2f)
            var currentX: Double = point.first - anchorView.x -
                    anchorView.width / 2.0
            var currentY: Double = point.second - anchorView.y -
                    anchorView.height / 2.0
            var newX: Double = (currentX *
                    cos(Math.toRadians(-(anchorView.rotation.toDouble())))) -
                    (currentY * sin(Math.toRadians(-(anchorView.rotation.toDouble()))))
            var newY: Double = (currentX *
                    sin(Math.toRadians(-(anchorView.rotation.toDouble())))) +
                    (currentY * cos(Math.toRadians(-(anchorView.rotation.toDouble()))))
            newX = if (newX <= -anchorView.width / 2.0) -anchorView.width / 2.0
            else if (newX >= anchorView.width / 2.0) anchorView.width / 2.0
            else newX
            newY = if (newY <= -anchorView.height / 2.0) -anchorView.height / 2.0
            else if (newY >= anchorView.height / 2.0) anchorView.height / 2.0
            else newY

            currentX = newX
            currentY = newY
            newX = (currentX * cos(Math.toRadians(anchorView.rotation.toDouble()))) -
                    (currentY * sin(Math.toRadians(anchorView.rotation.toDouble())))
            newY = (currentX * sin(Math.toRadians(anchorView.rotation.toDouble()))) +
                    (currentY * cos(Math.toRadians(anchorView.rotation.toDouble())))
            newX +=  anchorView.x + anchorView.width / 2.0 - v.width / 2.0
            newY +=  anchorView.y + anchorView.height / 2.0 - v.height / 2.0

            return newX.toFloat() to newY.toFloat()
        }
    }

    /**
     * Runs on every event before the children see it. Up or cancel completes the pending undo
     * entry for the checked layer. The guide hides on up, on cancel, or when nothing is checked;
     * it turns on at the first single-pointer down or move, with a redraw posted 200ms later.
     */
    private fun handleEvent(ev: MotionEvent?) {
        val checkedView = this.checkedView

        if ((ev != null && ev.action == MotionEvent.ACTION_CANCEL) ||
            (ev != null && ev.action == MotionEvent.ACTION_UP)
        ) {
            checkedView?.let {
                actions.completeTransientAction(it)
            }
        }

        if (showingGuide &&
            (checkedView == null || (ev != null && ev.action == MotionEvent.ACTION_UP) ||
                    (ev != null && ev.action == MotionEvent.ACTION_CANCEL))
        ) {
            showingGuide = false
            removeCallbacks(drawMagnetRunnable)
            invalidate()
        } else {
            val doMove = checkedView != null && ev != null && (ev.action == MotionEvent.ACTION_DOWN
                    || ev.action == MotionEvent.ACTION_MOVE) && ev.pointerCount <= 1
            if (!showingGuide && doMove) {
                showingGuide = true
                postDelayed(drawMagnetRunnable, 200)
            }
        }
    }

    /**
     * Keeps a text layer's center fixed while its content changes size. The center is captured
     * now, and after the next layout the position is adjusted by the size change. Example: a layer
     * 200 wide at x 100 that grows to 300 ends at x 50.
     */
    private fun handleChangeTextLayerItem(target: View) {
        target.x.let { x ->
            target.width / 2f + x
        }.let {  nX ->
            target.y.let { y ->
                target.height / 2f + y
            }.let { nY ->
                target.post {
                    target.x += nX - target.x - target.width / 2f
                    target.y += nY - target.y - target.height / 2f
                    target.requestLayout()
                }
            }
        }
    }

    /**
     * handleEvent sees each raw event, synthetic taps included, before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        handleEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}

/**
 * Distance from the layer's top to the top of the visible text, which createBitmap uses to ignore
 * empty layer margins; anchored texts also skip the top padding.
 */
val LayerItem.offsetYStart: Float
    get() {
        return when (this) {
            is LayerTextView -> {
                binding.tvText.y + if (anchorViewId == View.NO_ID) {
                    0
                } else {
                    binding.tvText.paddingTop
                }
            }
            else -> 0f
        }
    }

/**
 * Distance from the layer's bottom to the bottom of the visible text; for an image layer, the
 * bottom margin of its image child.
 */
val LayerItem.offsetYEnd: Float
    get() {
        return when (this) {
            is LayerTextView -> {
                height - binding.tvText.y - binding.tvText.height + if (anchorViewId == View.NO_ID) {
                    0
                } else {
                    binding.tvText.paddingBottom
                }
            }
            is LayerImageView -> {
                return (binding.ivImage.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.bottomMargin?.toFloat() ?: 0f
            }
            else -> 0f
        }
    }

/**
 * Distance from the layer's left edge to the text's left edge inside its padding.
 */
val LayerItem.offsetXStart: Float
    get() {
        return when (this) {
            is LayerTextView -> {
                binding.tvText.x + binding.tvText.paddingStart
            }
            else -> 0f
        }
    }

/**
 * Distance from the layer's right edge to the text's right edge inside its padding.
 */
val LayerItem.offsetXEnd: Float
    get() {
        return when (this) {
            is LayerTextView -> {
                width - binding.tvText.x - binding.tvText.width + binding.tvText.paddingEnd
            }
            else -> 0f
        }
    }
