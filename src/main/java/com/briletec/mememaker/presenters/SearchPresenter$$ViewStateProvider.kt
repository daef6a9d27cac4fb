/*
 * Hands out a new SearchView$$State per call, the object that records and forwards SearchView
 * commands.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`SearchView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchView$$State`()
    }
}
