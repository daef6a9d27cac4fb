/*
 * Creates one new MemesView$$State per getViewState call, so no view state instance is handed out
 * twice.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`MemesView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MemesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MemesView$$State`()
    }
}
