/*
 * Records each PreviewView call as a command and forwards it to every attached view, so a view
 * that attaches later gets the state it missed. Each public method runs the same steps: build the
 * command, pass it to viewCommands.beforeApply so its strategy can store, replace or ignore it,
 * stop if no view is attached, call the method on each view, then let afterApply drop commands
 * that should run only once. The methods differ only in the command class and the strategy it
 * names, and that strategy decides how long the command stays in the queue.
 */
package com.briletec.mememaker.views

import android.net.Uri
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Open for subclassing, and it implements PreviewView itself, so it can be used wherever a
 * PreviewView is expected.
 */
open class `PreviewView$$State` : MvpViewState<PreviewView>(), PreviewView {

    final override fun showImage(uri: Uri) {
        val command = ShowImageCommand(uri)
        // Must come before the view check: the command is queued even when no view is attached,
        // which is how it reaches a view that attaches later.
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped, so a one-execution command stays queued until a
        // view attaches and replays it.
        if (hasNotView()) return

        for (view in views) {
            view.showImage(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest showImage in the queue, so a view that attaches after
     * three calls sees only the third uri.
     */
    inner class ShowImageCommand(val uri: Uri) : ViewCommand<PreviewView>("showImage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.showImage(uri)
        }
    }

    final override fun openExpand(uri: Uri) {
        val command = OpenExpandCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openExpand(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecution replays the command once and then removes it, so a recreated view does not open
     * the expanded image a second time.
     */
    inner class OpenExpandCommand(val uri: Uri) : ViewCommand<PreviewView>("openExpand", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.openExpand(uri)
        }
    }

    final override fun exitWithResult(uri: Uri) {
        val command = ExitWithResultCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.exitWithResult(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One execution, like openExpand, so the exit with this uri is delivered once and not again on
     * reattach.
     */
    inner class ExitWithResultCommand(val uri: Uri) : ViewCommand<PreviewView>("exitWithResult", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.exitWithResult(uri)
        }
    }

    final override fun showError(messageId: Int) {
        val command = ShowErrorCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip stores nothing, so an error id sent while no view is attached is lost, and one sent
     * while a view is attached is never replayed.
     */
    inner class ShowErrorCommand(val messageId: Int) : ViewCommand<PreviewView>("showError", SkipStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.showError(messageId)
        }
    }

    final override fun showMessageSnackbar(message: String?, anchorViewId: Int?, targetViewId: Int?, actionName: String?, action: (() -> Unit)?) {
        val command = ShowMessageSnackbarCommand(message, anchorViewId, targetViewId, actionName, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageSnackbar(message, anchorViewId, targetViewId, actionName, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip as well, so the action lambda and ids are held only for the call in progress and never
     * replayed.
     */
    inner class ShowMessageSnackbarCommand(val message: String?, val anchorViewId: Int?, val targetViewId: Int?, val actionName: String?, val action: (() -> Unit)?) : ViewCommand<PreviewView>("showMessageSnackbar", SkipStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.showMessageSnackbar(message, anchorViewId, targetViewId, actionName, action)
        }
    }

    final override fun showSnackbar(uri: Uri?, message: String?, actionName: String?, action: (() -> Unit)?) {
        val command = ShowSnackbarCommand(uri, message, actionName, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(uri, message, actionName, action)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(val uri: Uri?, val message: String?, val actionName: String?, val action: (() -> Unit)?) : ViewCommand<PreviewView>("showSnackbar", SkipStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.showSnackbar(uri, message, actionName, action)
        }
    }

    final override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares its tag and strategy with DismissProgressCommand, so the strategy handles showing and
     * dismissing progress as one tagged group.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<PreviewView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.showProgress(mode)
        }
    }

    final override fun dismissProgress() {
        // Unlike the other commands, tag and strategy are passed in here, with the same values
        // ShowProgressCommand fixes in its declaration.
        val command = DismissProgressCommand("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<PreviewView>(tag, strategy) {

        override fun apply(view: PreviewView) {
            view.dismissProgress()
        }
    }

    final override fun showError(response: ResponseInfo<*>) {
        val command = ShowError1Command(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(response)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "showError" tag with the other two error commands but runs once instead of being
     * skipped, so a response error sent with no view attached still reaches the next view to
     * attach.
     */
    inner class ShowError1Command(val response: ResponseInfo<*>) : ViewCommand<PreviewView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.showError(response)
        }
    }

    final override fun showError(message: String?) {
        val command = ShowError2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command(val message: String?) : ViewCommand<PreviewView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PreviewView) {
            view.showError(message)
        }
    }
}
