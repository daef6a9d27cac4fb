package com.briletec.mememaker.views

import com.briletec.mvp.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Contains UI logic for splash screen
 */
@AddToEndSingle
interface SplashView : BaseView {
    /**
     * Runs startup actions
     */
    fun startUp()
}
