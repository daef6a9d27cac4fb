/*
 * Two-argument action that calls changeToBase on the first view model, passing the second one as
 * its argument.
 */
package com.briletec.databinding.observable

import com.briletec.ui.viewmodels.BaseViewModel

object ViewModelChangeToBase : Function2<BaseViewModel<*>, BaseViewModel<*>, Unit> {
    override fun invoke(
        transferTo: BaseViewModel<*>,
        it: BaseViewModel<*>,
    ) {
        transferTo.changeToBase(it)
    }
}
