/*
 * Each request yields a separate PreviewView$$State, the MvpViewState standing between a presenter
 * and its PreviewView.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`PreviewView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PreviewView$$State`()
    }
}
