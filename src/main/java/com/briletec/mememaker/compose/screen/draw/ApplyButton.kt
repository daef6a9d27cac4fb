/*
 * Renders a text button labelled with the apply string resource and runs the supplied callback
 * each time it is clicked.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.briletec.mememaker.R

@Composable
fun ApplyButton(onApplyClick: () -> Unit) {
    TextButton(onClick = {onApplyClick()}) {
        Text(text = stringResource(R.string.txt_apply))
    }
}
