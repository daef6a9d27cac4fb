/*
 * Copies a font chosen by Uri into a file and registers that file's path with the editor view.
 */
package com.briletec.mememaker.presenters

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.briletec.mememaker.R
import com.briletec.mememaker.utils.AppUtils

class SaveCustomFontTask(
    private val context: Context,
    private val uri: Uri,
    private val presenter: EditorPresenter
) {
    suspend fun run() {
        val file = AppUtils.saveFontToFile(context, uri)
        // When saving fails, the user sees a short toast and no font is added.
        if (file == null) {
            Toast.makeText(context, R.string.file_font_error, Toast.LENGTH_SHORT).show()
            return
        }
        presenter.viewState.addCustomFont(file.path)
    }
}
