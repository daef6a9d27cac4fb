/*
 * Contract for bitmap transformations identified by a string key.
 */
package com.briletec.ui.controls

import android.graphics.Bitmap

interface ImageTransformation {
    fun key(): String
    suspend fun transform(source: Bitmap): Bitmap
}
