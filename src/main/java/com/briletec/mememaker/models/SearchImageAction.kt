/*
 * Lists four image-picking actions: from all memes, favourites, the gallery, or a new photo.
 */
package com.briletec.mememaker.models

import java.io.Serializable

enum class SearchImageAction: Serializable {
    ADD_FROM_ALL_MEME,
    ADD_FROM_FAVOURITE,
    ADD_IMAGE_FROM_GALLERY,
    TAKE_PHOTO
}
