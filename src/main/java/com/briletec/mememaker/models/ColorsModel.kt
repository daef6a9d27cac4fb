/*
 * Holds the palette offered for text styling and tracks separate current text and stroke colors.
 * The textSettings type decides which of the two current colors updateChosenItem reflects. Callers
 * change a current color or the type, then call updateChosenItem before reading getChosenIndex.
 */
package com.briletec.mememaker.models

import com.briletec.mememaker.R
import com.briletec.ui.utils.color

/**
 * The default current colors are data[0] for text and data[1] for stroke, so a supplied list needs
 * at least two entries.
 */
data class ColorsModel(
    override val data: List<ColorModel> = buildColors(),
    val textSettings: TextSettingsColorModel = TextSettingsColorModel(TextSettingsType.TEXT),
    var currentTextColor: ColorModel = data[0],
    var currentStrokeColor: ColorModel = data[1]
) : Editable {

    /**
     * Returns -1 when nothing is chosen, for example before updateChosenItem first runs, since
     * buildColors leaves every flag false.
     */
    fun getChosenIndex() = data.indexOfFirst { it.isChosen }
    /**
     * Flags each entry whose color equals the active current color and clears all others, and
     * getChosenIndex reports the first flagged one.
     */
    fun updateChosenItem() =
        data.forEach { it.isChosen = it.color == (if (textSettings.type == TextSettingsType.TEXT) currentTextColor else currentStrokeColor).color }

    companion object {
        /**
         * Builds fresh ColorModel objects on each call, so separately constructed instances do not
         * share isChosen flags.
         */
        private fun buildColors(): List<ColorModel> {
            return listOf(
                ColorModel(color(R.color.white_2)),
                ColorModel(color(R.color.black)),
                ColorModel(color(R.color.orange)),
                ColorModel(color(R.color.blue_13)),
                ColorModel(color(R.color.dark_blue)),
                ColorModel(color(R.color.teal)),
                ColorModel(color(R.color.light_blue)),
                ColorModel(color(R.color.red_2)),
                ColorModel(color(R.color.blue)),
                ColorModel(color(R.color.dark_purple)),
                ColorModel(color(R.color.light_gray)),
                ColorModel(color(R.color.pink)),
                ColorModel(color(R.color.yellow_2)),
                ColorModel(color(R.color.black_75)),
                ColorModel(color(R.color.black_50)),
                ColorModel(color(R.color.dark_teal)),
                ColorModel(color(R.color.dark_red)),
                ColorModel(color(R.color.dark_orange)),
                ColorModel(color(R.color.red_50)),
            )
        }
    }
}
