/*
 * Contract for shape data that draws itself onto a given Canvas.
 */
package com.briletec.mememaker.transformations

import android.graphics.Canvas

interface TransformDrawData {

    fun draw(canvas: Canvas)

    companion object {
        const val FILL_SIZE = 50f
    }
}
