// Stand-in for jp.wasabeef.transformers.core (not served by any registry): the base of the bitmap
// transformers, drawing a source bitmap into a destination bitmap that the caller sized.
package jp.wasabeef.transformers.core

import android.content.res.Resources
import android.graphics.Bitmap

abstract class Transformer {
    open val id: String get() = javaClass.name

    abstract fun key(): String

    abstract fun transform(source: Bitmap, destination: Bitmap): Bitmap

    override fun toString() = "$id "
}

val Bitmap.bitmapConfig: Bitmap.Config get() = config ?: Bitmap.Config.ARGB_8888

fun Bitmap.bitmapConfig(): Bitmap.Config = bitmapConfig

val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
