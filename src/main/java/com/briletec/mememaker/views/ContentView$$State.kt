/*
 * Relays ContentView calls from a presenter: every method wraps its call in a ViewCommand and
 * hands it to viewCommands before and after applying it to all attached views. This lets the
 * strategy decide what a newly attached view replays. The two showError commands run under
 * OneExecutionStateStrategy and are removed after their one delivery.
 */
package com.briletec.mememaker.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ContentView$$State` : MvpViewState<ContentView>(), ContentView {
    final override fun showProgress(mode: ProgressMode) {
        val command: ViewCommand<ContentView> = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        // If no view is attached, return right after beforeApply: the command is kept and applied
        // when a view attaches, and afterApply never runs for this call.
        if (hasNotView()) return
        for (it in views) {
            it.showProgress(mode)
        }
        // Called last so the strategy sees the command as delivered to all views.
        viewCommands.afterApply(command)
    }

    final override fun dismissProgress() {
        val command: ViewCommand<ContentView> = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    final override fun showError(response: ResponseInfo<*>) {
        val command: ViewCommand<ContentView> = ShowErrorCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showError(response)
        }
        viewCommands.afterApply(command)
    }

    final override fun showError(message: String?) {
        val command: ViewCommand<ContentView> = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<ContentView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ContentView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand : ViewCommand<ContentView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ContentView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val response: ResponseInfo<*>) : ViewCommand<ContentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContentView) {
            view.showError(response)
        }
    }

    /**
     * Named with a 1 so it differs from ShowErrorCommand, which carries a ResponseInfo instead of
     * a message.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<ContentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContentView) {
            view.showError(message)
        }
    }
}
