/*
 * Sits between a presenter and any number of MainView instances. Each call builds a command object
 * and hands it to the command queue. It then applies the call directly to every attached view and
 * lets the queue finish the command. The queue keeps commands according to their strategy, so a
 * view that attaches later receives them on restore. The order beforeApply, then the view calls,
 * then afterApply is the same in every method.
 */
package com.briletec.mememaker.views

import com.briletec.mememaker.models.MemeModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

// Records each view call as a command and forwards it to the attached views.
open class `MainView$$State`: MvpViewState<MainView>(), MainView {

    final override fun updateItemsView(isGrid: Boolean) {
        val command: UpdateItemsViewCommand = UpdateItemsViewCommand(isGrid)
        // The command is queued before any view is touched, so it is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply. A OneExecution command
        // therefore stays queued and is run once when a view attaches.
        if (hasNotView()) return

        views.forEach { view ->
            view.updateItemsView(isGrid)
        }

        // For OneExecutionStateStrategy this removes the command again, since every current view
        // has already run it.
        viewCommands.afterApply(command)
    }

    final override fun editMeme(memeModel: MemeModel) {
        val command: EditMemeCommand = EditMemeCommand(memeModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.editMeme(memeModel)
        }

        viewCommands.afterApply(command)
    }

    final override fun dismissProgress() {
        // Here the tag and strategy are passed in at the call site rather than fixed in the
        // command class. The tag TAG_PROGRESS matches the one used by ShowProgressCommand.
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

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(info)
        }

        viewCommands.afterApply(command)
    }

    final override fun showProgress(mode: ProgressMode) {
        val command: ShowProgressCommand = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload takes a plain message that may be null. Its command class has a separate name,
     * so it does not clash with ShowErrorCommand.
     */
    final override fun showError(s: String?) {
        val command: ShowError1Command = ShowError1Command(s)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(s)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateItemsViewCommand(val isGrid: Boolean) : ViewCommand<MainView>("updateItemsView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateItemsView(isGrid)
        }
    }

    inner class EditMemeCommand(val model: MemeModel) : ViewCommand<MainView>("editMeme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.editMeme(model)
        }
    }

    /**
     * The tag and strategy class come from the caller, which is dismissProgress above.
     */
    inner class DismissProgressCommand(tag: String, stateStrategyType: Class<out StateStrategy?>?) : ViewCommand<MainView>(tag, stateStrategyType) {
        override fun apply(view: MainView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<MainView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showError(info)
        }
    }

    /**
     * This command shares the TAG_PROGRESS tag and the AddToEndSingleByTagStateStrategy class with
     * DismissProgressCommand.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<MainView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showProgress(mode)
        }
    }

    /**
     * The message is passed on unchanged, null included. Its tag is the same as
     * ShowErrorCommand's, but it is a different command class.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<MainView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showError(s)
        }
    }

}
