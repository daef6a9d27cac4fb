// Some of the functions called here are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ordering

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.google.android.gms.internal.auth.zzez
import com.google.android.gms.internal.measurement.zzjn
import com.google.common.collect.Ordering
import com.google.common.collect.f2_2
import com.google.common.collect.m9
import com.google.common.collect.zh
import com.google.common.primitives.UnsignedLongs
import io.ktor.utils.io.charsets.decodeUtf8Result
import io.ktor.utils.io.core.prematureEndOfStream
import java.nio.ByteBuffer
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlinx.coroutines.flow.noImpl

internal fun concatMarker(prefix: String, marker: SimpleTypeMarker, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(marker).append(suffix)
}

internal fun PathBuilder.reflectiveCurveAndClose(x0: Float, y0: Float, x1: Float, y1: Float): List<PathNode> {
    // x0, y0 is the second control point and x1, y1 the end, both relative to the current point,
    // while the first control point mirrors the previous curve's second one; close then ends the
    // subpath.
    this.reflectiveCurveToRelative(x0, y0, x1, y1)
    this.close()
    return this.nodes
}

internal fun putNewListInto(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    // put replaces any earlier value for key, and later additions to the returned list show
    // through the map.
    map.put(key, list)
    return list
}

internal fun iterateIterable(
    self: Iterable<*>,
    key: String,
    nestedClassDescriptors: Function1<*, *>,
    type: String
): Iterator<*> {
    return self.iterator()
}

internal fun iterateSequence(
    self: Sequence<*>,
    key: String,
    nestedClassDescriptors: Function1<*, *>,
    type: String
): Iterator<*> {
    return self.iterator()
}

internal fun noImplementation(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

internal fun throwPrematureEnd(count: Int): KotlinNothingValueException {
    prematureEndOfStream(count)
    return KotlinNothingValueException()
}

internal fun throwIfNonNullAuth(value: zzez?) {
    // Passes silently on null and throws ClassCastException for any non-null value.
    if (value != null) {
        throw ClassCastException()
    }
}

internal fun throwIfNonNullMeasurement(value: zzjn?) {
    if (value != null) {
        throw ClassCastException()
    }
}

internal fun throwClassCast(self: m9<*>?) {
    // Throws ClassCastException whatever self is, null included.
    throw ClassCastException()
}

internal fun throwIfNonNullObject(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

internal fun mulMod(index: Int, a: Long, b: Long, c: Long): Long {
    // Index 1 multiplies with plain signed 64-bit arithmetic; any other index goes through
    // mulModUnsigned, which splits the operands into 32-bit halves.
    if (index != 1) {
        return mulModUnsigned(index, a, b, c)
    }
    return (a * b) % c
}

internal fun getBooleanFlag(field: Flags.BooleanFlagField, flags: Int, expression: String): Boolean {
    // Reads the field's bits out of the packed flags value.
    return field.get(flags)
}

internal fun stateName(value: Int): String {
    // Maps 1 to IDLE, 2 to QUEUING, 3 to QUEUED and 4 to RUNNING; every other value, 0 and
    // negatives included, gives the four-letter text "null", not a null reference.
    if (value != 1) {
        if (value != 2) {
            if (value != 3) {
                if (value != 4) {
                    return "null"
                }
                return "RUNNING"
            }
            return "QUEUED"
        }
        return "QUEUING"
    }
    return "IDLE"
}

internal fun selectIntField(index: Int, self: zh?): Int {
    // Index 1 reads b and throws NullPointerException when self is null; every other index returns
    // 1 without touching self.
    if (index != 1) {
        return 1
    }
    return self!!.b
}

internal fun bitwiseSelect(index: Int, a: Int): Int {
    // Index 1 gives a - 1, index 2 gives a unchanged, and others give the bitwise complement,
    // which equals -a - 1 (a = 5 gives -6).
    if (index != 1) {
        if (index != 2) {
            return a.inv()
        }
        return a
    }
    return a - 1
}

internal fun binarySearchSwitch(
    index: Int,
    self: Ordering<Any?>,
    key: f2_2<Any?>,
    list: List<Any?>,
    bound: Int
): Int {
    // Index 1 returns bound unchanged, 2 the last position from bound on whose element does not
    // exceed key, 3 the first position below bound not less than key, 4 one past a search like
    // index 2, and any other index the position just before the index 3 result.
    if (index != 1) {
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    return searchLastIndex(index, self, key, list, bound)
                }
                return searchUpperBound(2, self, key, list, bound) + 1
            }
            return searchLowerBound(index, self, key, list, bound)
        }
        return searchUpperBound(index, self, key, list, bound)
    }
    return bound
}

