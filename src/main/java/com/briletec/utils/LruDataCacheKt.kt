/*
 * Adds indexed-assignment operators to LruDataCache that wrap a Bitmap or Drawable in an anonymous
 * CacheData holding the value, its byte size and the insertion time in milliseconds, then pass it
 * to put. For a drawable, the size comes from a BitmapDrawable's bitmap, or from the distinct
 * bitmaps found by walking a LayerDrawable tree.
 */
package com.briletec.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import java.util.Stack

inline operator fun <T : Any> LruDataCache<T>.set(key: T, value: Bitmap) {
    put(key, object : CacheData {
        override val data = value
        override val byteCount = value.byteCount
        override val time = System.currentTimeMillis()
    })
}

inline operator fun <T : Any> LruDataCache<T>.set(key: T, value: Drawable) {
    put(key, object : CacheData {
        override val data = value
        // A BitmapDrawable gives its size directly; otherwise the layer walk runs, and its null
        // result for a non-LayerDrawable falls through to the throw.
        override val byteCount = (value as? BitmapDrawable)?.bitmap?.byteCount
            ?: calculateLayerDrawableBytes(value as? LayerDrawable)
            ?: throw IllegalArgumentException("No bitmap found in drawable!")
        override val time = System.currentTimeMillis()

        fun calculateLayerDrawableBytes(layerDrawable: LayerDrawable?): Int? {
            // A set, so a bitmap shared by several layers counts once: two layers on one 400-byte
            // bitmap give 400, not 800.
            val targetBitmapSet = HashSet<Bitmap>()
            val drawableStack = Stack<Drawable>()

            drawableStack.push(layerDrawable ?: return null)
            while (drawableStack.isNotEmpty()) {
                // The cast holds because only LayerDrawables are ever pushed.
                val currentLayerDrawable = drawableStack.pop() as LayerDrawable
                for (i in 0 until currentLayerDrawable.numberOfLayers) {
                    val drawable = currentLayerDrawable.getDrawable(i)

                    if (drawable is LayerDrawable) {
                        drawableStack.push(drawable)
                    } else if (drawable is BitmapDrawable) {
                        targetBitmapSet.add(drawable.bitmap)
                    } else {
                        throw IllegalArgumentException("Element by index $i is not LayerDrawable or BitmapDrawable!")
                    }
                }
            }
            return targetBitmapSet.fold(0) { acc, bitmap -> acc + bitmap.byteCount }
        }
    })
}
