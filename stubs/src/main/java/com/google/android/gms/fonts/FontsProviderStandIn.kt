// Stand-in for the device's downloadable-fonts provider (a device service that no registry serves).
// It answers FontsContractCompat's query "name=<family>[&weight=<n>][&italic=1]" with a font file of
// the machine's Debian font packages (/usr/share/fonts), matched by family name, weight and italic,
// and answers RESULT_CODE_FONT_NOT_FOUND for a name it has no file for.
package com.google.android.gms.fonts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.BaseColumns
import androidx.core.provider.FontsContractCompat.Columns
import java.io.File
import java.io.FileNotFoundException

class FontsProviderStandIn : ContentProvider() {

    private val files: List<File> by lazy {
        File(FONTS_DIR).walkTopDown()
            .filter { it.isFile && (it.extension.equals("ttf", true) || it.extension.equals("otf", true)) }
            .sortedBy { it.path }
            .toList()
    }

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val params = (selectionArgs?.firstOrNull() ?: "").split('&').mapNotNull {
            it.split('=', limit = 2).takeIf { pair -> pair.size == 2 }?.let { pair -> pair[0] to pair[1] }
        }.toMap()
        val weight = params["weight"]?.toIntOrNull() ?: 400
        val italic = params["italic"] == "1"
        val cursor = MatrixCursor(arrayOf(BaseColumns._ID, Columns.FILE_ID, Columns.TTC_INDEX, Columns.VARIATION_SETTINGS, Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE))
        val index = find(params["name"].orEmpty(), weight, italic)
        if (index < 0) {
            cursor.addRow(arrayOf<Any?>(0, 0, 0, null, weight, 0, Columns.RESULT_CODE_FONT_NOT_FOUND))
        } else {
            cursor.addRow(arrayOf<Any?>(index, index, 0, null, weight, if (italic) 1 else 0, Columns.RESULT_CODE_OK))
        }
        return cursor
    }

    /** Index of the file whose family is [name] (spaces and case ignored) with the nearest style, or -1. */
    private fun find(name: String, weight: Int, italic: Boolean): Int {
        val family = name.replace(" ", "").lowercase()
        if (family.isEmpty()) return -1
        val wantBold = weight >= 600
        return files.indices
            .filter { files[it].nameWithoutExtension.substringBefore('-').lowercase() == family }
            .maxByOrNull { index ->
                val style = files[index].nameWithoutExtension.substringAfter('-', "").lowercase()
                val bold = "bold" in style
                val slanted = "italic" in style || "oblique" in style
                (if (bold == wantBold) 2 else 0) + (if (slanted == italic) 2 else 0) + (if (bold || slanted || style.isEmpty()) 1 else 0)
            } ?: -1
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = uri.lastPathSegment?.toIntOrNull()?.let { files.getOrNull(it) }
            ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String = "font/ttf"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val FONTS_DIR = "/usr/share/fonts"
    }
}
