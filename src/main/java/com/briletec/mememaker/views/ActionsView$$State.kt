/*
 * Stands between a presenter and its ActionsView screens: each call becomes a ViewCommand that
 * viewCommands handles by its strategy, applies to every attached view, and may replay to views
 * that attach later. Progress commands share the tag TAG_PROGRESS. Both error overloads use
 * OneExecutionStateStrategy, so an error waits for a view if none is attached and is dropped once
 * shown.
 */
package com.briletec.mememaker.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ActionsView$$State` : MvpViewState<ActionsView>(), ActionsView {
    final override fun showProgress(mode: ProgressMode) {
        val command: ViewCommand<ActionsView> = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        // With no view attached the method stops after beforeApply, leaving the command queued so
        // it reaches the next view that attaches; afterApply is skipped then.
        if (hasNotView()) return
        for (it in views) {
            it.showProgress(mode)
        }
        // afterApply runs only after every view got the call, letting the strategy drop or keep
        // the command.
        viewCommands.afterApply(command)
    }

    final override fun dismissProgress() {
        val command: ViewCommand<ActionsView> = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    final override fun showError(response: ResponseInfo<*>) {
        val command: ViewCommand<ActionsView> = ShowErrorCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showError(response)
        }
        viewCommands.afterApply(command)
    }

    final override fun showError(message: String?) {
        // The 1 suffix separates the command of the String overload from the ResponseInfo one.
        val command: ViewCommand<ActionsView> = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<ActionsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ActionsView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand : ViewCommand<ActionsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ActionsView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val response: ResponseInfo<*>) : ViewCommand<ActionsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActionsView) {
            view.showError(response)
        }
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<ActionsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ActionsView) {
            view.showError(message)
        }
    }
}
