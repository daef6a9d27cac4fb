/*
 * Marks the model as loading and publishes its state. It then either hands work to the
 * repository's callback-based loadFont or saves the font directly into fontPath.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import com.briletec.mememaker.R

internal suspend fun LoadFontCoroutine(model: DownloadFontViewModel) {
    model.isLoading = true
    model.downloadFontStateFlow.value = model.getState()

    // On this branch, loading is cleared only by LoadFontResultHandler; FontFamilySelectionCopy
    // leaves isLoading as it is.
    if (model.fontRepository.currentName.isEmpty()) {
        model.fontRepository.loadFont(
            model.fontRepository.currentName,
            model.fontRepository.currentWeight,
            model.isChecked,
            FontFamilySelectionCopy(model),
            LoadFontResultHandler(model)
        )
        return
    }

    // Any Throwable from saveFont shows a generic snackbar and sets fontPath to null, and
    // execution still reaches the reset below.
    try {
        model.fontPath = model.fontRepository.saveFont(
            model.fontRepository.currentName,
            model.fontRepository.currentWeight,
            model.isChecked
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        model.showMessage(
            model.createSnackBarEvent(
                stringId = R.string.something_went_wrong
            )
        )
        model.fontPath = null
    }

    model.isLoading = false
    model.downloadFontStateFlow.value = model.getState()
}
