/*
 * Puts the empty image into the controller whose index equals the model's index, and ignores the
 * loader id. The lookup is by exact index, not modulo, so a position with no controller is skipped
 * and no interceptor runs.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class IndexedEmptyImageConsumer(
    private val indexedImageControllers: () -> List<IndexedDownloadableImageController>,
    private val emptyImage: () -> Drawable
) : (ModelInfo, Any) -> Unit {
    override fun invoke(modelInfo: ModelInfo, loaderId: Any) {
        indexedImageControllers()
            .firstOrNull { it.index == modelInfo.index }
            ?.downloadableImageController
            ?.consumeImage(DownloadableImage(drawable = emptyImage()))
    }
}
