/*
 * Returns a new EditorView$$State on every call, giving each requester its own view state that
 * records and replays view commands.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`EditorView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EditorView$$State`()
    }
}
