/*
 * Carries the meme and the insert-mode flag into the preview screen through a Bundle, writing and
 * reading the same "model" and "insertMode" keys.
 */
package com.briletec.mememaker.screens

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import com.briletec.mememaker.models.MemeModel
import com.briletec.utils.bundle
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class PreviewIn(
    val memeModel: MemeModel,
    val toInsertMode: Boolean
) :
    Serializable {

    companion object {

        /**
         * Builds an EditorIn from those keys; a missing model throws IllegalArgumentException, and
         * a missing flag reads as false.
         */
        fun fromBundle(bundle: Bundle): EditorIn {
            // API 33 and later use the typed BundleCompat getter; older releases use the untyped
            // getter with a safe cast, so a value of the wrong type becomes null.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getSerializable(bundle, "model", MemeModel::class.java)
            } else {
                bundle.getSerializable("model") as? MemeModel
            }
            return EditorIn(
                serializable as MemeModel? ?: throw IllegalArgumentException("Need MemeModel"),
                bundle.getBoolean("insertMode")
            )
        }
    }

    fun toBundle() = bundle("model" to memeModel, "insertMode" to toInsertMode)


}
