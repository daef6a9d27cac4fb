/*
 * Base for editable shapes drawn on a Compose canvas: subclasses supply the outline through
 * createDrawData and drawShape, while this class handles rotation, handle drawing and touch-driven
 * editing. A gesture begins with startTransform, which hit-tests the touch and picks a ChangeSize,
 * Rotate or Translate state. transform then sends each move to the matching handler, and
 * endTransform or cancel clears the state. firstPoint, secondPoint, points and rotation are shared
 * by drawing, copying and every transform. Touches are rotated back into the shape's unrotated
 * frame around getCenter before hit-testing.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.rotate

import com.briletec.mememaker.compose.theme.azureRadiance
import com.briletec.mememaker.compose.utils.angle
import com.briletec.mememaker.compose.utils.isValidEx
import com.briletec.mememaker.compose.utils.normalize
import com.briletec.utils.dp
import com.briletec.utils.toDegrees
import com.briletec.utils.toRadians

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

abstract class DrawDataImpl : DrawData {

    companion object {
        /**
         * Handle radii are in dp and are divided by zoom when drawn. A stroke width at or above
         * FILL_SIZE makes draw fill the path instead of calling drawShape.
         */
        const val DEFAULT_RADIUS = 8f
        const val DEFAULT_INNER_RADIUS = 6f
        const val FILL_SIZE = 50f
    }

    /**
     * Null means no gesture is in progress, and transform ignores moves while it is null.
     */
    override var transformState: TransformState? = null
    /**
     * Angle in degrees. draw applies it about firstPoint, and the default getCenter returns that
     * same point.
     */
    var rotation: Float = 0f

    override var firstPoint = Offset.Unspecified
    override var secondPoint = Offset.Unspecified

    /**
     * Handle positions in the unrotated frame. They are drawn after the canvas is rotated and are
     * hit-tested against un-rotated touches.
     */
    val points = arrayListOf<Offset>()

    open val path = Path()
    private val changeSizeEnabled = true
    private val movePositionEnabled = true
    private val rotateEnabled = true

    override fun cancel() {
        transformState = null
    }

    open fun changeSizeTransform(x: Float, y: Float) {
        // The touch is un-rotated so that the dragged point, once draw applies the rotation, lands
        // under the finger.
        val point = if (rotation != 0f) {
            getRotatedEvent(Offset(x, y))
        } else {
            Offset(x, y)
        }
        addPoint(point.x, point.y, 0f, 0f)
    }

    open fun checkChangeSize(radius: Float, event: Offset): Boolean {
        return points.any { point ->
            checkPoint(point, radius, event)
        }
    }

    open fun checkRotate(radius: Float, event: Offset): Boolean {
        return checkPoint(rotatedPoint, radius, event)
    }

    /**
     * args are matched by type: the last Path wins, the first two Offsets become the new first and
     * second points, the last Float replaces rotation, and other types are ignored. For example,
     * (Offset(1,2), Offset(3,4), 45f) gives first (1,2), second (3,4) and rotation 45.
     */
    override fun copy(paint: Paint, isActive: Boolean, vararg args: Any): DrawData {
        var path: Path = this.path
        var rotation = this.rotation
        var offset: Offset? = null
        var secondOffset: Offset? = null

        args.forEach {
            if (it is Path) {
                path = it
            } else if (it is Offset) {
                if (offset == null) offset = it
                else if (secondOffset == null) secondOffset = it
            } else if (it is Float) {
                rotation = it
            }
        }

        return createDrawData(paint, isActive, path).apply {
            this.rotation = rotation
            val point = offset ?: this@DrawDataImpl.firstPoint
            moveTo(point.x, point.y)
            val second = secondOffset
            if (second != null) {
                addPoint(second.x, second.y, 0f, 0f)
            } else if (this@DrawDataImpl.secondPoint != Offset.Zero) {
                addPoint(this@DrawDataImpl.secondPoint.x, this@DrawDataImpl.secondPoint.y, 0f, 0f)
            }
        }
    }

    abstract fun createDrawData(paint: Paint, isActive: Boolean, path: Path): DrawDataImpl

    override fun draw(canvas: Canvas, size: Size, zoom: Float) {
        if (!isValid) return
        // The rotation is undone at the end with the negated angle, so later drawing on the canvas
        // is not rotated.
        if (rotation != 0f) canvas.rotate(rotation, firstPoint.x, firstPoint.y)

        if (paint.strokeWidth < FILL_SIZE) {
            drawShape(canvas, paint)
        } else {
            // The style is saved and restored, so the fill used here does not change the paint's
            // style afterwards.
            val cachedStyle = paint.style
            paint.style = PaintingStyle.Fill
            canvas.drawPath(path, paint)
            paint.style = cachedStyle
        }

        if (isActive && points.isNotEmpty()) {
            val cachedStyle = paint.style
            val cachedColor = paint.color
            paint.style = PaintingStyle.Fill
            points.forEach {
                paint.color = azureRadiance
                // Dividing by zoom keeps the handle size fixed on screen: at zoom 2, the radius in
                // canvas units is halved.
                canvas.drawCircle(it, DEFAULT_RADIUS.dp / zoom, paint)
                paint.color = Color.White
                canvas.drawCircle(it, DEFAULT_INNER_RADIUS.dp / zoom, paint)
            }

            if (isRotate) {
                val point = rotatedPoint
                paint.color = Color.Yellow
                canvas.drawCircle(point, DEFAULT_RADIUS.dp / zoom, paint)
                paint.color = Color.White
                canvas.drawCircle(point, DEFAULT_INNER_RADIUS.dp / zoom, paint)
            }

            paint.style = cachedStyle
            paint.color = cachedColor
        }

        if (rotation != 0f) canvas.rotate(-rotation, firstPoint.x, firstPoint.y)
    }

    open fun drawCircle(
        canvas: Canvas,
        pointCenter: Offset,
        length: Int,
        paint: Paint
    ) {
        // Implemented in children
    }

    open fun drawShape(
        canvas: Canvas,
        paint: Paint
    ) {
        // Implemented in children
    }

    override fun endTransform(): Boolean {
        val state = transformState
        transformState = null
        return state != null
    }

    open fun getCenter(): Offset = firstPoint

    /**
     * The pivot-relative point is rotated by -rotation when it comes from screen space, or by
     * +rotation otherwise. With rotation 90, pivot (0,0) and event (0,1), the result is (1,0).
     */
    fun getRotatedEvent(event: Offset, isFromRotatedSystem: Boolean = true, pivotPoint: Offset = getCenter()): Offset {
        val point: Offset = event - pivotPoint

        val direction = if (isFromRotatedSystem) -1 else 1

        val x = point.x * cos(rotation.toRadians() * direction) - point.y * sin(rotation.toRadians() * direction)
        val y = point.x * sin(rotation.toRadians() * direction) + point.y * cos(rotation.toRadians() * direction)

        return Offset(x, y) + pivotPoint
    }

    open val rotatedPoint: Offset
        get() = Offset.Zero

    override val isValid: Boolean get() = super.isValid

    open fun isChangeSize() = changeSizeEnabled

    open fun isMovePosition() = movePositionEnabled

    open val isRotate: Boolean get() = rotateEnabled

    override fun moveTo(x: Float, y: Float) {
        firstPoint = Offset(x, y)
    }

    /**
     * Sets rotation to the angle between the center-to-handle and center-to-touch directions, as
     * an absolute value rather than an added step. If either vector fails isValidEx or the angle
     * is NaN, the old rotation is kept.
     */
    fun rotateTransform(x: Float, y: Float) {
        val anchor = getCenter()
        val pivot = rotatedPoint - anchor
        val eventPoint = Offset(x, y) - anchor

        val rotate = if (pivot.isValidEx() && eventPoint.isValidEx()) {
            eventPoint.normalize().angle(
                pivot.normalize()
            ).toDegrees()
        } else Float.NaN

        if (!rotate.isNaN()) {
            rotation = rotate
        }

        transformState = Rotate(Offset(x, y))
    }

    override fun startTransform(x: Float, y: Float) {
        // This radius is in canvas units. For example, stroke 50 gives 60, while stroke 10 gives
        // the floor of 40.
        val radius = max(paint.strokeWidth * 1.2f, DEFAULT_RADIUS * 5f)
        val event = if (rotation != 0f) {
            getRotatedEvent(Offset(x, y))
        } else {
            Offset(x, y)
        }

        // The first match wins, so the size handles take priority over the rotate handle, and both
        // over translation. The stored offset is the raw, unrotated touch.
        transformState = when {
            isChangeSize() && checkChangeSize(radius, event) -> {
                ChangeSize(Offset(x, y))
            }
            isRotate && checkRotate(radius, event) -> {
                Rotate(Offset(x, y))
            }
            isMovePosition() && checkTranslate(event) -> {
                Translate(Offset(x, y))
            }
            else -> {
                null
            }
        }
    }

    override fun transform(x: Float, y: Float) {
        // Moves are ignored unless secondPoint is non-zero, the shape is active and a gesture is
        // in progress. An unknown state type ends the gesture.
        if (secondPoint != Offset.Zero && isActive && transformState != null) {
            when (transformState) {
                is ChangeSize -> changeSizeTransform(x, y)
                is Translate -> translateTransform(x, y)
                is Rotate -> rotateTransform(x, y)
                else -> transformState = null
            }
        }
    }

    open fun translateShape(dX: Float, dY: Float) {
        // The delta is previous minus current, so subtracting it moves the shape with the finger.
        // A move from (10,10) to (15,12) shifts it by (+5,+2).
        firstPoint = Offset(firstPoint.x - dX, firstPoint.y - dY)
        addPoint(secondPoint.x - dX, secondPoint.y - dY, 0f, 0f)
    }

    fun translateTransform(x: Float, y: Float) {
        // If the state is not a Translate, the delta falls back to zero.
        val dX = ((transformState as? Translate)?.offset?.x ?: x) - x
        val dY = ((transformState as? Translate)?.offset?.y ?: y) - y

        translateShape(dX, dY)
        // The current touch is stored so that the next move produces only an incremental delta.
        transformState = Translate(Offset(x = x, y = y))
    }

    open fun checkTranslate(event: Offset): Boolean {
        // Returning false disables moving unless a subclass overrides this check.
        return false
    }
}