internal fun mulModSwitch(index: Int, a: Long, b: Long): Long {
    if (index != 1) {
        // Index 1 squares directly in signed 64-bit arithmetic; other indexes use squareMod.
        return squareMod(index, a, b)
    }
    return (a * a) % b
}

internal fun selectLongField(index: Int, self: zh?): Long {
    // Index 1 reads d, any other index reads c, and a null self gives 0 either way.
    if (index != 1) {
        return selectLongC(index, self)
    }
    return selectLongD(index, self)
}

internal fun mulModUnsigned(index: Int, a: Long, b: Long, c: Long): Long {
    // Builds (aHigh*bHigh*2^64 + (aHigh*bLow + bHigh*aLow)*2^32 + aLow*bLow) mod c from 32-bit
    // halves, with shiftRemainder supplying each 2^32 factor.
    val aHigh = a ushr 32
    val bHigh = b ushr 32
    val aLow = a and 4294967295L
    val bLow = b and 4294967295L
    // The high product is shifted 32 bits modulo c before the first cross product joins it; the
    // sum is shifted again below, so the high product gets its full 64-bit shift.
    val cross = aHigh * bLow + shiftRemainder(aHigh * bHigh, c)
    // A negative cross stands for a large unsigned value, so it is reduced first; the second cross
    // product is then added and the total shifted 32 bits modulo c.
    val mid = shiftRemainder(bHigh * aLow + (if (cross < 0) UnsignedLongs.remainder(cross, c) else cross), c)
    val lowPart = UnsignedLongs.remainder(aLow * bLow, c)
    val sum = mid + lowPart
    // Both parts are below c, so the comparison decides whether the sum reached c without relying
    // on sum, which may have wrapped: a = 2^32 + 3, b = 5, c = 7 gives mid = 6 and lowPart = 1,
    // and 6 >= 6 yields 0, matching 5 * (2^32 + 3) mod 7.
    return if (mid >= c - lowPart) sum - c else sum
}

internal fun searchUpperBound(index: Int, self: Ordering<Any?>, key: f2_2<Any?>, list: List<Any?>, bound: Int): Int {
    // Finds the last index from bound on whose element compares no greater than key; rounding mid
    // up keeps the loop moving when low and high are adjacent. With [1, 2, 2, 3], key 2 and bound
    // 0 it returns 2; if nothing qualifies, or the list is empty, it returns bound.
    var low = bound
    var high = list.size - 1
    while (low < high) {
        val mid = (low + high + 1) ushr 1
        if (self.compare(list.get(mid), key) > 0) {
            high = mid - 1
        } else {
            low = mid
        }
    }
    return low
}

internal fun searchLowerBound(index: Int, self: Ordering<Any?>, key: f2_2<Any?>, list: List<Any?>, bound: Int): Int {
    // Finds the first index below bound whose element is not less than key, or bound if there is
    // none: [1, 2, 2, 3], key 2, bound 4 gives 1; mid rounds down to match low = mid + 1.
    var low = 0
    var high = bound
    while (low < high) {
        val mid = (low + high) ushr 1
        if (self.compare(list.get(mid), key) < 0) {
            low = mid + 1
        } else {
            high = mid
        }
    }
    return low
}

internal fun searchLastIndex(index: Int, self: Ordering<Any?>, key: f2_2<Any?>, list: List<Any?>, bound: Int): Int {
    // One before the lower bound, that is the last index below bound holding an element smaller
    // than key, or -1 if there is none.
    return searchLowerBound(3, self, key, list, bound) - 1
}

