/*
 * Holds a straight line drawn by dragging, which can afterwards be edited by moving either end or
 * the whole line. While drawing, moveTo fixes the first point and addPoint keeps replacing the
 * second. Later, startTransform hit-tests a touch and records in transformState what was grabbed.
 * Each transform call then shifts that target by how far the finger moved since the previous call.
 * Equality and hashing cover paint, active flag and both points.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.ui.geometry.Offset
import kotlin.math.max
import kotlin.math.min

abstract class AbstractLineDrawData : DrawDataImpl() {

    companion object {
        /**
         * Holds the last touch position while the first end is being dragged.
         */
        data class FirstPoint(override val offset: Offset) : TransformState
        data class SecondPoint(override val offset: Offset) : TransformState
    }

    override fun transform(x: Float, y: Float) {
        // Edits are ignored until the second point has left Offset.Zero and a grab is recorded.
        if (isActive && secondPoint != Offset.Zero && transformState != null) {
            when (val p = transformState!!) {
                is FirstPoint -> {
                    // Applies the finger delta: firstPoint (100,100), stored touch (50,50), new
                    // touch (60,55) gives (110,105).
                    val firstPtX = firstPoint.x - (p.offset.x - x)
                    val firstPtY = firstPoint.y - (p.offset.y - y)
                    firstPoint = Offset(firstPtX, firstPtY)
                    // Stores the new touch, so the next delta is measured from here and not from
                    // the drag start.
                    transformState = FirstPoint(Offset(x, y))
                }
                is SecondPoint -> {
                    val secondPtX = secondPoint.x - (p.offset.x - x)
                    val secondPtY = secondPoint.y - (p.offset.y - y)
                    secondPoint = Offset(secondPtX, secondPtY)
                    transformState = SecondPoint(Offset(x, y))
                }
                is Translate -> {
                    translateTransform(x, y)
                }

                else -> {
                    // An unrecognised state ends the drag.
                    transformState = null
                }
            }
        }
    }

    override fun moveTo(x: Float, y: Float) {
        firstPoint = Offset(x, y)
    }

    override fun addPoint(currentX: Float, currentY: Float, previousX: Float, previousY: Float) {
        // The previous coordinates are unused; the line always ends at the latest position.
        secondPoint = Offset(currentX, currentY)
    }

    override fun startTransform(x: Float, y: Float) {
        // Grab tolerance: stroke width 10 gives 40, stroke width 50 gives 60.
        val radius = max(paint.strokeWidth * 1.2F, 40.0F)
        val position = Offset(x, y)
        // Ends are tested before the body, so a touch near an end grabs that end; if nothing is
        // hit, transformState is left unchanged.
        if (checkPoint(firstPoint, radius, position)) {
            transformState = FirstPoint(position)
        } else if (checkPoint(secondPoint, radius, position)) {
            transformState = SecondPoint(position)
        } else if (checkLine(firstPoint, secondPoint, radius, position)) {
            transformState = Translate(position)
        }
    }

    // Hit test of the event against the segment widened by radius, using the projection onto the segment
    private fun checkLine(
        pointStart: Offset,
        pointEnd: Offset,
        radius: Float,
        event: Offset
    ): Boolean {
        val minX = min(pointStart.x, pointEnd.x)
        val minY = min(pointStart.y, pointEnd.y)
        val maxX = max(pointStart.x, pointEnd.x)
        val maxY = max(pointStart.y, pointEnd.y)
        // Cheap rejection against the segment's bounding box widened by radius.
        if (event.x < minX - radius ||
            event.x > maxX + radius ||
            event.y < minY - radius ||
            event.y > maxY + radius
        ) {
            return false
        }
        val pxToPt = pointEnd - pointStart
        val pxToEvent = event - pointStart

        val modulePt = pxToPt.length()
        val moduleEvent = pxToEvent.length()
        val oneDx = pxToPt / modulePt
        // prDx is the point along the segment's direction at the same distance from the start as
        // the event. Example: start (0,0), end (100,0), event (50,10) gives about (50.99,0).
        val prDx = oneDx * moduleEvent

        if (prDx.x * pxToPt.x + prDx.y * pxToPt.y <= 0) {
            return false
        }

        // Rejects events that are farther from the start than the segment is long.
        if (prDx.length() > modulePt) {
            return false
        }

        // In the example the gap is about 10.05, within a radius of 40, so the touch hits the
        // line.
        if ((pxToEvent - prDx).length() > radius) {
            return false
        }

        transformState = Translate(event)
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Different subclasses never compare equal, even with the same points.
        if (javaClass != other?.javaClass) return false

        other as AbstractLineDrawData

        // transformState is excluded, so an in-progress drag does not change equality.
        if (paint != other.paint) return false
        if (isActive != other.isActive) return false
        if (firstPoint != other.firstPoint) return false
        if (secondPoint != other.secondPoint) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, keeping the two consistent.
        var result = paint.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + firstPoint.hashCode()
        result = 31 * result + secondPoint.hashCode()
        return result
    }
}
