/*
 * A value identifying a model, an image within it and a position index, compared field by field.
 */
package com.briletec.requests.http.imageloader.model

data class ModelInfo(
    val id: Any,
    val imageId: Any,
    val index: Int
)
