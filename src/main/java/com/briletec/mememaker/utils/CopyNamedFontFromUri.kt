/*
 * Creates an empty font file named by fontName, copies the URI's content into it, and returns null
 * when creation fails.
 */
package com.briletec.mememaker.utils

import android.content.Context
import android.net.Uri

import java.io.File

suspend fun copyNamedFontFromUri(context: Context, fontName : String, fontUri: Uri): File? =
    AppUtils.createEmptyFontFile(context, fontName)?.let {
        AppUtils.copyFromUri(context, it, fontUri)
    }
