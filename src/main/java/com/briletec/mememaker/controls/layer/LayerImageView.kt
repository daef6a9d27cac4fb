/*
 * Shows one image layer inside a layer container and draws its selection frame, corner handles,
 * delete icon and rotate icon on the parent's canvas through drawAfterAllViews. A touch is first
 * hit-tested by getInterceptActionFrom against the handle rectangles that onLayout computes. The
 * chosen gesture is then handed to the LayerItem extension functions, which drive the parent
 * BaseLayer's rotate and scale transforms or remove the view. A click flips the check state, which
 * is reported through onCheckedChangeListener. Setting imageUri or calling transform cancels the
 * current load and starts a new one, with the selected transformation applied.
 */
package com.briletec.mememaker.controls.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemLayerImageViewBinding
import com.briletec.mememaker.models.TransformationsModel
import com.briletec.mememaker.models.ViewEventActions
import com.briletec.mememaker.server.HttpImageRequestEx
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.requests.http.HttpImageRequest
import com.briletec.requests.ui.IndicatorMode
import com.briletec.requests.ui.cancelLoad
import com.briletec.requests.ui.setImage
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDrawable
import com.briletec.utils.Utils
import com.briletec.utils.dp
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class LayerImageView(context: Context): FrameLayout(context), LayerItem {
    companion object {
        /**
         * Edge length in pixels of the square touch zones at each corner that start scaling and
         * carry the drawn circles.
         */
        val cornerSize = 22.dp
    }

    override var onCheckedChangeListener: OnCheckedChangeListener? = null

    override var onEventListener: ((View, ViewEventActions) -> Unit)? = null

    private var checked = false

    var binding: ItemLayerImageViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.item_layer_image_view, this, true
    )

    /**
     * Ids of sibling views in the same parent that the syncAttachedViews overloads move together
     * with this view; ids the parent cannot find are skipped.
     */
    var attachedViewIds = hashSetOf<Int>()

    // Stored separately so that transform() can change it without triggering a load
    private var currentImageUri: String? = null

    var imageUri: String?
        get() = currentImageUri
        set(value) = initImage(value)

    /**
     * Index passed to TransformationsModel.transformationByPosition on every load; if that lookup
     * returns null, listOfNotNull drops it and no transformation is applied.
     */
    var transformationPosition: Int = -1

    private val deleteIcon = context.cDrawable(R.drawable.ic_delete)
    private val deleteBounds = Rect()
    private val rotateBounds = Rect()
    private val topLeftCorner = Rect()
    private val topRightCorner = Rect()
    private val bottomLeftCorner = Rect()
    private val bottomRightCorner = Rect()
    private val centerHandleBounds = Rect()
    /**
     * Includes the rotate handle and is used for system gesture exclusion, while cornerRects holds
     * only the scaling zones; the delete bounds are in neither list.
     */
    private val allHandleRects = listOf(topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner, rotateBounds)
    private val cornerRects = listOf(topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner)
    private val rotateIcon = context.cDrawable(R.drawable.ic_rotate_text)
    private val linePaint = Paint().apply {
        color = context.cColor(R.color.blue_1)
        strokeWidth = 4f.dp
        isAntiAlias = true
    }
    private val outerCircleColor = context.cColor(R.color.blue_1)
    private val innerCircleColor = Color.WHITE
    private val circlePaint = Paint().apply {
        strokeWidth = 2f.dp
        isAntiAlias = true
    }

    init {
        // Lets the FrameLayout touch handling turn a tap into performClick, which toggles the
        // check state.
        isClickable = true
        init()
    }

    /**
     * Draws a 6dp blue disc and then a 4dp white disc over it at the same center, which leaves a
     * 2dp blue ring.
     */
    private fun drawCircle(rect: Rect, canvas: Canvas) {
        circlePaint.let { paint ->
            paint.color = outerCircleColor
            canvas.drawCircle(rect.centerX().toFloat(), rect.centerY().toFloat(), 6f.dp, paint)
            paint.color = innerCircleColor
            canvas.drawCircle(rect.centerX().toFloat(), rect.centerY().toFloat(), 4f.dp, paint)
        }
    }

    /**
     * The canvas belongs to the parent, so it is moved to this view's position and rotated around
     * the view's center to match this view's rotation before the handles and the frame around
     * ivImage are drawn.
     */
    override fun drawAfterAllViews(canvas: Canvas?) {
        canvas?.let {
            canvas.save()

            canvas.translate(this.x, this.y)

            if(rotation > 0 || rotation < 0){
                canvas.rotate(rotation, (width / 2).toFloat(), (height / 2).toFloat())
            }

            cornerRects.forEach { drawCircle(it, canvas) }

            deleteIcon.draw(canvas)
            rotateIcon.draw(canvas)
            // The top and bottom edges extend 2dp past both sides so that the 4dp strokes meet the
            // side lines and close the corners.
            canvas.drawLine(binding.ivImage.x - 2.dp, binding.ivImage.y, binding.ivImage.x + binding.ivImage.width + 2.dp, binding.ivImage.y, linePaint)
            canvas.drawLine(binding.ivImage.x + binding.ivImage.width, binding.ivImage.y, binding.ivImage.x + binding.ivImage.width, binding.ivImage.y + binding.ivImage.height, linePaint)
            canvas.drawLine(binding.ivImage.x + binding.ivImage.width + 2.dp, binding.ivImage.y + binding.ivImage.height, binding.ivImage.x - 2.dp, binding.ivImage.y + binding.ivImage.height, linePaint)
            canvas.drawLine(binding.ivImage.x, binding.ivImage.y + binding.ivImage.height, binding.ivImage.x, binding.ivImage.y, linePaint)

            canvas.restore()
        }
    }

    override fun performClick(): Boolean {
        // The toggle runs before super.performClick, so the check listener sees the new state
        // before any click listener runs.
        toggle()
        return super.performClick()
    }

    override fun setChecked(value: Boolean) {
        // The listener is notified only on a real change, so setting the same value again fires
        // nothing.
        if (checked != value) {
            checked = value
            init()
        }
    }

    override fun isChecked() = checked

    override fun toggle() {
        isChecked = !checked
    }

    private fun init() {
        onCheckedChangeListener?.onCheckedChanged(this, checked)
    }

    private fun initImage(value: String?) {
        currentImageUri = value

        startLoad()
    }

    private fun startLoad() {
        // Cancels any load in progress on the image view before a new request is built.
        binding.ivImage.cancelLoad()

        this.imageUri?.takeIf { it.isNotEmpty() }?.let {
            // A URL gets an HttpImageRequestEx. Any other non-empty source is requested at screen
            // width, with a height taken from the layout-param aspect ratio, so layoutParams must
            // already be set. For example, params of 400x200 give ar 2, and a screen width of 1080
            // requests 1080x540. A null or empty source passes a null request.
            val request = if(Utils.isUrl(it)) {
                HttpImageRequestEx(it)
            } else {
                val ar = layoutParams.width.toFloat() / layoutParams.height
                HttpImageRequest(it).apply {
                    setSize(context.resources.displayMetrics.widthPixels, (context.resources.displayMetrics.widthPixels / ar).toInt())
                }
            }

            loadImage(request)
        } ?: loadImage(null)
    }

    private fun loadImage(request: HttpImageRequest?) {
        binding.ivImage.setImage(
            request = request, transformations = listOfNotNull(TransformationsModel.transformationByPosition(transformationPosition)),
            cachePeriodMillis = MemeViewModel.cachePeriod, progressMode = IndicatorMode.ANIMATE
        )
    }

    /**
     * Turns parent coordinates into local ones by subtracting the view position. The result is
     * true while a gesture is already in progress or when the point falls on the delete, rotate or
     * corner handles.
     */
    override fun inIntercept(x: Float, y: Float): Boolean {
        val curX = x - this.x
        val curY = y - this.y
        return super.inIntercept(curX, curY) || needInterceptForRemove(curX, curY)
                || needInterceptForRotate(curX, curY) || needInterceptForScaling(curX, curY)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, this.left, this.top, this.right, this.bottom)

        // The rotate icon is centered horizontally on the image and placed just below its bottom
        // edge.
        rotateBounds.left = binding.ivImage.left + binding.ivImage.measuredWidth/2 - rotateIcon.intrinsicWidth/2
        rotateBounds.top = binding.ivImage.top + binding.ivImage.measuredHeight
        rotateBounds.right = rotateBounds.left + rotateIcon.intrinsicWidth
        rotateBounds.bottom = rotateBounds.top + rotateIcon.intrinsicHeight
        rotateIcon.bounds = rotateBounds

        topLeftCorner.apply {
            left = 0
            right = cornerSize
            top = 0
            bottom = cornerSize
        }
        topRightCorner.apply {
            // Example: with a width of 600 and a cornerSize of 66px, the top-right zone spans x
            // from 534 to 600.
            left = width - cornerSize
            right = width
            top = 0
            bottom = cornerSize
        }
        bottomLeftCorner.apply {
            left = 0
            right = cornerSize
            top = height - cornerSize
            bottom = height
        }
        bottomRightCorner.apply {
            left = width - cornerSize
            right = width
            top = height - cornerSize
            bottom = height
        }

        // The delete icon is centered horizontally, 10dp below the top of the view.
        val deleteLeft = width / 2 - deleteIcon.intrinsicWidth / 2
        deleteBounds.run {
            this.left = deleteLeft
            this.right = this.left + deleteIcon.intrinsicWidth
            this.top = 10.dp
            this.bottom = this.top + deleteIcon.intrinsicHeight
        }
        deleteIcon.bounds = deleteBounds

        // Zero-size rectangle whose center is (11dp, height/2); scaleIntercept uses that point as
        // the scaling target on every corner drag.
        centerHandleBounds.apply {
            left = 11.dp
            right = 11.dp
            top = height / 2
            bottom = height / 2
        }

        // On Android Q and newer, the handle areas are excluded from system edge gestures only
        // while checked. These rects are set only here, so a change in check state takes effect at
        // the next layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            systemGestureExclusionRects = if(isChecked) {
                allHandleRects
            } else {
                emptyList()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null)
            return false

        // Once a gesture has started, the stored interceptAction keeps sending every later event
        // to the same handler even if the finger leaves the handle. Otherwise the hit test
        // decides.
        return when (interceptAction ?: getInterceptActionFrom(event)) {
            InterceptAction.ROTATION -> rotateIntercept(event, rotateIcon.bounds)
            InterceptAction.SCALING -> scaleIntercept(event, centerHandleBounds)
            InterceptAction.REMOVE -> removeIntercept(event)
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Checks run in this order, so where handles overlap, delete wins over rotate, and rotate wins
     * over scaling.
     */
    private fun getInterceptActionFrom(event: MotionEvent): InterceptAction? = when {
        needInterceptForRemove(event.x, event.y) -> InterceptAction.REMOVE
        needInterceptForRotate(event.x, event.y) -> InterceptAction.ROTATION
        needInterceptForScaling(event.x, event.y) -> InterceptAction.SCALING
        else -> null
    }

    private fun needInterceptForRemove(x: Float, y: Float): Boolean {
        // The delete hit area is padded by 5dp on each side and counts only while checked. The
        // rotate and corner checks ignore the check state.
        val inX = (deleteBounds.left - 5.dp)..(deleteBounds.right + 5.dp)
        val inY = (deleteBounds.top - 5.dp)..(deleteBounds.bottom + 5.dp)

        return x.toInt() in inX && y.toInt() in inY && isChecked
    }

    private fun needInterceptForRotate(x: Float, y: Float): Boolean {
        return rotateIcon.bounds.contains(x.toInt(), y.toInt())
    }

    private fun needInterceptForScaling(x: Float, y: Float): Boolean {
        return cornerRects.any { it.contains(x.toInt(), y.toInt()) }
    }

    /**
     * Nothing happens without a ViewGroup parent. A scale that would make either side smaller than
     * 150px, or larger than the parent's larger side, is ignored.
     */
    override fun setScaleFactor(scale: Float) {
        val parent = (parent as? ViewGroup)
        parent ?: return

        if(measuredWidth * scale < 150F || measuredHeight * scale < 150F)
            return
        if((measuredWidth * scale) > Math.max(parent.measuredWidth, parent.measuredHeight) ||
            (measuredHeight * scale) > Math.max(parent.measuredWidth, parent.measuredHeight))
            return

        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()

        layoutParams.width = (measuredWidth * scale).roundToInt()
        layoutParams.height = (measuredHeight * scale).roundToInt()

        // Shifts the view by half the size change so its center stays put. For example, 300x200 at
        // a scale of 1.5 becomes 450x300, and x drops by 75 while y drops by 50.
        this.x += (w - layoutParams.width) / 2F
        this.y += (h - layoutParams.height) / 2F
    }

    fun syncAttachedViews(offsetX: Float, offsetY: Float) {
        // Moves each attached view by the same offset that was applied to this view.
        attachedViewIds.forEach { id ->
            ((parent as? ViewGroup)?.findViewById<View>(id))?.let { itemView ->
                itemView.x += offsetX
                itemView.y += offsetY
            }
        }
    }

    // Rotates and scales each attached view's center around this view's center
    fun syncAttachedViews(rotation: Float, scale: Float, oldX: Float, oldY: Float) {
        // Each attached view's center offset is measured from the old center (oldX, oldY plus half
        // the current size), scaled, and then rotated. For example, an offset of (100, 0) with
        // scale 1 and rotation 90 becomes (0, 100). The rotation also adds to the view's own
        // rotation.
        attachedViewIds.forEach { id ->
            ((parent as? ViewGroup)?.findViewById<View>(id))?.let { itemView ->
                val curX = (itemView.x + itemView.width/2f - oldX - width/2f) * scale
                val curY = (itemView.y + itemView.height/2f - oldY - height/2f) * scale
                val radians = Math.toRadians(rotation.toDouble())

                itemView.x = (curX * cos(radians) - curY * sin(radians)).toFloat() + oldX + width/2f - itemView.width/2f
                itemView.y = (curX * sin(radians) + curY * cos(radians)).toFloat() + oldY + height/2f - itemView.height/2f
                itemView.rotation += rotation
            }
        }
    }

    /**
     * A null argument keeps the current value. The URI is written to currentImageUri directly,
     * bypassing the imageUri setter, so exactly one load starts.
     */
    fun transform(position: Int? = null, imageUrl: String? = null) {
        currentImageUri = imageUrl ?: currentImageUri

        transformationPosition = position ?: transformationPosition

        startLoad()
    }
}
