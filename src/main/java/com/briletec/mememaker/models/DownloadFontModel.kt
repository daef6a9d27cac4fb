/*
 * Holds a font's name, weight and italic flag and turns them into a query string and a display
 * name; the loaded typeface is kept alongside but is not serialized.
 */
package com.briletec.mememaker.models

import android.graphics.Typeface
import java.util.Locale

data class DownloadFontModel(
    var fontName: String? = null,
    var fontWeight: String? = null,
    var isItalic: Boolean = false
) {
    @Transient
    var currentTypeFace: Typeface? = null

    /**
     * Returns null when there is no name. In a multi-word name, each word's first letter is
     * title-cased, so "open sans" with weight "700" and italic gives "name=Open
     * Sans&weight=700&italic=1".
     */
    fun buildQuery(): String? {
        val name = fontName ?: return null
        var formattedName = name
        if (name.contains(" ")) {
            val builder = StringBuilder()
            name.split(" ").forEach {
                var element = it
                if (element.isNotEmpty()) {
                    element =
                        element[0].let { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() } + element.substring(
                            1
                        )
                }
                builder.append(element).append(" ")
            }
            formattedName = builder.toString().trim()
        }
        val query = StringBuilder("name=$formattedName")
        if (!fontWeight.isNullOrBlank()) query.append("&weight=").append(fontWeight)
        if (isItalic) query.append("&italic=1")
        return query.toString()
    }

    /**
     * A null weight prints as "null".
     */
    fun getFontFullName(): String {
        return "$fontName $fontWeight ${if (isItalic) "italic" else ""}"
    }
}
