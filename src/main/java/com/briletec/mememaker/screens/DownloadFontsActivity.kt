/*
 * Shows the font download screen, previewing text taken from the launch extras. When there are no
 * extras or no text, it falls back to the app's example string.
 */
package com.briletec.mememaker.screens

import android.os.Bundle
import androidx.activity.compose.setContent
import com.briletec.mememaker.R
import com.briletec.ui.utils.cString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadFontsActivity : Hilt_DownloadFontsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.extras?.let { DownloadFontsIn.fromBundle(it) }
            ?.text ?: cString(R.string.example_text)
        setContent {
            DownloadFontsContentComposable(this, text)()
        }
    }
}
