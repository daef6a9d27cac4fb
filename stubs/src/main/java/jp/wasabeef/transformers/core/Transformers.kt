// Stand-in for jp.wasabeef.transformers.core (not served by any registry): the transformers that
// com.briletec.imagetransformations.core wraps, each drawing its real result into the destination.
package jp.wasabeef.transformers.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.Size
import androidx.appcompat.content.res.AppCompatResources
import jp.wasabeef.transformers.types.CornerType
import jp.wasabeef.transformers.types.GravityHorizontal
import jp.wasabeef.transformers.types.GravityVertical
import kotlin.math.min
import kotlin.math.roundToInt

private fun paint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

private fun Bitmap.drawScaled(source: Bitmap, paint: Paint = paint()): Bitmap {
    Canvas(this).drawBitmap(source, null, Rect(0, 0, width, height), paint)
    return this
}

/** Box blur run three times over the scaled-down source (close to a Gaussian); rs is not used. */
class Blur(context: Context, private val radius: Int = 25, private val sampling: Int = 1, rs: Boolean = true) : Transformer() {
    override fun key() = "$id(radius=$radius, sampling=$sampling)"

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        destination.drawScaled(source)
        val w = destination.width
        val h = destination.height
        if (radius < 1 || w == 0 || h == 0) return destination
        var pixels = IntArray(w * h)
        destination.getPixels(pixels, 0, w, 0, 0, w, h)
        // The library blurs with RenderScript or a stack blur, so its pixels differ somewhat from
        // this stub's repeated box blur.
        repeat(3) { pixels = pass(pass(pixels, w, h, 1, 0), w, h, 0, 1) }
        destination.setPixels(pixels, 0, w, 0, 0, w, h)
        return destination
    }

    // Averages each pixel with its neighbours within radius along one axis (dx, dy), clamped at the edges.
    private fun pass(src: IntArray, w: Int, h: Int, dx: Int, dy: Int) = IntArray(src.size) { index ->
        val x = index % w
        val y = index / w
        var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
        for (k in -radius..radius) {
            val sx = x + k * dx
            val sy = y + k * dy
            if (sx < 0 || sy < 0 || sx >= w || sy >= h) continue
            val c = src[sy * w + sx]
            a += c ushr 24; r += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF; n++
        }
        (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
    }
}

class ColorFilter(private val color: Int) : Transformer() {
    override fun key() = "$id(color=$color)"

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        Canvas(destination.drawScaled(source)).drawColor(color, PorterDuff.Mode.SRC_ATOP)
        return destination
    }
}

class Grayscale : Transformer() {
    override fun key() = id

    override fun transform(source: Bitmap, destination: Bitmap) =
        destination.drawScaled(source, paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) })
}

/**
 * Cuts a window out of the source: a fixed rectangle (left, top, width, height), or a size given in
 * pixels or as parts of the source, optionally fitted to an aspect ratio, placed by gravity.
 */
class Crop private constructor(
    private val left: Int? = null,
    private val top: Int? = null,
    private val width: Int = 0,
    private val height: Int = 0,
    private val widthRatio: Float = 0f,
    private val heightRatio: Float = 0f,
    private val aspectRatio: Float = 0f,
    private val horizontal: GravityHorizontal = GravityHorizontal.CENTER,
    private val vertical: GravityVertical = GravityVertical.CENTER
) : Transformer() {
    constructor(aspectRatio: Float, horizontal: GravityHorizontal, vertical: GravityVertical) :
        this(aspectRatio = aspectRatio, horizontal = horizontal, vertical = vertical, widthRatio = 1f, heightRatio = 1f)
    constructor(widthRatio: Float, heightRatio: Float, horizontal: GravityHorizontal, vertical: GravityVertical) :
        this(widthRatio = widthRatio, heightRatio = heightRatio, horizontal = horizontal, vertical = vertical, left = null)
    constructor(widthRatio: Float, heightRatio: Float, aspectRatio: Float, horizontal: GravityHorizontal, vertical: GravityVertical) :
        this(widthRatio = widthRatio, heightRatio = heightRatio, aspectRatio = aspectRatio, horizontal = horizontal, vertical = vertical, left = null)
    constructor(width: Int, height: Int, horizontal: GravityHorizontal, vertical: GravityVertical) :
        this(width = width, height = height, horizontal = horizontal, vertical = vertical, left = null)
    constructor(width: Int, height: Int, aspectRatio: Float, horizontal: GravityHorizontal, vertical: GravityVertical) :
        this(width = width, height = height, aspectRatio = aspectRatio, horizontal = horizontal, vertical = vertical, left = null)
    constructor(left: Int, top: Int, width: Int, height: Int) : this(left = left, top = top, width = width, height = height, widthRatio = 0f)

    override fun key() = "$id(left=$left, top=$top, width=$width, height=$height, widthRatio=$widthRatio, " +
        "heightRatio=$heightRatio, aspectRatio=$aspectRatio, horizontal=$horizontal, vertical=$vertical)"

    fun calculateSize(source: Bitmap): Size {
        var w = if (width > 0) width.toFloat() else source.width * widthRatio
        var h = if (height > 0) height.toFloat() else source.height * heightRatio
        if (aspectRatio > 0f) {
            // Shrink one side so that w / h equals the ratio.
            if (w / h > aspectRatio) w = h * aspectRatio else h = w / aspectRatio
        }
        return Size(w.roundToInt().coerceAtLeast(1), h.roundToInt().coerceAtLeast(1))
    }

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val size = calculateSize(source)
        val x = left ?: when (horizontal) {
            GravityHorizontal.LEFT -> 0
            GravityHorizontal.CENTER -> (source.width - size.width) / 2
            GravityHorizontal.RIGHT -> source.width - size.width
        }
        val y = top ?: when (vertical) {
            GravityVertical.TOP -> 0
            GravityVertical.CENTER -> (source.height - size.height) / 2
            GravityVertical.BOTTOM -> source.height - size.height
        }
        Canvas(destination).drawBitmap(source, Rect(x, y, x + size.width, y + size.height),
            Rect(0, 0, destination.width, destination.height), paint())
        return destination
    }
}

