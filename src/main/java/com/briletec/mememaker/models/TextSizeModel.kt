/*
 * Tracks the chosen text size and stroke alongside the bounds held in its TextSizeData, so callers
 * can read the current value and its limits for either TextSettingsType.
 */
package com.briletec.mememaker.models

import java.io.Serializable

data class TextSizeModel(
    override val data: TextSizeData = TextSizeData(),
    var currentSize: Int = 14,
    var currentStroke: Int = 1
) : Editable, Serializable {

    /**
     * Returns the current size or stroke, which default to 14 and 1.
     */
    fun getCurrentValue(type: TextSettingsType) = when (type) {
        TextSettingsType.TEXT -> currentSize
        TextSettingsType.STROKE -> currentStroke
    }

    /**
     * With the default data, TEXT gives 8 and STROKE gives 0, while getToValue gives 28 and 5.
     */
    fun getFromValue(type: TextSettingsType) = when (type) {
        TextSettingsType.TEXT -> data.sizeRange.first
        TextSettingsType.STROKE -> data.strokeRange.first
    }

    fun getToValue(type: TextSettingsType) = when (type) {
        TextSettingsType.TEXT -> data.sizeRange.second
        TextSettingsType.STROKE -> data.strokeRange.second
    }

}
