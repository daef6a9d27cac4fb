/*
 * Sits between a presenter and the attached MemesView instances. Each call is wrapped in a
 * command, queued, applied to every attached view, then finished by the queue. Most commands here
 * use AddToEndSingleStrategy, so the latest item list, layout choice and stop-progress call stay
 * queued and are replayed to any view that attaches later. The two error commands use
 * OneExecutionStateStrategy and are dropped once a view has run them. The two progress commands
 * share the TAG_PROGRESS tag.
 */
package com.briletec.mememaker.views

import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

// Records each view call as a command and forwards it to the attached views.
open class `MemesView$$State`: MvpViewState<MemesView>(), MemesView {

    final override fun initItems(items: List<MemeViewModel>) {
        val command: InitItemsCommand = InitItemsCommand(items)
        viewCommands.beforeApply(command)

        // If no view is attached, afterApply is skipped; the queued command is replayed when a
        // view attaches.
        if (hasNotView()) return

        views.forEach { view ->
            view.initItems(items)
        }

        // For the AddToEndSingle commands here, the command stays queued after this call; only
        // OneExecution commands are removed.
        viewCommands.afterApply(command)
    }

    final override fun updateItemsView(useGrid: Boolean) {
        val command: UpdateItemsViewCommand = UpdateItemsViewCommand(useGrid)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateItemsView(useGrid)
        }

        viewCommands.afterApply(command)
    }

    final override fun stopProgress() {
        // AddToEndSingleStrategy keeps only the newest StopProgressCommand. It is kept after
        // running, so each view that attaches later is told to stop progress again.
        val command: StopProgressCommand = StopProgressCommand("stopProgress", AddToEndSingleStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.stopProgress()
        }

        viewCommands.afterApply(command)
    }

    final override fun dismissProgress() {
        // This uses the same TAG_PROGRESS tag and strategy class as ShowProgressCommand.
        val command: DismissProgressCommand = DismissProgressCommand("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    final override fun showError(info: ResponseInfo<*>) {
        val command: ShowErrorCommand = ShowErrorCommand(info)
        viewCommands.beforeApply(command)

        // With no view attached, the error stays queued and is shown once on attach.
        if (hasNotView()) return

        views.forEach { view ->
            view.showError(info)
        }

        viewCommands.afterApply(command)
    }

    final override fun showProgress(mode: ProgressMode) {
        val command:ShowProgressCommand = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload takes a message that may be null; it is queued and replayed like the other
     * showError.
     */
    final override fun showError(s: String?) {
        val command:ShowError1Command = ShowError1Command(s)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(s)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest InitItemsCommand is kept. A view attaching later receives the last list
     * passed in, through the reference held here.
     */
    inner class InitItemsCommand(val items: List<MemeViewModel>) : ViewCommand<MemesView>("initItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MemesView) {
            view.initItems(items)
        }
    }

    /**
     * Only the latest layout choice is kept; for example, calling with true and then false leaves
     * just false to replay.
     */
    inner class UpdateItemsViewCommand(val useGrid: Boolean) : ViewCommand<MemesView>("updateItemsView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MemesView) {
            view.updateItemsView(useGrid)
        }
    }

    /**
     * The tag and strategy are supplied by stopProgress above.
     */
    inner class StopProgressCommand(tag: String, stateStrategyType: Class<out StateStrategy?>?): ViewCommand<MemesView>(tag, stateStrategyType) {
        override fun apply(view: MemesView) {
            view.stopProgress()
        }
    }

    inner class DismissProgressCommand(tag: String, stateStrategyType: Class<out StateStrategy?>?): ViewCommand<MemesView>(tag, stateStrategyType) {
        override fun apply(view: MemesView) {
            view.dismissProgress()
        }
    }

    /**
     * Both error commands carry the tag showError but are separate classes; each runs once and is
     * then dropped.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<MemesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MemesView) {
            view.showError(info)
        }
    }

    /**
     * This command shares TAG_PROGRESS and AddToEndSingleByTagStateStrategy with
     * DismissProgressCommand.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<MemesView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: MemesView) {
            view.showProgress(mode)
        }
    }

    inner class ShowError1Command(val s: String?) : ViewCommand<MemesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MemesView) {
            view.showError(s)
        }
    }

}
