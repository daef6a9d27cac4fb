/*
 * Describes the image-source choices offered to the user. Each entry pairs a string resource, a
 * drawable resource and a text colour, which fill the BaseAction fields, with the
 * SearchImageAction it triggers.
 */
package com.briletec.mememaker.models

import com.briletec.mememaker.R
import com.briletec.ui.utils.color

data class SearchImageActionModel(
    override val textId: Int,
    override val drawableId: Int,
    override val textColor: Int,
    val searchImageAction: SearchImageAction
) : BaseAction {
    companion object {
        /**
         * Builds a new list on each call, always in this order: all memes, favourites, camera,
         * gallery. Every entry passes the same colour resource through color().
         */
        fun buildActions() = arrayListOf(
            SearchImageActionModel(R.string.search_all_memes, R.drawable.ic_search,
                color(R.color.action_text_color),
                SearchImageAction.ADD_FROM_ALL_MEME),
            SearchImageActionModel(R.string.add_from_favorites, R.drawable.ic_star,
                color(R.color.action_text_color),
                SearchImageAction.ADD_FROM_FAVOURITE),
            SearchImageActionModel(R.string.take_photo, R.drawable.ic_camera,
                color(R.color.action_text_color),
                SearchImageAction.TAKE_PHOTO),
            SearchImageActionModel(R.string.take_from_gallery, R.drawable.ic_image_search,
                color(R.color.action_text_color),
                SearchImageAction.ADD_IMAGE_FROM_GALLERY))
    }
}