private fun Bitmap.drawCenterSquare(source: Bitmap, paint: Paint = paint()): Bitmap {
    val size = min(source.width, source.height)
    val x = (source.width - size) / 2
    val y = (source.height - size) / 2
    Canvas(this).drawBitmap(source, Rect(x, y, x + size, y + size), Rect(0, 0, width, height), paint)
    return this
}

class CropSquare : Transformer() {
    override fun key() = id

    override fun transform(source: Bitmap, destination: Bitmap) = destination.drawCenterSquare(source)
}

private fun Bitmap.drawCircle(source: Bitmap): Bitmap {
    val square = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).drawCenterSquare(source)
    val radius = min(width, height) / 2f
    Canvas(this).drawCircle(width / 2f, height / 2f, radius,
        paint().apply { shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) })
    return this
}

class CropCircle : Transformer() {
    override fun key() = id

    override fun transform(source: Bitmap, destination: Bitmap) = destination.drawCircle(source)
}

class CropCircleWithBorder(private val borderSize: Int, private val borderColor: Int) : Transformer() {
    override fun key() = "$id(borderSize=$borderSize, borderColor=$borderColor)"

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        destination.drawCircle(source)
        val radius = min(destination.width, destination.height) / 2f - borderSize / 2f
        Canvas(destination).drawCircle(destination.width / 2f, destination.height / 2f, radius, paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = borderSize.toFloat()
            color = borderColor
        })
        return destination
    }
}

/** The mask drawable is scaled to the destination; the source shows only where the mask is opaque. */
class Mask(private val context: Context, private val maskId: Int) : Transformer() {
    override fun key() = "$id(maskId=$maskId)"

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val canvas = Canvas(destination)
        AppCompatResources.getDrawable(context, maskId)?.run {
            setBounds(0, 0, destination.width, destination.height)
            draw(canvas)
        }
        canvas.drawBitmap(source, null, Rect(0, 0, destination.width, destination.height),
            paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
        return destination
    }
}

/** Rounds the corners that cornerType names with the given radius, inside a margin. */
class RoundedCorners(
    private val radius: Int,
    private val diameter: Int = radius * 2,
    private val margin: Int = 0,
    private val cornerType: CornerType = CornerType.ALL
) : Transformer() {
    override fun key() = "$id(radius=$radius, diameter=$diameter, margin=$margin, cornerType=$cornerType)"

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val paint = paint().apply { shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        val canvas = Canvas(destination)
        val right = destination.width - margin.toFloat()
        val bottom = destination.height - margin.toFloat()
        val m = margin.toFloat()
        canvas.drawRoundRect(RectF(m, m, right, bottom), radius.toFloat(), radius.toFloat(), paint)
        // Square off again the corners that stay sharp.
        val d = diameter / 2f
        if (!cornerType.topLeft) canvas.drawRect(m, m, m + d, m + d, paint)
        if (!cornerType.topRight) canvas.drawRect(right - d, m, right, m + d, paint)
        if (!cornerType.bottomLeft) canvas.drawRect(m, bottom - d, m + d, bottom, paint)
        if (!cornerType.bottomRight) canvas.drawRect(right - d, bottom - d, right, bottom, paint)
        return destination
    }
}
