/*
 * Toggles a meme's favourite state in the repository, then logs an add or remove analytics event
 * tagged with the tab it came from.
 */
package com.briletec.mememaker.presenters

import androidx.core.os.bundleOf
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.Tab

suspend fun MemesPresenter.ToggleFavouriteAnalyticsLambda(model: MemeModel) {
    repository.changeFavorite(model)
    val eventTypeAdd = if (model.inFavorite) AnalyticsTargetType.TYPE_ADD_TO_FAVOURITE else AnalyticsTargetType.TYPE_DEC_FROM_FAVOURITE
    // The tab's ordinal indexes AnalyticsTargetActionFrom, so both enums must list tabs in the
    // same order; if no tab matches, no event is logged.
    Tab.values().firstOrNull { it.id == tabId }
            ?.let { AnalyticsTargetActionFrom.values()[it.ordinal].typeName }?.let {
                analyticsAdapter.logEvent(eventTypeAdd, bundleOf(
                        AnalyticsTargetAction.TYPE_FROM.typeName to it))
            }
}
