/*
 * Wraps a rating change for one meme id as a suspend call forwarded to the repository's template
 * service.
 */
package com.briletec.mememaker.repository

import com.briletec.mememaker.models.ChangeRatingType

class ChangeRatingLambda(private val impl: MemesRepositoryImpl, private val id: Int?, private val type: ChangeRatingType) {
    suspend operator fun invoke() = impl.templateService.changeRating(id, type)
}
