/*
 * Moxy-injected presenter for CropMvpView, adding no behaviour to BasePresenter.
 */
package com.briletec.mememaker.presenters

import app.memes.mvp.views.CropMvpView
import com.briletec.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class CropPresenter : BasePresenter<CropMvpView>()
