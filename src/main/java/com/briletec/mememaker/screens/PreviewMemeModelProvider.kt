/*
 * Returns the meme model from the preview activity's previewIn, looked up again on every call.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.models.MemeModel

class PreviewMemeModelProvider(private val activity: PreviewActivity) : () -> MemeModel {
    override fun invoke(): MemeModel {
        return activity.previewIn.memeModel
    }
}
