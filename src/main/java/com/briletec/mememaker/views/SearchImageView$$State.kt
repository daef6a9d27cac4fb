/*
 * Records each SearchImageView call as a command and forwards it to every attached view, so a view
 * that attaches later is brought up to date. Each method queues its command through beforeApply,
 * returns early when no view is attached, calls each view, then runs afterApply so one-execution
 * commands are removed. The strategy on each command decides whether the latest image and template
 * list stay queued and whether errors are replayed once.
 */
package com.briletec.mememaker.views

import android.graphics.Bitmap
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `SearchImageView$$State` : MvpViewState<SearchImageView>(), SearchImageView {

    final override fun setImage(bitmap: Bitmap?) {
        val command = SetImageCommand(bitmap)
        viewCommands.beforeApply(command)

        // Without a view, afterApply is skipped, so one-execution commands wait in the queue until
        // a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.setImage(bitmap)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest image is kept, so a null bitmap also replaces an earlier image and a view
     * attaching later receives null.
     */
    inner class SetImageCommand(val bitmap: Bitmap?) : ViewCommand<SearchImageView>("setImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchImageView) {
            view.setImage(bitmap)
        }
    }

    final override fun initTemplates(templates: List<MemeViewModel>, expandedBottomSheet: Boolean) {
        val command = InitTemplatesCommand(templates, expandedBottomSheet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTemplates(templates, expandedBottomSheet)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list and the flag travel in one command, so a later call replaces both at once.
     */
    inner class InitTemplatesCommand(val templates: List<MemeViewModel>, val expandedBottomSheet: Boolean) : ViewCommand<SearchImageView>("initTemplates", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchImageView) {
            view.initTemplates(templates, expandedBottomSheet)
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
     * Same tag and strategy as DismissProgressCommand, so the strategy treats showing and
     * dismissing progress as one tagged group.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<SearchImageView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(view: SearchImageView) {
            view.showProgress(mode)
        }
    }

    final override fun dismissProgress() {
        // Tag and strategy are passed here as arguments, matching the values ShowProgressCommand
        // fixes in its declaration.
        val command = DismissProgressCommand("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<SearchImageView>(tag, strategy) {

        override fun apply(view: SearchImageView) {
            view.dismissProgress()
        }
    }

    final override fun showError(response: ResponseInfo<*>) {
        val command = ShowErrorCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(response)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both error overloads share the "showError" tag and run once: one sent while no view is
     * attached runs on the next attach and is then dropped.
     */
    inner class ShowErrorCommand(val response: ResponseInfo<*>) : ViewCommand<SearchImageView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchImageView) {
            view.showError(response)
        }
    }

    final override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<SearchImageView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchImageView) {
            view.showError(message)
        }
    }
}
