/*
 * Mutable font-download form state: the model, two error strings that start empty, and preview
 * text loaded from a resource.
 */
package com.briletec.mememaker.viewmodels

import com.briletec.mememaker.R
import com.briletec.mememaker.models.DownloadFontModel
import com.briletec.ui.utils.string

data class DownloadFontViewModel(var model: DownloadFontModel = DownloadFontModel()) {
    var fontNameError = ""
    var fontWeightError = ""
    var currentText = string(R.string.example_text)
}
