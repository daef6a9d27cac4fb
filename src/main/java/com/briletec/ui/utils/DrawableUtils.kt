/*
 * Extensions that set a Drawable's bounds from the origin to a given or intrinsic size, and that
 * wrap a Bitmap as a BitmapDrawable using the app context's resources.
 */
package com.briletec.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.briletec.utils.Utils

fun Drawable.withBounds(width: Int, height: Int): Drawable = apply { setBounds(0, 0, width, height) }

fun Drawable.applyIntrinsicBound(): Drawable = withBounds(intrinsicWidth, intrinsicHeight)

fun Bitmap.asDrawable(): BitmapDrawable = BitmapDrawable(Utils.context.resources, this)
