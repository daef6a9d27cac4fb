/*
 * A suspend block that saves the picture for four edge values and then publishes a fresh
 * ExpandScreenState carrying the result Uri. If saving yields null, it shows an error snackbar
 * instead. Saving runs on the IO dispatcher. The rebuilt state reads the image URI, colors and
 * image size from the view model.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.net.Uri
import androidx.compose.ui.graphics.Color
import com.briletec.mememaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SavePictureCoroutine(
    private val viewModel: ExpandViewModel,
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Saving is skipped when none of the four values is positive. For example, (0, 0, 0, 0)
        // gives Uri.EMPTY without calling savePictureUri.
        val uri = if (left > 0 || top > 0 || right > 0 || bottom > 0) {
            withContext(Dispatchers.IO) {
                viewModel.savePictureUri(left, top, right, bottom)
            }
        } else Uri.EMPTY

        // A null Uri from savePictureUri leads to the error snackbar. Any non-null Uri, Uri.EMPTY
        // included, is emitted as returnUri together with the selected color, or Color.Unspecified
        // if no item is selected.
        uri?.let {
            viewModel.expandedStateFlow.emit(
                ExpandScreenState(
                    imageUri = viewModel.imageUriString,
                    colors = viewModel.colors.toList(),
                    selectColor = viewModel.colors.find { item -> item.isSelected }?.background
                        ?: Color.Unspecified,
                    background = ExpandViewModel.BACKGROUND_ID,
                    returnUri = it,
                    preliminarySize = viewModel.imageSize,
                ),
            )
        } ?: viewModel.showMessage(viewModel.createSnackBarEvent(stringId = R.string.error_occurred))
    }
}
