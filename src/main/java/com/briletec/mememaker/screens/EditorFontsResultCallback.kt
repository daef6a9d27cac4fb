/*
 * Hands the font download result, possibly null, to the editor activity's
 * downloadFontsActivityResult method without changes.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class EditorFontsResultCallback(val activity: EditorActivity) : ActivityResultCallback<DownloadFontsOut?> {

    override fun onActivityResult(out: DownloadFontsOut?) = activity.downloadFontsActivityResult(out)
}
