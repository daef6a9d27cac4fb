/*
 * Loads a typeface from the model's font file, stores it on the model and shows it in the holder's
 * text view; a null result changes nothing.
 */
package com.briletec.mememaker.adapters.holders

import com.briletec.mememaker.models.CustomFontModel
import com.briletec.mememaker.utils.toTypeface

import java.io.File

suspend fun loadTypeface(model: CustomFontModel, holder: CustomFontHolder) {
    val typeface = File(model.fontFilePath).toTypeface() ?: return
    model.typefaceFromFile = typeface

    holder.binding.tvFont.typeface = model.typefaceFromFile
}
