/*
 * Copies an image file into a folder named after the app at the root of external storage, then
 * registers it with MediaStore by its absolute path. It returns the resulting content URI, or null
 * if the input stream, output stream or copy fails.
 */
package com.briletec.mememaker.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.briletec.mememaker.R
import com.briletec.ui.utils.string
import com.briletec.utils.bufferedOutputStreamOrNull
import com.briletec.utils.copyToSafe

import java.io.File

@Suppress("DEPRECATION")
suspend fun saveImageToExternalFolder(file: File, context: Context) : Uri? {
    val dir = File(Environment.getExternalStorageDirectory().toString() + File.separator + string(R.string.app_name))
    if (!dir.exists()) dir.mkdirs()
    val inputStream = AppUtils.inputStream(file) ?: return null
    // The name is the current time in milliseconds plus .png, whatever the source file's format.
    val outputStream = File(dir, System.currentTimeMillis().toString() + ".png")

    val bufferedOutputStream = outputStream.bufferedOutputStreamOrNull() ?: return null
    if (!inputStream.copyToSafe(bufferedOutputStream)) return null

    val contentValues = AppUtils.getContentValues().apply {
        put(MediaStore.Images.Media.DATA, outputStream.absolutePath)
    }

    return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

}
