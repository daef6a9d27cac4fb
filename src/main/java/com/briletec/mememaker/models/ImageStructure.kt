/*
 * Describes one picture within a meme, with a numbered display title.
 */
package com.briletec.mememaker.models

import com.briletec.mememaker.R
import com.briletec.ui.utils.string

data class ImageStructure(
    val image: String?,
    override val tag: Long,
    override val isChecked: Boolean
) : MemeStructure() {
    /**
     * Numbers from one: a tag of 0 yields the localized picture word followed by " 1".
     */
    val title get() = string(R.string.picture) + " " + (tag + 1)
}
