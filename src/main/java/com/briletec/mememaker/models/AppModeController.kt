/*
 * Declares one callback for opening a meme, given a view and the meme's model.
 */
package com.briletec.mememaker.models

import android.view.View

interface AppModeController {
    fun openMeme(view: View,memeModel: MemeModel)
}
