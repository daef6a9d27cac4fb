/*
 * Asks the repository to raise the rating of the meme with the given id, using
 * ChangeRatingType.INCREASE.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.models.ChangeRatingType

internal suspend fun PreviewPresenter.increaseMemeRating(
    memeId: Int
) {
    repository.changeRating(memeId, ChangeRatingType.INCREASE)
}
