/*
 * Injectable presenter for ActionsView that adds no members to BasePresenter.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.views.ActionsView
import com.briletec.mvp.BasePresenter

import javax.inject.Inject

class ActionsPresenter @Inject constructor() : BasePresenter<ActionsView>()
