// Stand-in for the device's downloadable-fonts provider (the one R.string.font_provider_authority names):
// a ContentProvider that answers FontsContractCompat's query ("name=...&weight=...&italic=1") from the
// font files this machine has (Debian's font packages under /usr/share/fonts), matched by family name,
// weight and italic, and answers "not found" for an unknown name. It is registered for the run and the
// tests only (src/test/java/com/briletec/mememaker/stubfonts/StubFonts.kt), never in the manifest.
package com.briletec.mememaker.stubfonts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.provider.FontsContractCompat.Columns
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.math.abs

class FontsProvider : ContentProvider() {

    class Face(val file: File, val family: String, val weight: Int, val italic: Boolean, val width: Int)

    private val faces: List<Face> by lazy {
        FONT_DIRS.flatMap { dir ->
            File(dir).walk().filter { it.isFile && it.extension.lowercase() in setOf("ttf", "otf") }.mapNotNull(::readFace).toList()
        }.sortedBy { it.file.path }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val params = selectionArgs?.firstOrNull().orEmpty().split("&")
            .mapNotNull { part -> part.split("=", limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() } }.toMap()
        val weight = params["weight"]?.toIntOrNull() ?: 400
        val italic = params["italic"] == "1"
        val cursor = MatrixCursor(arrayOf(Columns._ID, Columns.FILE_ID, Columns.TTC_INDEX, Columns.VARIATION_SETTINGS, Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE))
        val face = faces.filter { it.family.equals(params["name"], ignoreCase = true) }
            .minWithOrNull(compareBy({ it.italic != italic }, { abs(it.weight - weight) }, { abs(it.width - 5) }))
        if (face == null) {
            cursor.addRow(arrayOf(0, 0, 0, null, weight, 0, Columns.RESULT_CODE_FONT_NOT_FOUND))
        } else {
            val id = faces.indexOf(face)
            cursor.addRow(arrayOf(id, id, 0, null, face.weight, if (face.italic) 1 else 0, Columns.RESULT_CODE_OK))
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val face = uri.lastPathSegment?.toIntOrNull()?.let { faces.getOrNull(it) } ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(face.file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        val FONT_DIRS = listOf("/usr/share/fonts", "/usr/local/share/fonts")

        // Family from the 'name' table (typographic family, id 16, else family, id 1; Windows
        // platform, English first), weight, width and italic from the 'OS/2' table.
        fun readFace(file: File): Face? = runCatching {
            RandomAccessFile(file, "r").use { raf ->
                val buf: ByteBuffer = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0, raf.length())
                fun u16(at: Int) = buf.getShort(at).toInt() and 0xffff
                if (buf.getInt(0) != 0x00010000 && buf.getInt(0) != 0x4F54544F) return null
                val tables = (0 until u16(4)).associate { i ->
                    val rec = 12 + 16 * i
                    String(ByteArray(4) { buf.get(rec + it) }, Charsets.US_ASCII) to buf.getInt(rec + 8)
                }
                val os2 = tables["OS/2"] ?: return null
                val name = tables["name"] ?: return null
                val strings = name + u16(name + 4)
                val names = (0 until u16(name + 2)).map { name + 6 + 12 * it }
                    .filter { u16(it) == 3 && u16(it + 6).let { id -> id == 1 || id == 16 } }
                    .sortedBy { if (u16(it + 4) == 0x409) 0 else 1 }
                    .map { u16(it + 6) to String(ByteArray(u16(it + 8)) { i -> buf.get(strings + u16(it + 10) + i) }, Charsets.UTF_16BE) }
                val family = names.firstOrNull { it.first == 16 }?.second ?: names.firstOrNull { it.first == 1 }?.second ?: return null
                Face(file, family, u16(os2 + 4), u16(os2 + 62) and 1 != 0, u16(os2 + 6))
            }
        }.getOrNull()
    }
}
