/*
 * Produces a separate SplashView$$State whenever asked, the MvpViewState through which SplashView
 * receives its commands.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.`SplashView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SplashView$$State`()
    }
}
