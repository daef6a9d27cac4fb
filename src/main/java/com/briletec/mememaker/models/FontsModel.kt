/*
 * Models the font picker's list: bundled fonts merged with user-added ones, sorted by name, with a
 * lookup for the chosen entry.
 */
package com.briletec.mememaker.models

import android.content.Context
import com.briletec.mememaker.R
import com.briletec.mememaker.utils.AppUtils

data class FontsModel(
    override val data: MutableList<EditableFont>,
    val addFontModel: AddFontModel = AddFontModel()
) : Editable {
    companion object {
        /**
         * Lists fourteen bundled fonts, appends custom fonts from AppUtils, then sorts everything
         * alphabetically by fontName.
         */
        suspend fun buildFonts(context: Context): MutableList<EditableFont> {
            val list = mutableListOf<EditableFont>()
            list.addAll(
                listOf(
                    FontModel(R.font.anton, "Anton"),
                    FontModel(R.font.arkhip, "Arkhip"),
                    FontModel(R.font.docker_one, "Docker one"),
                    FontModel(R.font.guerrilla, "Guerrilla"),
                    FontModel(R.font.league_gothic, "League Gothic"),
                    FontModel(R.font.lobster, "Lobster"),
                    FontModel(R.font.nickainley, "Nickainley"),
                    FontModel(R.font.pacifico, "Pacifico"),
                    FontModel(R.font.pangolin, "Pangolin"),
                    FontModel(R.font.press_start, "Press Start"),
                    FontModel(R.font.roboto_medium, "Roboto", true),
                    FontModel(R.font.rubik_mono_one, "Rubik Mono One"),
                    FontModel(R.font.ruslan_display, "Ruslan Display"),
                    FontModel(R.font.solena, "Solena")
                )
            )
            // Custom fonts mix into the bundled ones here, so after sorting an index does not tell
            // the two groups apart.
            list.addAll(with(AppUtils) { context.getAllCustomFonts() })
            // sortBy keeps the earlier entry first when two fonts share a name.
            if (list.size > 1) list.sortBy { it.fontName }
            return list
        }

    }

    /**
     * Returns the index of the first font with isChosen set, or -1 when none is chosen or the list
     * is empty.
     */
    fun getChosenIndex(): Int {
        var chosenIndex = -1
        data.forEachIndexed { index, editableFont ->
            if (editableFont.isChosen) {
                chosenIndex = index
                // forEachIndexed is inline, so this return exits getChosenIndex at once and later
                // chosen fonts are never checked.
                return chosenIndex
            }
        }
        return chosenIndex
    }
}
