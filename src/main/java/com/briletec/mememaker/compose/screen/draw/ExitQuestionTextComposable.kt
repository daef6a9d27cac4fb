/*
 * Shows the localized question about exiting the editor as dialog body text, reading the string
 * through the current composition's Context.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.ui.utils.cString

@Composable
fun ExitQuestionTextComposable() {
    Text(
        text = LocalContext.current.cString(R.string.exit_from_editor_question),
        style = TextStyles.dialogText()
    )
}
