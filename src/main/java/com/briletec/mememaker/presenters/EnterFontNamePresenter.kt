/*
 * Moxy-injected presenter for EnterFontNameMvpView that adds no behaviour to BasePresenter.
 */
package com.briletec.mememaker.presenters

import app.memes.mvp.views.EnterFontNameMvpView
import com.briletec.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class EnterFontNamePresenter : BasePresenter<EnterFontNameMvpView>()
