/*
 * Loads a Typeface from a font file, printing the error and returning null if loading throws.
 */
package com.briletec.mememaker.utils

import android.graphics.Typeface

import java.io.File

suspend fun loadTypefaceFromFile(file: File) : Typeface? {
    return try {
        Typeface.createFromFile(file)
    } catch (e : RuntimeException) {
        e.printStackTrace()
        null
    }
}
