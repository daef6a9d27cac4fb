/*
 * Supplies a fresh MainView$$State for each request, as the MvpViewState that queues MainView
 * commands until a view attaches.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`MainView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainView$$State`()
    }
}
