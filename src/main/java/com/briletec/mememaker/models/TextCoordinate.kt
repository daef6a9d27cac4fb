/*
 * Stores one positioned text entry as both a Room row and a Serializable object.
 */
package com.briletec.mememaker.models

import android.graphics.Color
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "TextCoordinates")
data class TextCoordinate(
    @PrimaryKey var id: Int? = null,
    var templateId: Int? = null,
    var x: Float = 0F,
    var y: Float = 0F,
    var width: Float = 100F,
    var fontSize: Int? = null,
    var outside: Boolean = false,
    var rotation: Float = 0F,
    var color: String? = null,
    var text: String? = null
) : Serializable {
    /**
     * Gives null when color is null, or when Color.parseColor rejects it after printing the stack
     * trace. For example, "#FF0000" gives the int for opaque red.
     */
    val colorValue: Int?
        get() {
            color?.let {
                try {
                    return Color.parseColor(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }
}
