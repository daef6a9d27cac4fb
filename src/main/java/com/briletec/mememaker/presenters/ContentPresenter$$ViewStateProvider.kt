/*
 * Supplies Moxy with a view state: every getViewState call returns a new ContentView$$State
 * instance.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`ContentView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContentView$$State`()
    }
}
