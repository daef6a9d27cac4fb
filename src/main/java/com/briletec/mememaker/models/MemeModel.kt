/*
 * Holds one meme image's metadata and layout values as a serializable value. fromUri builds a
 * partial model from metadata fetched for an image URI, with width and height corrected for
 * rotation.
 */
package com.briletec.mememaker.models

import android.net.Uri
import com.briletec.requests.data.ImageMetadata
import com.briletec.requests.http.HttpImageRequest
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class MemeModel(
    val id: Int = -1,
    val date: Double? = null,
    val image: String? = null,
    val imageUri: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val rating: Int = 0,
    val categoryId: Int? = null,
    val category: String? = null,
    val inFavorite: Boolean = false,
    val textCoordinates: TextCoordinates? = null,
    val topSpacing: Int = 0,
    val bottomSpacing: Int = 0
) : Serializable {
    /**
     * Height divided by width, so a 400x300 image gives 0.75. A zero width, which is the default,
     * returns 1 rather than an infinite or NaN value.
     */
    val ratio: Float
        get() = if (width != 0) height.toFloat().div(width) else 1F

    companion object {
        /**
         * Runs the metadata request on the IO dispatcher and returns null when the response
         * carries no data. For example, a 300-wide, 400-high image with rotation 90 becomes width
         * 400 and height 300.
         */
        suspend fun fromUri(uri: Uri) : MemeModel? = withContext(Dispatchers.IO) {
            val uriString = uri.toString()
            HttpImageRequest(uriString)
                .call<ImageMetadata>(null)
                .data?.let {
                    // Swap dimensions when the image is rotated by 90 or 270 degrees
                    val width = if (it.rotation % 180 == 0) it.width else it.height
                    val height = if (it.rotation % 180 == 0) it.height else it.width
                    // Only the URI and the corrected dimensions are filled in; id stays -1 and the
                    // other fields keep their defaults.
                    MemeModel(
                        imageUri = uriString,
                        width = width,
                        height = height
                    )
                }
        }
    }
}
