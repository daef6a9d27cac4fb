/*
 * Float math helpers: degree and radian conversion, wrapping an angle into [0, 2π], testing
 * whether an angle lies in a sector that may cross zero, a random float between two bounds, and
 * the real roots of a quadratic.
 */
package com.briletec.utils

import kotlin.Pair
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random
import kotlin.ranges.ClosedRange

const val PIf = PI.toFloat()

@Suppress("NOTHING_TO_INLINE")
inline fun Random.nextFloat(from: Float, to: Float): Float {
    // The bounds may come in either order: from=5, to=2 gives 2 + r·3.
    return nextFloat() * abs(to - from) + min(from, to)
}

val approximatelyZero = (-0.0001f)..(0.0001f)

@Suppress("NOTHING_TO_INLINE")
inline fun Float.toDegrees(): Float {
    return this * 180f / PIf
}

@Suppress("NOTHING_TO_INLINE")
inline fun Float.toRadians(): Float {
    return this * PIf / 180f
}

fun Float.normalizeRadians(): Float {
    val radians = this
    return when {
        radians in 0f..(PIf * 2f) -> radians
        // Adds whole turns until the value is positive: -1 gives (0 + 1)·2π - 1 ≈ 5.28.
        radians < 0f -> radians + ((abs(radians) / (PIf * 2f)).toInt() + 1) * PIf * 2
        else -> radians - (radians / (PIf * 2f)).toInt() * (PIf * 2f)
    }
}

fun Float.radIn(sector: ClosedRange<Float>): Boolean {
    val start = sector.start.normalizeRadians()
    val end = sector.endInclusive.normalizeRadians()
    val contains = when {
        end > start -> start <= this && this <= end
        // A sector that wraps past zero, such as start 5.5 and end 0.5, matches from start up to
        // 2π or from 0 up to end; the receiver is compared as given, so it is expected to already
        // lie in [0, 2π].
        start > end ->
            (start <= this && this <= PIf * 2f) || (0f <= this && this <= end)
        start == this -> true
        else -> false
    }
    return contains
}

fun Float.radNotIn(sector: ClosedRange<Float>): Boolean {
    return !radIn(sector)
}

fun solveQuadratic(a: Float, b: Float, c: Float): Pair<Float, Float?>? {
    // discriminant
    val d = b.pow(2) - 4f * a * c
    return when {
        // A negative discriminant means no real roots; a zero one returns the double root with a
        // null second value.
        d < 0f -> null
        d == 0f -> (-b / (2f * a)) to null
        else -> {
            val x1 = (-b + sqrt(d)) / (2f * a)
            val x2 = (-b - sqrt(d)) / (2f * a)
            x1 to x2
        }
    }
}
