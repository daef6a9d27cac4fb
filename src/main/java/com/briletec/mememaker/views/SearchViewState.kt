/*
 * Relays each SearchView call through a command queue, so a search screen that attaches late or
 * reattaches still receives the latest state. Every method builds a ViewCommand and hands it to
 * viewCommands before touching any view. It then applies the call to each attached view only if at
 * least one exists. The inner command classes replay the same call later, and their tag and
 * strategy decide whether a queued command is kept, replaced or dropped after one run.
 */
package com.briletec.mememaker.views

import com.briletec.mememaker.models.Identifiable
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.mememaker.viewmodels.CategoryViewModel
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Every override follows the same steps in the same order. The command is recorded before the
 * early return, so calls made while no view is attached are not lost.
 */
open class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {
    final override fun dismissProgress() {
        // Both progress commands use the tag TAG_PROGRESS and AddToEndSingleByTagStateStrategy, so
        // showProgress and dismissProgress are grouped under one tag for that strategy.
        val command: ViewCommand<SearchView> = DismissProgressCommand("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped; the call
        // reaches the view when one attaches.
        if (hasNotView()) return
        for (it in views) {
            it.dismissProgress()
        }
        // afterApply lets the strategy clean up after the call. For the OneExecutionStateStrategy
        // error commands, this is where the command leaves the queue.
        viewCommands.afterApply(command)
    }

    final override fun init(categories: List<CategoryViewModel>, recommendationViews: List<RecommendationViewModel>) {
        // Under AddToEndSingleStrategy the queue keeps only the newest InitCommand, so after two
        // init calls a newly attached view gets only the second set of categories and
        // recommendations.
        val command: ViewCommand<SearchView> = InitCommand(categories, recommendationViews)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.init(categories, recommendationViews)
        }
        viewCommands.afterApply(command)
    }

    final override fun initTemplates(templates: List<Identifiable>) {
        val command: ViewCommand<SearchView> = InitTemplatesCommand(templates)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.initTemplates(templates)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two showError overloads map to separate command classes, ShowErrorCommand and
     * ShowError1Command, which share the tag showError.
     */
    final override fun showError(response: ResponseInfo<*>) {
        val command: ViewCommand<SearchView> = ShowErrorCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showError(response)
        }
        viewCommands.afterApply(command)
    }

    final override fun showProgress(mode: ProgressMode) {
        val command: ViewCommand<SearchView> = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    final override fun showError(message: String?) {
        val command: ViewCommand<SearchView> = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Tag and strategy are supplied by dismissProgress rather than fixed in this class.
     */
    inner class DismissProgressCommand(tag: String, strategy: Class<out StateStrategy?>) : ViewCommand<SearchView>(tag, strategy) {
        override fun apply(view: SearchView) {
            view.dismissProgress()
        }
    }

    inner class InitCommand(val categories: List<CategoryViewModel>, val recommendationViews: List<RecommendationViewModel>) : ViewCommand<SearchView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.init(categories, recommendationViews)
        }
    }

    inner class InitTemplatesCommand(val templates: List<Identifiable>) : ViewCommand<SearchView>("initTemplates", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.initTemplates(templates)
        }
    }

    /**
     * OneExecutionStateStrategy delivers an error once, either to the views present or to the next
     * view that attaches, and does not replay it afterwards.
     */
    inner class ShowErrorCommand(val response: ResponseInfo<*>) : ViewCommand<SearchView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showError(response)
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<SearchView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showProgress(mode)
        }
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<SearchView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showError(message)
        }
    }
}
