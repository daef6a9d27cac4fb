/*
 * Copies a font URI's content into a newly created empty font file, or returns null when that file
 * can't be created.
 */
package com.briletec.mememaker.utils

import android.content.Context
import android.net.Uri

import java.io.File

suspend fun copyFontFromUri(context: Context, fontUri: Uri): File? =
    AppUtils.createEmptyFontFile(context, fontUri)?.let {
        AppUtils.copyFromUri(context, it, fontUri)
    }
