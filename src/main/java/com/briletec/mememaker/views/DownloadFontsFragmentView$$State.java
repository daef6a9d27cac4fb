/*
 * Sits between a presenter and the font-download fragment's views, turning each progress or error
 * call into a Moxy command that is queued and then applied to the attached views. A call made
 * while no view is attached is not lost: it stays queued and reaches the first view that attaches.
 * The commands differ only in their tag and strategy, and those two values govern how long each
 * command stays in the queue.
 */
package com.briletec.mememaker.views;

import core.app.ui.views.DownloadFontsFragmentMvpView;
import core.app.strategies.ProgressStateStrategy;
import core.app.network.ResponseWrapper;
import core.app.models.progress.ProgressInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DownloadFontsFragmentView$$State extends MvpViewState<DownloadFontsFragmentMvpView> implements DownloadFontsFragmentMvpView {
    /**
     * The method builds a fresh command on every call, so two calls produce two distinct queue
     * entries, whether or not the strategy later merges them.
     */
    @Override
    public void showProgress(ProgressInfo progressInfo) {
        com.briletec.mememaker.views.DownloadFontsFragmentView$$State.ShowProgressCommand showProgressCommand = new com.briletec.mememaker.views.DownloadFontsFragmentView$$State.ShowProgressCommand(progressInfo);
        viewCommands.beforeApply(showProgressCommand);
        // When no view is attached, the method exits before the loop and leaves the command in the
        // queue at the position beforeApply gave it.
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsFragmentMvpView view : views) {
            view.showProgress(progressInfo);
        }
        // afterApply runs only after every attached view has handled the call. This is the point
        // where a one-execution command is taken back out of the queue.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        com.briletec.mememaker.views.DownloadFontsFragmentView$$State.ShowErrorMessageCommand showErrorMessageCommand = new com.briletec.mememaker.views.DownloadFontsFragmentView$$State.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsFragmentMvpView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void hideProgress() {
        com.briletec.mememaker.views.DownloadFontsFragmentView$$State.HideProgressCommand hideProgressCommand = new com.briletec.mememaker.views.DownloadFontsFragmentView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsFragmentMvpView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showErrorResult(ResponseWrapper<?> result) {
        com.briletec.mememaker.views.DownloadFontsFragmentView$$State.ShowErrorResultCommand showErrorResultCommand = new com.briletec.mememaker.views.DownloadFontsFragmentView$$State.ShowErrorResultCommand(result);
        viewCommands.beforeApply(showErrorResultCommand);
        if (hasNotView()) {
            return;
        }
        for (DownloadFontsFragmentMvpView view : views) {
            view.showErrorResult(result);
        }
        viewCommands.afterApply(showErrorResultCommand);
    }

    /**
     * The result is passed on as the wildcard ResponseWrapper<?> without being inspected.
     * Interpreting it is left entirely to the view.
     */
    public class ShowErrorResultCommand extends ViewCommand<DownloadFontsFragmentMvpView> {
        public final ResponseWrapper<?> result;

        public ShowErrorResultCommand(ResponseWrapper<?> result) {
            // With OneExecutionStateStrategy, the command lives in the queue only until it has
            // been applied once, so a newly attached view never sees an error that was already
            // shown.
            super("showError", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(DownloadFontsFragmentMvpView view) {
            view.showErrorResult(result);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<DownloadFontsFragmentMvpView> {
        public final String message;

        public ShowErrorMessageCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DownloadFontsFragmentMvpView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<DownloadFontsFragmentMvpView> {
        public final ProgressInfo progressInfo;

        public ShowProgressCommand(ProgressInfo progressInfo) {
            // This command and HideProgressCommand share the TAG_PROGRESS tag and
            // ProgressStateStrategy, so that strategy alone decides how the two interact in the
            // queue.
            super("TAG_PROGRESS", ProgressStateStrategy.class);
            this.progressInfo = progressInfo;
        }

        @Override
        public void apply(DownloadFontsFragmentMvpView view) {
            view.showProgress(progressInfo);
        }
    }

    public class HideProgressCommand extends ViewCommand<DownloadFontsFragmentMvpView> {
        public HideProgressCommand() {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
        }

        @Override
        public void apply(DownloadFontsFragmentMvpView view) {
            view.hideProgress();
        }
    }
}
