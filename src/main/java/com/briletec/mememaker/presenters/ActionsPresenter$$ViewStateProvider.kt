/*
 * Supplies Moxy with a view state: every getViewState call returns a new ActionsView$$State
 * instance.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`ActionsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ActionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActionsView$$State`()
    }
}
