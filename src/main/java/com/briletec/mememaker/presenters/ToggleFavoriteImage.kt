/*
 * Saves a meme's favourite change through the repository, then logs an analytics event tagged as
 * coming from the image search screen.
 */
package com.briletec.mememaker.presenters

import androidx.core.os.bundleOf
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.models.MemeModel

suspend fun SearchImagePresenter.toggleFavoriteImage(meme: MemeModel) {
    repository.changeFavorite(meme)
    // The event type is read from meme.inFavorite after changeFavorite returns: true logs
    // TYPE_ADD_TO_FAVOURITE, false logs TYPE_DEC_FROM_FAVOURITE.
    val event = if (meme.inFavorite) {
        AnalyticsTargetType.TYPE_ADD_TO_FAVOURITE
    } else {
        AnalyticsTargetType.TYPE_DEC_FROM_FAVOURITE
    }
    analyticsAdapter.logEvent(
        event,
        bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to AnalyticsTargetActionFrom.TYPE_SEARCH_IMAGE.typeName)
    )
}
