/*
 * Builds the unsent requests for the data endpoints under one shared base path; sending them is
 * left to the caller.
 */
package com.briletec.mememaker.server

import android.net.Uri
import com.briletec.mememaker.models.FilterType
import javax.inject.Inject

class DataServiceImpl @Inject constructor() : DataService {

    private val basePath = "/api/Data/"

    override fun categories(): AppRequest {
        return AppRequest("${basePath}Categories")
    }

    override fun searchTemplate(image: Uri): AppRequest {
        val request = AppRequest("${basePath}SearchTemplate")
        // Only this request raises the write timeout, because it carries an image upload.
        request.writeTimeout = 120000L
        request.params = mapOf("Image" to image)
        request.contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
        request.progressMode = 1
        return request
    }

    override fun templates(
        pageNumber: Int?,
        pageSize: Int?,
        tag: String?,
        categoryId: Int?,
        type: FilterType?,
        ids: List<Int>?
    ): AppRequest {
        val request = AppRequest("${basePath}templates")
        request.httpMethod = "POST"
        // Filters left null stay in the map as null values; type is sent by its id, so a null type
        // sends null.
        request.params = mapOf(
            "pageNumber" to pageNumber,
            "pageSize" to pageSize,
            "tag" to tag,
            "categoryId" to categoryId,
            "type" to type?.id,
            "ids" to ids
        )
        return request
    }
}
