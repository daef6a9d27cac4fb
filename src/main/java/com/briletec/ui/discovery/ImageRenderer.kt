/*
 * Places an optional image above or below a text rectangle and draws it clipped to a circle around
 * outerCenter. The image is first scaled to fit 200 by 250 dp while keeping its aspect ratio. It
 * is then centred on the text and shifted sideways by half the inner circle radius, to the left
 * when leftOriented returns true.
 */
package com.briletec.ui.discovery

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.briletec.utils.dp
import kotlin.math.abs

class ImageRenderer(
    val center: PointF, val image: Drawable?,
    val target: RectF, textRect: RectF, leftOriented: () -> Boolean
) {

    val imageRect = RectF()
    private val clipPath = Path()

    var outerCenter: PointF = PointF(target.centerX(), target.centerY())


    /**
     * clipPath stays empty until this is first set, and changing outerCenter takes effect only on
     * the next assignment.
     */
    var clipRadius: Float = 0f
        set(value) {
            field = value
            clipPath.reset()
            clipPath.addCircle(outerCenter.x, outerCenter.y, field, Path.Direction.CW)
        }

    init {
        image?.let {
            it.constrainImageSize()
            // The image goes above the text only when the text top exceeds the image height. For
            // example, a text top of 300 and an image height of 250 give a top of 300 - margin -
            // 250.
            val top =
                if (textRect.top > it.bounds.height()) textRect.top - imageMargin - it.bounds.height()
                else textRect.bottom + imageMargin
            val bottom = top + it.bounds.height()

            val left = textRect.centerX() - it.bounds.width() / 2f
            val right = textRect.centerX() + it.bounds.width() / 2f

            imageRect.set(left, top, right, bottom)
            imageRect.offset(
                if (leftOriented()) -DiscoveryView.innerCircleRadius / 2f else DiscoveryView.innerCircleRadius / 2f,
                0f
            )
        }
    }

    fun draw(canvas: Canvas) {
        image?.let {
            canvas.save()
            canvas.clipPath(clipPath)
            canvas.translate(imageRect.left, imageRect.top)
            it.draw(canvas)
            canvas.restore()
        }
    }

    fun tuning(fraction: Float) {
        image?.alpha = (fraction * 255f).toInt()
    }

    companion object {
        val imageMargin: Float
            get() = 20f.dp

        private val maxWidth: Int
            get() = 200.dp

        private val maxHeight: Int
            get() = 250.dp

        /**
         * Width is checked first, then height. At density 1, a 400x600 image becomes 200x300, then
         * about 166x250. The bounds origin is reset to 0,0.
         */
        private fun Drawable.constrainImageSize() {
            var width = bounds.width()
            var height = bounds.height()

            if (width > maxWidth) {
                height = ((height.toFloat() / width.toFloat()) * maxWidth).toInt()
                width = maxWidth
            }

            if (height > maxHeight) {
                width = ((width.toFloat() / height.toFloat()) * maxHeight).toInt()
                height = maxHeight
            }

            setBounds(0, 0, width, height)
        }

        /**
         * Yields up to 15 dp, larger the closer the image's horizontal centre is to center. A gap
         * of half of (screen width minus target width) gives 7.5 dp.
         */
        fun computeExtraOffset(
            activity: Activity,
            center: PointF, imageRect: RectF, target: RectF
        ): Float =
            (1f - abs(center.x - imageRect.centerX()) / (activity.resources.displayMetrics.widthPixels -
                    target.width())) * 15.dp
    }
}
