/*
 * Wraps ActionsViewModel as an (index, Action) function that forwards each call to its
 * onChangeListener, if one is set.
 */
package com.briletec.mememaker.viewmodels

import com.briletec.mememaker.models.editorhistory.Action

class ActionChangeForwarder(private val actionsViewModel: ActionsViewModel) : (Int, @JvmSuppressWildcards Action) -> Unit {

    override fun invoke(index: Int, action: Action) {
        actionsViewModel.onChangeListener?.invoke(index, action)
    }

}
