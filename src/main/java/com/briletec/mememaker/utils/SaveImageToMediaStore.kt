/*
 * Saves an image file through MediaStore under Pictures in a folder named after the app. It
 * inserts a row, streams the file into the returned URI, then updates the row with the same
 * values, returning null if any step fails.
 */
package com.briletec.mememaker.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import com.briletec.mememaker.R
import com.briletec.ui.utils.string
import com.briletec.utils.copyToSafe

import java.io.File

suspend fun saveImageToMediaStore(file: File, context: Context) : Uri? {
    val inputStream = AppUtils.inputStream(file) ?: return null
    val contentValues = AppUtils.getContentValues().apply {
        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + string(R.string.app_name))
        put(MediaStore.Images.Media.IS_PENDING, false)
    }

    val contentResolver = context.contentResolver
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return null
    val outputStream = AppUtils.outputStream(contentResolver, uri) ?: return null

    if (!inputStream.copyToSafe(outputStream)) return null

    // Writes the same values again, IS_PENDING false included, once the content has been copied.
    contentResolver.update(uri, contentValues, null, null)
    return uri
}
