/*
 * Applies a meme's favourite change to both in-memory lists of the search presenter and refreshes
 * the view, then saves the change and logs an analytics event from the search screen.
 */
package com.briletec.mememaker.presenters

import androidx.core.os.bundleOf
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.views.SearchView

suspend fun SearchPresenter.updateFavoriteMeme(meme: MemeModel) {
    // Each template whose id matches is replaced, and the view is redrawn from
    // memeViewModelTemplates once per match.
    for (i in memeTemplates.indices) {
        if (memeTemplates[i].id == meme.id) {
            memeTemplates[i] = meme
            viewState.initTemplates(memeViewModelTemplates)
        }
    }
    for (i in lastSearchMemes.indices) {
        if (lastSearchMemes[i].id == meme.id) {
            lastSearchMemes[i] = meme
            // Last-search memes are redrawn only when memeTemplates is empty; with two templates
            // loaded, a match here updates the list but not the view.
            if (memeTemplates.isEmpty()) {
                viewState.initTemplates(lastSearchMemesViewModel)
            }
        }
    }
    repository.changeFavorite(meme)
    val event = if (meme.inFavorite) {
        AnalyticsTargetType.TYPE_ADD_TO_FAVOURITE
    } else {
        AnalyticsTargetType.TYPE_DEC_FROM_FAVOURITE
    }
    analyticsAdapter.logEvent(
        event,
        bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to AnalyticsTargetActionFrom.TYPE_SEARCH.typeName)
    )
}
