/*
 * Builds the template rating change request as a POST under the templates base path.
 */
package com.briletec.mememaker.server

import com.briletec.mememaker.models.ChangeRatingType
import javax.inject.Inject

class TemplateServiceImpl @Inject constructor() : TemplateService {
    private val basePath = "/api/Templates/"

    override fun changeRating(id: Int?, type: ChangeRatingType): AppRequest {
        val request = AppRequest("${basePath}templatechangerating")
        request.httpMethod = "POST"
        // A null id is still sent as a null value, and changeType carries the enum value itself.
        request.params = mapOf("id" to id, "changeType" to type)
        return request
    }
}
