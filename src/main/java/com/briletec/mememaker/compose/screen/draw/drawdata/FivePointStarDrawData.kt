/*
 * Draws a five-point star outline centred on the first touch point, with the second point setting
 * its radius. Each addPoint call rebuilds the star path from these two points and records the five
 * vertices, which draw later uses as handles. Drawing happens inside a saved layer: below a stroke
 * width of 50, the star is filled and then a scaled-down copy is cleared from its middle, which
 * leaves an outline. At 50 or more the star stays solid. The radius computed while building the
 * path also sizes the rotation handle and the translate hit area.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.rotate
import androidx.compose.ui.graphics.scale
import com.briletec.mememaker.compose.theme.azureRadiance
import com.briletec.utils.dp
import com.briletec.utils.toRadians
import kotlin.math.cos
import kotlin.math.sin

@Stable
class FivePointStarDrawData(
    override val paint: Paint,
    override val isActive: Boolean = true,
    override val path: Path,
) : DrawDataImpl() {

    /**
     * Fill style is forced because draw relies on filling the star and then clearing a smaller
     * copy, not on stroking.
     */
    init {
        paint.style = PaintingStyle.Fill
    }

    /**
     * Distance from the center to the second point, set by createStar; zero until the first drag.
     */
    private var radius = 0f

    /**
     * The rotation handle sits two thirds of the radius above the center, so a radius of 30 puts
     * it 20 above; an invalid shape parks it at x = Float.MAX_VALUE, beyond any canvas.
     */
    override val rotatedPoint: Offset
        get() = if (isValid) Offset(
            x = firstPoint.x, y = firstPoint.y - radius * 2 / 3
        ) else Offset(
            x = Float.MAX_VALUE, y = Float.MIN_VALUE
        )

    // Connects every second vertex to outline a pentagram
    private fun createPathStar(path: Path, points: List<Offset>) {
        // Visiting the vertices in the order 0, 2, 4, 1, 3 and back to 0 joins every second
        // vertex, which traces a pentagram; the same five points are kept for the handles.
        if (points.size != 5) return
        this.points.clear()
        this.points.addAll(points)
        path.moveTo(points[0].x, points[0].y)
        path.lineTo(points[2].x, points[2].y)
        path.lineTo(points[4].x, points[4].y)
        path.lineTo(points[1].x, points[1].y)
        path.lineTo(points[3].x, points[3].y)
        path.lineTo(points[0].x, points[0].y)
    }

    /**
     * Radii under 1 return early without resetting the path, so the previous star and handles stay
     * as they were.
     */
    private fun createStar(firstPoint: Offset, secondPoint: Offset, path: Path) {
        radius = Offset(
            x = firstPoint.x - secondPoint.x, y = firstPoint.y - secondPoint.y
        ).length()
        if (radius < 1f) return
        path.reset()
        val points = Array(5) { Offset.Zero }
        // The first vertex sits directly above the center, at 90 degrees; the other four follow
        // every 72 degrees at 162, 234, 306 and 378.
        val first = Offset(firstPoint.x, firstPoint.y - radius)
        val second = getPoint(162f.toRadians(), radius, firstPoint)
        val third = getPoint(234f.toRadians(), radius, firstPoint)
        val fourth = getPoint(306f.toRadians(), radius, firstPoint)
        val fifth = getPoint(378f.toRadians(), radius, firstPoint)
        points[0] = first
        points[1] = second
        points[2] = third
        points[3] = fourth
        points[4] = fifth

        createPathStar(path, points.toList())
    }

    /**
     * The y term is subtracted because screen y grows downward, so angles turn counterclockwise on
     * screen.
     */
    private fun getPoint(angle: Float, radius: Float, startPoint: Offset): Offset {
        val angleDouble = angle.toDouble()
        return Offset(
            x = startPoint.x + radius * cos(angleDouble).toFloat(),
            y = startPoint.y - radius * sin(angleDouble).toFloat()
        )
    }

    override fun draw(canvas: Canvas, size: Size, zoom: Float) {
        val bounds = Rect(0f, 0f, size.width, size.height)
        try {
            // saveLayer isolates the star so the Clear blend below erases only the star's own
            // pixels, not what is already on the canvas; the outer finally pops this layer.
            canvas.saveLayer(bounds, paint)

            if (rotation != 0f) {
                // Rotation pivots on the star's center, and the handles drawn later in the same
                // layer turn with it.
                canvas.rotate(rotation, firstPoint.x, firstPoint.y)
            }
            canvas.drawPath(
                path = path,
                paint = paint,
            )
            if (paint.strokeWidth < 50f) {
                try {
                    canvas.save()
                    val lastPathFillType = path.fillType
                    // The inner star is scaled toward the center by 1 minus width/100, so a width
                    // of 20 leaves a 0.8 copy, and clearing it keeps a band of roughly 20 percent
                    // of the radius.
                    val scale = 1f - paint.strokeWidth / 100f
                    canvas.scale(sx = scale, sy = scale, pivotX = firstPoint.x, pivotY = firstPoint.y)
                    val lastPaintBlendMode = paint.blendMode
                    // BlendMode.Clear wipes the pixels under the inner star; the paint's blend
                    // mode is restored because the same paint draws the shape next frame.
                    paint.blendMode = BlendMode.Clear
                    canvas.drawPath(
                        path = path,
                        paint = paint,
                    )
                    paint.blendMode = lastPaintBlendMode
                    path.fillType = lastPathFillType
                } finally {
                    canvas.restore()
                }
            }

            // Handle sizes are divided by zoom so they keep the same on-screen size at any zoom
            // level; style and color are saved and restored because this paint also draws the
            // star.
            if (isActive && points.isNotEmpty()) {
                val style = paint.style
                val color = paint.color
                paint.style = PaintingStyle.Fill
                paint.color = azureRadiance
                points.forEach {
                    paint.color = azureRadiance
                    canvas.drawCircle(it, 8f.dp / zoom, paint)
                    paint.color = Color.White
                    canvas.drawCircle(it, 6f.dp / zoom, paint)
                }
                paint.color = Color.Cyan

                // The rotation handle is yellow to tell it apart from the blue vertex handles.
                if (isRotate) {
                    val rotateCircle = rotatedPoint
                    paint.color = Color.Yellow
                    canvas.drawCircle(rotateCircle, 8f.dp / zoom, paint)
                    paint.color = Color.White
                    canvas.drawCircle(rotateCircle, 6f.dp / zoom, paint)
                }
                paint.style = style
                paint.color = color
            }
        } finally {
            canvas.restore()
        }
    }

    override fun addPoint(currentX: Float, currentY: Float, previousX: Float, previousY: Float) {
        // The first point stays fixed as the center, and each pointer move only replaces the
        // second point and rebuilds the star.
        secondPoint = Offset(currentX, currentY)
        createStar(firstPoint, secondPoint, path)
    }

    override fun checkTranslate(event: Offset): Boolean {
        // The hit area for moving the star is centred on the center, with half the radius passed
        // to checkPoint.
        return checkPoint(firstPoint, radius / 2, event)
    }

    /**
     * Factory used to build a new star from the given paint, active flag and path.
     */
    override fun createDrawData(paint: Paint, isActive: Boolean, path: Path): DrawDataImpl {
        return FivePointStarDrawData(paint = paint, isActive = isActive, path = path)
    }
}
