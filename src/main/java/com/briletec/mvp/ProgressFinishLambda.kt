/*
 * Finish callback that dismisses a presenter's progress, guarded by a shared boolean flag.
 */
package com.briletec.mvp

import com.briletec.utils.launchUI
import kotlin.jvm.internal.Ref
import moxy.presenterScope

internal class ProgressFinishLambda(
    private val inProgress: Ref.BooleanRef,
    private val presenter: BasePresenter<*>
) : () -> Unit {

    override fun invoke() {
        if (inProgress.element) {
            presenter.presenterScope.launchUI {
                // Clearing the shared flag makes later invocations skip the dismissal.
                inProgress.element = false
                presenter.dismissProgress()
            }
        }
    }

}
