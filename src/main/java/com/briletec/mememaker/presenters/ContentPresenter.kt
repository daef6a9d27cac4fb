/*
 * Turns a selected page index into an analytics event type and sends it through the injected
 * AnalyticsAdapter.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.views.ContentView
import com.briletec.mvp.BasePresenter

import javax.inject.Inject

class ContentPresenter @Inject constructor(private val analyticsAdapter: AnalyticsAdapter) : BasePresenter<ContentView>() {

    fun logSelectPage(pageIndex: Int) {
        // Indexes 0, 1 and 2 map to the best, new and favourite category events; any other index,
        // such as 3 or -1, gives null.
        val type = when (pageIndex) {
            0 -> AnalyticsTargetType.TYPE_BEST_CATEGORY_SELECTED
            1 -> AnalyticsTargetType.TYPE_NEW_CATEGORY_SELECTED
            2 -> AnalyticsTargetType.TYPE_FAVOURITE_CATEGORY_SELECTED
            else -> null
        }

        // Skipping null means an unmapped page logs nothing.
        type?.also {
            analyticsAdapter.logEvent(it)
        }
    }
}
