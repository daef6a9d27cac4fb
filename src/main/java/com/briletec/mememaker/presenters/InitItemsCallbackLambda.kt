/*
 * Callback that pushes the presenter's current view model to the view.
 */
package com.briletec.mememaker.presenters

val MemesPresenter.InitItemsCallbackLambda: () -> Unit
    get() = {
        viewState.initItems(getViewModel())
        Unit
    }
