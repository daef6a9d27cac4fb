/*
 * Handles back presses on the search screen by logging a search close analytics event and then
 * finishing the activity.
 */
package com.briletec.mememaker.screens

import androidx.activity.OnBackPressedCallback
import com.briletec.mememaker.analitics.models.AnalyticsTargetType

class SearchBackPressedCallback(private val activity: SearchActivity) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        activity.analyticsAdapter.logEvent(AnalyticsTargetType.TYPE_SEARCH_CLOSE)
        activity.finish()
    }
}
