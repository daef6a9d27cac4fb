/*
 * Holds an image's width, height and rotation as immutable values.
 */
package com.briletec.requests.data

data class ImageMetadata(
        val width: Int,
        val height: Int,
        val rotation: Int
)
