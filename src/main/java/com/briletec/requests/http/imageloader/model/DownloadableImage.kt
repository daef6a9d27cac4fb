/*
 * Holds the state of one image: an optional drawable plus an id, tag, source and animation flag. A
 * default-built instance gets a fresh id, so two such instances are never equal.
 */
package com.briletec.requests.http.imageloader.model

import android.graphics.drawable.Drawable

internal data class DownloadableImage(
    val id: Any = Any(),
    var drawable: Drawable? = null,
    var tag: Any? = null,
    var source: ImageLoadSource = ImageLoadSource.RESETOR,
    var needAnim: Boolean = false
) {

    /**
     * An image counts as empty only while its drawable is null; the other fields play no part.
     */
    val isEmpty: Boolean get() = drawable == null

    // The drawable is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance is never equal to a
        // DownloadableImage.
        if (javaClass != other?.javaClass) return false
        other as DownloadableImage
        if (id != other.id) return false
        if (tag != other.tag) return false
        if (source != other.source) return false
        return needAnim == other.needAnim
    }

    /**
     * Hashes the same four fields that equals compares, so equal images hash alike even when their
     * drawables differ.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        result = 31 * result + needAnim.hashCode()
        return result
    }

}
