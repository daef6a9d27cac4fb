/*
 * Declares the template rating endpoint as a factory returning an unsent request.
 */
package com.briletec.mememaker.server

import com.briletec.mememaker.models.ChangeRatingType

interface TemplateService {

    fun changeRating(id: Int?, type: ChangeRatingType): AppRequest

}
