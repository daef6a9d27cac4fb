/*
 * Geometry helpers for circles in PointF coordinates, with extensions that test containment and
 * find crossings with a Line or another Circle. Line crossings reduce to a quadratic passed to
 * solveQuadratic, where a null result means no crossing and a null second root means a single
 * touching point. The circle–circle case rules out the separate and nested cases first, then
 * handles the two tangent cases by reusing the line crossing, and only then applies the two-point
 * chord formula.
 */
package com.briletec.utils

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.sqrt

class Circle(val center: PointF, val radius: Float)

private fun Float.square() = this * this

private fun pickNearest(point: PointF, vararg points: PointF?) = point.pickNearest(*points)

/**
 * The test is distance from the center, so a point exactly on the edge counts as inside.
 */
fun Circle.contains(point: PointF): Boolean {
    val vector = point - center
    return vector.length() <= radius
}

/**
 * Returns null when there is no crossing, a pair with a null second point when the quadratic has
 * one root, and both points otherwise.
 */
fun Line.cross(circle: Circle): Pair<PointF, PointF?>? {
    // Lines where a or b is zero are solved for their free coordinate alone, so they never reach
    // the slope division below.
    if (a == 0f || b == 0f) {
        if (a == 0f) {
            // horizontal line: y is fixed
            val roots = solveQuadratic(1f, 0f, point1.y.square() - circle.radius.square()) ?: return null
            val second = roots.second
            if (second != null) {
                return Pair(PointF(roots.first, point1.y), PointF(second, point1.y))
            }
            return Pair(PointF(roots.first, point1.y), null)
        }
        // vertical line: x is fixed
        val roots = solveQuadratic(1f, 0f, point1.x.square() - circle.radius.square()) ?: return null
        val second = roots.second
        if (second != null) {
            return Pair(PointF(point1.x, roots.first), PointF(point1.x, second))
        }
        return Pair(PointF(point1.x, roots.first), null)
    }

    // The line is written as y = slope·x + intercept; substituting it into x² + y² = r² gives
    // (slope² + 1)x² + 2·slope·intercept·x + intercept² − r² = 0, whose coefficients are passed
    // below.
    val slope = (point2.y - point1.y) / (point2.x - point1.x)
    val intercept = point1.y - point1.x * slope
    val roots = solveQuadratic(
        slope.square() + 1f,
        slope * 2f * intercept,
        intercept.square() - circle.radius.square()
    ) ?: return null
    val second = roots.second
    if (second != null) {
        return Pair(PointF(roots.first, roots.first * k + intercept), PointF(second, k * second + intercept))
    }
    return Pair(PointF(roots.first, roots.first * k + intercept), null)
}

fun Circle.cross(line: Line): Pair<PointF, PointF?>? {
    return line.cross(this)
}

fun Circle.cross(circle: Circle): Pair<PointF, PointF?>? {

    val centerVector = circle.center - center
    val distance = centerVector.length()

    if (distance > (radius + circle.radius) // circles do not cross
        || distance < abs(radius - circle.radius) //or one contains the other
        ) return null

    // This uses exact float equality. Circles that touch from outside, e.g. radii 3 and 2 with
    // centers 5 apart, meet on the line joining the centers, so this circle's crossings with that
    // line go to pickNearest against the other center.
    if (distance == radius + circle.radius) {
        val lineCross = cross(Line.byPointAndVector(center, centerVector))
        val nearestPoint = pickNearest(circle.center, lineCross?.first, lineCross?.second)
        return nearestPoint?.let { return Pair(it, null) }
    }

    // Internal tangency, e.g. radii 5 and 2 with centers 3 apart: the bigger circle's crossings
    // with the center line are compared against the smaller circle's center.
    if (distance == abs(radius - circle.radius)) {
        val line = Line.byPointAndVector(center, centerVector)
        val biggerCircle: Circle
        val smallerCircle: Circle
        if (radius > circle.radius) {
            biggerCircle = this
            smallerCircle = circle
        } else {
            biggerCircle = circle
            smallerCircle = this
        }
        val lineCross = biggerCircle.cross(line)
        val nearestPoint = pickNearest(smallerCircle.center, lineCross?.first, lineCross?.second)
        return nearestPoint?.let { return Pair(it, null) }
    }

    // k is the distance from this center along the center line to the chord through both
    // crossings, and m is half that chord. For radii 5 and 5 with centers 6 apart, k = (25 − 25 +
    // 36) / 12 = 3 and m = sqrt(25 − 9) = 4.
    val k = (radius.square() - circle.radius.square() + distance.square()) / (2 * distance)
    val m = sqrt(radius.square() - k.square())
    val circleOneToCircleTwo = centerVector.normalize()
    // This is the unit perpendicular to the center line; stepping m along it both ways from cPlusK
    // gives the two crossings.
    val c = circleOneToCircleTwo.ortho().normalize()
    val cPlusK = center + circleOneToCircleTwo * k

    return Pair(cPlusK + c * m, cPlusK - c * m)
}
