/*
 * Composable title that shows the download font string resource through AppbarTitle, and serves as
 * the app bar's title slot.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.AppbarTitle

class DefaultNavigationTitleContent {
    @Composable
    operator fun invoke() {
        AppbarTitle(id = R.string.download_font)
    }
}
