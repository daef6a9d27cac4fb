/*
 * Attaches an index to an ImageOptions and derives the matching ModelInfo once, at construction.
 */
package com.briletec.requests.http.imageloader.model

data class IndexedSettings(
    val index: Int,
    val setting: ImageOptions
) {
    val modelInfo = ModelInfo(setting.modelId, setting.imageId, index)
}
