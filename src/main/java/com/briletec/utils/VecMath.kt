/*
 * Supplies 2D vector math on PointF and RectF. The operators and most helpers return new objects,
 * while normalizeSelf, the Assign functions and interpolate change the receiver in place. The
 * distance helpers measure from a point to a rectangle's four corners, listed clockwise from
 * top-left in screen coordinates.
 */
package com.briletec.utils

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

val OX = PointF(1F, 0F)
val OY = PointF(0F, 1F)

fun constrain(value: Float, minValue: Float, maxValue: Float) = min(max(value, minValue), maxValue)

/**
 * A zero-length point divides by zero, and its components become NaN.
 */
fun PointF.normalizeSelf() { val length = length(); x /= length; y /= length }
fun PointF.normalize() = PointF(x, y).apply { normalizeSelf() }

fun PointF.ortho() = PointF(-y, x)

infix fun PointF.crossZ(point: PointF) = x * point.y - y * point.x
infix fun PointF.dot(point: PointF) = x * point.x + y * point.y
/**
 * Gives a signed angle in radians. For OX.angle(OY), dot is 0 and cross is 1, so acos gives π/2
 * and the sign turns it into -π/2. For parallel vectors the cross is 0, and the factor becomes +1.
 */
fun PointF.angle(point: PointF): Float =
        acos(constrain(normalize() dot point.normalize(), -1F, 1F)) *
                -sign(this crossZ point.normalize()).let { if (it == 0F) -1F else it }

fun PointF.plusAssign(point: PointF) { x += point.x; y += point.y }
operator fun PointF.plus(point: PointF) = PointF(x + point.x, y + point.y)

fun PointF.minusAssign(point: PointF) { x -= point.x; y -= point.y }
operator fun PointF.minus(point: PointF) = PointF(x - point.x, y - point.y)

fun PointF.timesAssign(value: Float) { x *= value; y *= value }
operator fun PointF.times(value: Float) = PointF(x * value, y * value)
/**
 * mapPoints applies the full matrix, translation included, so this maps a position, not a
 * direction.
 */
operator fun PointF.times(matrix: Matrix) = FloatArray(2).run {
    this[0] = x ; this[1] = y
    matrix.mapPoints(this)
    PointF(this[0], this[1])
}

fun PointF.divAssign(value: Float) { x /= value; y /= value }
operator fun PointF.div(value: Float) = PointF(x / value, y / value)

fun PointF.interpolate(point1: PointF, point2: PointF, fraction: Float) {
    x = point1.x * (1F - fraction) + point2.x * fraction
    y = point1.y * (1F - fraction) + point2.y * fraction
}

/**
 * Nulls are dropped; with no points left, the result is null.
 */
fun PointF.pickNearest(vararg points: PointF?) =
        points.filterNotNull().minByOrNull { minus(it).length() }

val RectF.center: PointF get() = PointF(centerX(), centerY())
val RectF.vertices: Array<PointF> get() = arrayOf(PointF(left, top), PointF(right, top), PointF(right, bottom), PointF(left, bottom))

/**
 * Copies this before the union, so neither operand changes.
 */
operator fun RectF.plus(rect: RectF) = RectF(this).apply { union(rect) }
/**
 * Grows every side by size, so a negative size shrinks the rectangle.
 */
fun RectF.inc(size: Float) = RectF(left - size, top - size, right + size, bottom + size)

infix fun PointF.farDist(rect: RectF): Float {
    val farVertex = farVertex(rect)
    return (farVertex - this).length()
}
infix fun PointF.farVertex(rect: RectF): PointF {
    val vertices = rect.vertices
    // On a tie, the first corner in top-left, top-right, bottom-right, bottom-left order is kept.
    return vertices.maxByOrNull { (this - it).length() } ?: PointF()
}

infix fun RectF.farDist(point: PointF) = (farVertex(point) - point).length()
infix fun RectF.farVertex(point: PointF) = point farVertex this

fun RectF.sortedByDistTo(point: PointF) = vertices.sortedBy { (point - it).length() }
