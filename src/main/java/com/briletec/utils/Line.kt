/*
 * Represents a line through two points as a·x + b·y + c = 0, recomputing the coefficients from the
 * points on each access; intersection, membership and equality test against approximatelyZero.
 */
package com.briletec.utils

import android.graphics.PointF
import kotlin.math.abs

class Line(val point1: PointF = PointF(), val point2: PointF = PointF()) {
    /**
     * Points (0,0) and (2,4) give a = -4, b = 2, c = 0, so k = 2 and ck = 0.
     */
    val a get() = point1.y - point2.y
    val b get() = point2.x - point1.x
    val c get() = point1.x * point2.y - point2.x * point1.y
    val k get() = a / -b
    val ck get() = c / -b
    val vec get() = PointF(b, -a)

    /**
     * Cramer's rule; z is the determinant, near zero for parallel lines, which yields null.
     */
    fun cross(line: Line): PointF? = (a * line.b - b * line.a).let { z ->
        if (z in approximatelyZero) null
        else {
            val x = (c * line.b - b * line.c) / z
            val y = (a * line.c - c * line.a) / z
            // negate without producing -0
            PointF(if (x > 0f || x < 0f) -x else abs(x), if (y > 0f || y < 0f) -y else abs(y))
        }
    }

    fun normalBy(point: PointF) = vec.ortho().let { Line(point, PointF(it.x + point.x, it.y + point.y)) }

    /**
     * Compares by equation, so different point pairs on one line are equal.
     */
    override fun equals(other: Any?) = other is Line && other.point1.x * a + other.point1.y * b + c in approximatelyZero &&
            other.point2.x * a + other.point2.y * b + c in approximatelyZero

    override fun toString() = "point1 = $point1; point2 = $point2; a = $a; b = $b; c = $c; k = $k; ck = $ck"
    override fun hashCode() = point1.hashCode() * 31 + point2.hashCode()

    operator fun contains(point: PointF) = point.x * a + point.y * b + c in approximatelyZero
    operator fun get(x: Float) = k * x + ck

    companion object {
        fun byPointAndVector(point1: PointF, vector: PointF) = Line(point1, point1 + vector)
    }

    constructor(k: Float, c: Float) : this(PointF(0f, c), PointF(1f, k + c))
}
