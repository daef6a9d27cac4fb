/*
 * Exposes the helper's EXIF library check as a no-argument Boolean function.
 */
package com.briletec.requests.http

internal class HasLibraryForExifReference(private val helper: HttpHelperImpl) : () -> Boolean {
    override fun invoke(): Boolean = helper.hasLibraryForExif()
}
