/*
 * Carries the font screen's text into a bundle under KEY_TEXT; toBundle and fromBundle are
 * inverses of each other.
 */
package com.briletec.mememaker.screens

import android.os.Bundle
import java.io.Serializable

data class DownloadFontsIn(val text: String?) : Serializable {
    constructor(text: CharSequence) : this(text.toString() as String?)

    companion object {
        fun fromBundle(bundle: Bundle): DownloadFontsIn = DownloadFontsIn(bundle.getString(UiConstants.KEY_TEXT))
    }

    fun toBundle(): Bundle = Bundle().apply { putString(UiConstants.KEY_TEXT, text) }
}