internal fun squareMod(index: Int, a: Long, b: Long): Long {
    // Uses the same split as mulModUnsigned with both operands equal, so the two cross products
    // merge into one doubled term.
    val high = a ushr 32
    val low = a and 4294967295L
    val highSquare = high * high
    val cross = high * low * 2
    val lowSquare = low * low
    val highPart = shiftRemainder(highSquare, b)
    val mid = shiftRemainder(highPart + (if (cross < 0) UnsignedLongs.remainder(cross, b) else cross), b)
    val lowPart = UnsignedLongs.remainder(lowSquare, b)
    val sum = mid + lowPart
    return if (mid >= b - lowPart) sum - b else sum
}

internal fun selectLongD(index: Int, self: zh?): Long {
    return if (self == null) 0L else self.d
}

internal fun selectLongC(index: Int, self: zh?): Long {
    return if (self == null) 0L else self.c
}

internal fun CharSequence.lengthOf(key: String, nestedClassDescriptors: Function1<*, *>, type: String): Int {
    return length
}

internal fun shiftRemainder(a: Long, modulus: Long): Long {
    // Returns (a * 2^32) mod modulus read as unsigned: each step shifts by no more than the
    // leading zeros of r so no bits fall off, then reduces. With a = 5 and modulus = 7 one step
    // shifts all 32 bits and gives 6.
    var r = a
    var i = 32
    do {
        val shift = Math.min(i, java.lang.Long.numberOfLeadingZeros(r))
        r = UnsignedLongs.remainder(r shl shift, modulus)
        i -= shift
    } while (i > 0)
    return r
}

internal fun UInt.addUInt(other: Int): UInt {
    // toUInt keeps the bits, so a negative other wraps around: 5u.addUInt(-1) is 4u.
    return this + other.toUInt()
}

internal fun ByteBuffer.decodeUtf8AtArrayOffset(arrayIndex: Int, startIndex: Int, endIndex: Int, gap: Int): Long {
    // Turns an index into the backing array into a buffer position by subtracting arrayOffset,
    // then decodes a span of endIndex - startIndex.
    position(arrayIndex - arrayOffset())
    return decodeUtf8Result(endIndex - startIndex, gap)
}

internal fun newMovePath(x0: Float, y0: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x0, y0)
    return builder
}

internal fun CharSequence.invokeCharAt(index: Int, nestedClassDescriptors: Function1<Char, Any?>): Any? {
    // The character at index is handed to the function and its result is returned as is.
    return nestedClassDescriptors.invoke(get(index))
}

internal fun UByteArray.invokeUByteAt(index: Int, nestedClassDescriptors: Function1<UByte, Any?>): Any? {
    // The element at index goes to the function; an index outside the array throws before the
    // function is called.
    return nestedClassDescriptors.invoke(get(index))
}

internal fun UIntArray.invokeUIntAt(index: Int, nestedClassDescriptors: Function1<UInt, Any?>): Any? {
    return nestedClassDescriptors.invoke(get(index))
}

internal fun ULongArray.invokeULongAt(index: Int, nestedClassDescriptors: Function1<ULong, Any?>): Any? {
    return nestedClassDescriptors.invoke(get(index))
}

internal fun UShortArray.invokeUShortAt(index: Int, nestedClassDescriptors: Function1<UShort, Any?>): Any? {
    return nestedClassDescriptors.invoke(get(index))
}

internal fun concatWithCapacity(capacity: Int, prefix: String, value: String): String {
    // capacity only presizes the builder, so the text is the same for any non-negative capacity,
    // while a negative one throws.
    return StringBuilder(capacity).append(prefix).append(value).toString()
}

internal fun concatWithCapacityThree(
    capacity: Int,
    prefix: String,
    value: String,
    suffix: String
): String {
    return StringBuilder(capacity).append(prefix).append(value).append(suffix).toString()
}

internal fun ReflectionFactory.appendKotlinClassName(klass: Class<*>, receiver: StringBuilder): String {
    // The factory turns the class into a KClass whose text is appended; receiver changes in place
    // and the result includes its earlier contents.
    val sb = receiver.append(getOrCreateKotlinClass(klass))
    return sb.toString()
}
