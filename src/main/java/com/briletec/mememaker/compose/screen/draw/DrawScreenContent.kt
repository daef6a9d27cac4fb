/*
 * Connects the draw view model to DrawScreen and passes the result callback through unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

import android.net.Uri

import androidx.compose.runtime.Composable

@Composable
fun DrawScreenContent(
    viewModel: DrawViewModel,
    setResult: (result: Uri?) -> Unit
) = DrawScreen(
    model = viewModel,
    setResult = setResult
)
