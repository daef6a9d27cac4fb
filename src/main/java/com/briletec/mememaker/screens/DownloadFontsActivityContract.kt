/*
 * Opens DownloadFontsActivity with the DownloadFontsIn text in its extras, and turns an OK result
 * into DownloadFontsOut holding the path returned under KEY_FONT_FILE_PATH.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class DownloadFontsActivityContract : ActivityResultContract<DownloadFontsIn, DownloadFontsOut?>() {

    override fun createIntent(context: Context, input: DownloadFontsIn): Intent =
        Intent(context, DownloadFontsActivity::class.java).putExtras(input.toBundle())

    /**
     * A cancel, or an OK result without the path extra, gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): DownloadFontsOut? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(UiConstants.KEY_FONT_FILE_PATH)?.let(::DownloadFontsOut) else null
}
