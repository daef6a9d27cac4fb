package com.briletec.mememaker.screens

import android.os.Build
import android.os.Bundle
import com.briletec.mememaker.models.MemeModel
import com.briletec.utils.bundle
import java.io.Serializable

/**
 * The editor's input: the meme to edit and whether its result goes back to a calling app.
 */
data class EditorIn(val memeModel: MemeModel, val isInsertMode: Boolean) : Serializable {
    companion object {
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): EditorIn {
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("model", MemeModel::class.java)
            } else {
                bundle.getSerializable("model") as? MemeModel
            }
            return EditorIn(
                model ?: throw IllegalArgumentException("Need MemeModel"),
                bundle.getBoolean("insertMode")
            )
        }
    }

    fun toBundle(): Bundle = bundle("model" to memeModel, "insertMode" to isInsertMode)
}
