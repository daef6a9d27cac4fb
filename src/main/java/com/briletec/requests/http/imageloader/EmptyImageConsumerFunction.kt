/*
 * Resets one list slot to a placeholder: given a ModelInfo, it finds the controller at that index
 * and hands it a DownloadableImage that carries the model's image id and a freshly built empty
 * drawable.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo

internal class EmptyImageConsumerFunction(private val imageControllers: () -> List<DownloadableImageController>,
                                          private val emptyImage: () -> Drawable) : (ModelInfo, Any) -> Unit  {

    override fun invoke(info: ModelInfo, listType: Any) {
        // getOrNull turns an index outside the current controller list into a no-op, and the list
        // is fetched again on each call.
        imageControllers().getOrNull(info.index)?.consumeImage(DownloadableImage(imageId = info.imageId,
                                                                                         drawable = emptyImage()))
    }
}
