/*
 * Error callback that ignores the throwable and dismisses the presenter's progress.
 */
package com.briletec.mvp

import com.briletec.utils.launchUI
import moxy.presenterScope

internal class PresenterErrorLambda(
    private val presenter: BasePresenter<*>
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        // Dismissal runs inside a coroutine started with launchUI on presenterScope.
        presenter.presenterScope.launchUI { presenter.dismissProgress() }
    }

}
