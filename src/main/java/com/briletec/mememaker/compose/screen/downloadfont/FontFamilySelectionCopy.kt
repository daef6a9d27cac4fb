package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.ui.text.font.FontFamily

/** Applies a loaded font family to the repository and refreshes the screen state. */
internal class FontFamilySelectionCopy(private val model: DownloadFontViewModel) : (FontFamily?) -> Unit {
    override fun invoke(family: FontFamily?) {
        // A null family means nothing was loaded, so the repository and state stay untouched.
        if(family == null)
            return

        model.fontRepository.currentFontFamily = family
        // Emitted after the family is set; loading is not reset here.
        model.downloadFontStateFlow.value = model.getState()
        model.errorMessage = null
    }
}
