/*
 * Lists the fonts directory on the IO dispatcher and wraps every file found, without filtering, as
 * a CustomFontModel of its path and extension-less name. A missing path or directory gives an
 * empty list.
 */
package com.briletec.mememaker.utils

import android.content.Context
import com.briletec.mememaker.models.CustomFontModel
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//load custom fonts from the fonts directory
internal suspend fun Context.getAllCustomFonts(): List<CustomFontModel> = withContext(Dispatchers.IO) {
    val dirPath: String =
        AppUtils.getFontsDirectoryPath(this@getAllCustomFonts) ?: return@withContext emptyList()

    // listFiles returns null when the path is not a directory or cannot be read.
    val files = File(dirPath).listFiles() ?: return@withContext emptyList()

    if (files.isEmpty()) return@withContext emptyList()

    val fontlist = LinkedList<CustomFontModel>()
    for (file in files) {
        fontlist.add(
            CustomFontModel(
                file.path,
                file.nameWithoutExtension,
            )
        )
    }
    fontlist
}
