// Some of the functions called here are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.LayoutNode
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.ktor.utils.io.charsets.decodeUtf8Result
import io.ktor.utils.io.core.internal.failLongToIntConversion
import java.nio.ByteBuffer
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

/**
 * The builder comes back holding a moveTo followed by one absolute lineTo, so callers can keep
 * appending commands before reading its nodes.
 */
internal fun newLinePath(x0: Float, y0: Float, xn: Float, yn: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x0, y0)
    builder.lineTo(xn, yn)
    return builder
}

internal fun concatObject(s: String, value: Any?): String {
    // StringBuilder.append(Any?) writes the text of value, and a null value is written as "null",
    // so concatObject("id=", null) gives "id=null".
    return StringBuilder(s).append(value).toString()
}

internal fun concatStrings(s1: String, s2: String): StringBuilder {
    return StringBuilder().append(s1).append(s2)
}

/**
 * Both lines use absolute coordinates, and close joins the last point back to the current subpath
 * start; the returned nodes list holds every command already in the builder, not only these three.
 */
internal fun PathBuilder.closePathNodes(x0: Float, y0: Float, x1: Float, y1: Float): List<PathNode> {
    this.lineTo(x0, y0)
    this.lineTo(x1, y1)
    this.close()
    return this.nodes
}

internal fun scaledDifference(a: Float, scale: Float, b: Float, subtract: Float): Float {
    // Worked example: a = 2, scale = 3, b = 10, subtract = 0.5 gives (10 - 6) * 0.5 = 2.0.
    return (b - (a * scale)) * subtract
}

internal fun scaleAndOffset(a: Int, b: Int, c: Int, offset: Int): Int {
    // Multiplying before dividing keeps the fraction until the truncating integer division: a = 7,
    // b = 3, c = 2, offset = 1 gives 21 / 2 = 10, plus 1 is 11; c = 0 throws ArithmeticException.
    return ((a * b) / c) + offset
}

internal fun LayoutNode.getAggregateChildKinds(): Int {
    return nodes.head.aggregateChildKindSet
}

internal fun ByteBuffer.decodeUtf8AtPosition(
    offset: Int,
    startIndex: Int,
    endIndex: Int,
    gap: Int
): Long {
    // Moves the buffer position back by offset, then decodes a span of endIndex - startIndex; a
    // position that would fall below zero makes ByteBuffer.position throw
    // IllegalArgumentException.
    position(position() - offset)
    return decodeUtf8Result(endIndex - startIndex, gap)
}

internal fun newRelativeLinePath(x0: Float, y0: Float, xn: Float, yn: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x0, y0)
    // Only the end point is relative: moving to (1, 1) and then lineToRelative(2, 3) ends the line
    // at (3, 4).
    builder.lineToRelative(xn, yn)
    return builder
}

internal fun MutableVector<Any?>.removeFromEnd(index: Int): Any? {
    // index counts back from the end, so with five elements index 1 removes the last one (position
    // 4); index 0 or anything above size is out of range.
    return this.removeAt(size - index)
}

internal fun RecyclerView.appendExceptionLabel(sb: StringBuilder): String {
    // The label is appended to sb itself, so the caller's builder keeps the change and the result
    // also holds whatever sb held before.
    sb.append(exceptionLabel())
    return sb.toString()
}

internal fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
    val sb = StringBuilder(prefix)
    // The fragment is written through its toString text.
    sb.append(fragment)
    sb.append(suffix)
    return sb.toString()
}

internal fun concatObjectToString(prefix: String, value: Any?): String {
    return StringBuilder(prefix).append(value).toString()
}

internal fun concatPair(left: String, right: String): String {
    return left.plus(right)
}

internal fun concatWithChar(prefix: String, value: String, char: Char): String {
    val sb = StringBuilder(prefix)
    sb.append(value)
    sb.append(char)
    return sb.toString()
}

internal fun appendIntAndStrings(sb: StringBuilder, index: Int, a: String, b: String, c: String): String {
    // index is written as decimal text ahead of the three strings, and sb stays modified after the
    // call.
    sb.append(index)
    sb.append(a)
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

internal fun appendLongAndString(sb: StringBuilder, value: Long, suffix: String): String {
    sb.append(value)
    sb.append(suffix)
    return sb.toString()
}

internal fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
    sb.append(a)
    sb.append(b)
    return sb.toString()
}

internal fun checkedNewBuilder(prefix: String, suffix: String): StringBuilder {
    val sb = StringBuilder()
    return sb
}

internal fun concatFiveStrings(
    s1: String,
    s2: String,
    s3: String,
    s4: String,
    s5: String
): StringBuilder {
    return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)
}

internal fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    // put replaces any value already under key, and the returned list is the very instance stored,
    // so items added to it are seen through the map.
    map.put(key, list)
    return list
}

internal fun PathBuilder.closeRelativePolygon(x0: Float, y0: Float, x1: Float, y1: Float): List<PathNode> {
    // Each offset is taken from the end of the previous segment: from (0, 0), offsets (2, 0) and
    // (0, 2) reach (2, 2) before close returns to the subpath start.
    this.lineToRelative(x0, y0)
    this.lineToRelative(x1, y1)
    this.close()
    return this.nodes
}

internal fun unsupportedOperation(): KotlinNothingValueException {
    unsupported()
    return KotlinNothingValueException()
}

internal fun failLongToInt(value: Long, receiver: String): KotlinNothingValueException {
    failLongToIntConversion(value, receiver)
    return KotlinNothingValueException()
}

internal fun composeError(message: String): KotlinNothingValueException {
    composeRuntimeError(message.toString())
    return KotlinNothingValueException()
}

internal fun mutablePropertyOf(
    receiver: Class<*>,
    name: String,
    descriptor: String,
    flags: Int,
    factory: ReflectionFactory
): KMutableProperty1<*, *> {
    // The reference is built from receiver, name, descriptor and flags, and whatever the factory
    // returns for it is the result.
    return factory.mutableProperty1(MutablePropertyReference1Impl(receiver, name, descriptor, flags))
}

internal fun PathBuilder.closeVerticalPath(x1: Float, y1: Float, dy: Float) {
    this.lineTo(x1, y1)
    // The vertical step starts from (x1, y1): (4, 2) with dy = 3 ends at (4, 5) before the path is
    // closed.
    this.verticalLineToRelative(dy)
    this.close()
}

internal fun PathBuilder.horizontalVerticalLinePath(x0: Float, y0: Float, xn: Float, yn: Float) {
    // Traces an L shape: from (x0, y0) across to (x0 + xn, y0), then to (x0 + xn, y0 + yn); the
    // path is left open.
    this.moveTo(x0, y0)
    this.horizontalLineToRelative(xn)
    this.verticalLineToRelative(yn)
}

internal fun appendIntAndStringsTo(sb: StringBuilder, index: Int, a: String, b: String, c: String) {
    sb.append(index)
    sb.append(a)
    sb.append(b)
    sb.append(c)
}

internal fun computeUInt32Size(size: Int, a: Int, b: Int, c: Int): Int {
    // Adds the varint length of size, written without a tag, to a, b and c: size 300 takes 2
    // bytes, so with a = b = c = 1 the result is 5.
    return CodedOutputStream.computeUInt32SizeNoTag(size) + a + b + c
}
