/*
 * Records each SplashView call as a command, so a splash screen that attaches after the call still
 * receives it. Each method first queues its command through viewCommands and returns if no view is
 * attached. Otherwise it calls every attached view and then runs the strategy's afterApply. The
 * inner command classes repeat the same call when the queue is replayed.
 */
package com.briletec.mememaker.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {
    final override fun dismissProgress() {
        // This shares the tag TAG_PROGRESS and the strategy class with ShowProgressCommand, so
        // showing and dismissing progress are grouped under one tag.
        val command: ViewCommand<SplashView> = DismissProgressCommand("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
        viewCommands.beforeApply(command)
        // Returning after beforeApply keeps the command queued for the next view that attaches.
        if (hasNotView()) return
        for (it in views) {
            it.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    final override fun showError(response: ResponseInfo<*>) {
        val command: ViewCommand<SplashView> = ShowErrorCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showError(response)
        }
        viewCommands.afterApply(command)
    }

    final override fun showProgress(mode: ProgressMode) {
        val command: ViewCommand<SplashView> = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    final override fun startUp() {
        // AddToEndSingleStrategy keeps one StartUpCommand in the queue, so a view that attaches
        // later still gets startUp, and repeated calls leave only the newest command.
        val command: ViewCommand<SplashView> = StartUpCommand("startUp", AddToEndSingleStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.startUp()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload takes a possibly null message and uses its own command class,
     * ShowError1Command, under the same showError tag.
     */
    final override fun showError(message: String?) {
        val command: ViewCommand<SplashView> = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike most commands here, tag and strategy come from the caller; dismissProgress passes
     * TAG_PROGRESS.
     */
    inner class DismissProgressCommand(tag: String, strategy: Class<out StateStrategy?>) : ViewCommand<SplashView>(tag, strategy) {
        override fun apply(view: SplashView) {
            view.dismissProgress()
        }
    }

    /**
     * An error is delivered once and is then removed from the queue, so it is not shown again when
     * the queue is replayed.
     */
    inner class ShowErrorCommand(val response: ResponseInfo<*>) : ViewCommand<SplashView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showError(response)
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<SplashView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showProgress(mode)
        }
    }

    /**
     * startUp passes the tag startUp and AddToEndSingleStrategy to this command.
     */
    inner class StartUpCommand(tag: String, strategy: Class<out StateStrategy?>) : ViewCommand<SplashView>(tag, strategy) {
        override fun apply(view: SplashView) {
            view.startUp()
        }
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<SplashView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showError(message)
        }
    }
}
