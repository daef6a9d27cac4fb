/*
 * Renders the view model's draws onto its image and publishes the result as resultUri. If any
 * draws exist, they are converted for DrawTransformer at drawSize and applied to the image bitmap.
 * The result is saved to cache under a millisecond timestamp name and read back through
 * CacheManager. Any throwable is logged and gives null, which shows an error snackbar and leaves
 * state unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

import android.net.Uri

import androidx.compose.ui.graphics.asAndroidBitmap

import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.compose.screen.draw.drawdata.toTransformDrawData
import com.briletec.mememaker.transformations.DrawTransformations
import com.briletec.mememaker.transformations.DrawTransformer
import com.briletec.mememaker.utils.saveToCache
import com.briletec.utils.CacheManager

suspend fun applyDraws(viewModel: DrawViewModel) {
    with(viewModel) {
        // Replace the last draw with its finalized copy before rendering
        draws.lastOrNull()?.let { lastDraw ->
            val finalizedDraw = lastDraw.copy(isActive = false)
            // Removing and then appending keeps the list size and order, so only the last draw
            // changes.
            draws.removeLast()
            draws.add(finalizedDraw)
        }

        if (draws.isNotEmpty()) {
            resultUri = try {
                val transformations = DrawTransformations(
                    DrawTransformer(
                        drawSize.width,
                        drawSize.height,
                        draws.map{ it.toTransformDrawData() }
                    )
                )

                val bitmap = transformations.transform(image?.asAndroidBitmap()!!)
                val fileName = System.currentTimeMillis().toString()
                bitmap.saveToCache(fileName)
                val file = CacheManager.getFile(fileName)
                // A missing cache file gives null rather than a URI, which leads to the error
                // branch below.
                if (file != null && file.exists())
                    Uri.fromFile(file)
                else
                    null
            }
            catch (throwable: Throwable) {
                throwable.printStackTrace()
                analyticsAdapter.logThrowable(throwable)
                null
            }

            if (resultUri == null) {
                showMessage(createSnackBarEvent(stringId = R.string.something_went_wrong))
            } else {
                logEvent(AnalyticsTargetType.TYPE_DRAW_APPLY)
                state.value = drawScreenState
            }
        } else {
            // With nothing drawn there is no file, so Uri.EMPTY stands as a non-null result and
            // the screen still advances.
            resultUri = Uri.EMPTY
            state.value = drawScreenState
            logEvent(AnalyticsTargetType.TYPE_DRAW_APPLY)
        }
    }
}
