/*
 * Builds the entries for getting a font, one for each DownloadFontAction value, each bundling its
 * label string, icon drawable and text color as a BaseAction.
 */
package com.briletec.mememaker.models

import com.briletec.mememaker.R
import com.briletec.ui.utils.color
import kotlin.collections.ArrayList

data class DownloadFontActionModel(
    override val textId: Int,
    override val drawableId: Int,
    override val textColor: Int,
    val action: DownloadFontAction
) : BaseAction {
    companion object {
        /**
         * Each call resolves the text color again and returns a new mutable list, with DOWNLOAD
         * first and LOAD_FROM_DISK second.
         */
        fun buildActions(): ArrayList<DownloadFontActionModel> {
            return arrayListOf(
                DownloadFontActionModel(
                    textId = R.string.download_font,
                    drawableId = R.drawable.ic_search,
                    textColor = color(R.color.action_text_color),
                    action = DownloadFontAction.DOWNLOAD
                ),
                DownloadFontActionModel(
                    textId = R.string.load_font_from_phone,
                    drawableId = R.drawable.ic_image_search,
                    textColor = color(R.color.action_text_color),
                    action = DownloadFontAction.LOAD_FROM_DISK
                )
            )
        }
    }
}
