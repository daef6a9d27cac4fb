/*
 * Stores a meme opened from search in the repository's last-search memes, then logs an open-meme
 * analytics event marked as coming from search.
 */
package com.briletec.mememaker.presenters

import androidx.core.os.bundleOf
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.models.MemeModel

class SearchMemeOpenTask(
    private val presenter: SearchPresenter,
    private val meme: MemeModel
) {
    suspend fun run() {
        // Saving comes first, so the event is logged only if addLastSearchMeme returns without
        // throwing.
        presenter.repository.addLastSearchMeme(meme)
        // The bundle holds one pair: the from-type key mapped to the search source name.
        val params = bundleOf(
            AnalyticsTargetAction.TYPE_FROM.typeName to AnalyticsTargetActionFrom.TYPE_SEARCH.typeName
        )
        presenter.analyticsAdapter.logEvent(
            AnalyticsTargetType.TYPE_OPEN_MEME,
            params
        )
    }
}
