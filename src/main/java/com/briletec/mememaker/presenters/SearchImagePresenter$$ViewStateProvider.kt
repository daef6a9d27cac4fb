/*
 * Returns a newly built SearchImageView$$State on every call; the commands for SearchImageView are
 * kept in that object.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`SearchImageView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchImagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchImageView$$State`()
    }
}
