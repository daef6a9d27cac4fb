/*
 * Stands in for the settings screen's view, so that a presenter's progress and error calls are
 * queued as Moxy commands and passed to every attached view. Each of the four public methods
 * creates its command, registers it in the queue, and either defers it when no view is attached or
 * delivers it and lets the strategy update the queue. Errors are removed after one delivery, while
 * progress commands follow ProgressStateStrategy.
 */
package com.briletec.mememaker.views;

import core.app.ui.views.SettingsMvpView;
import core.app.strategies.ProgressStateStrategy;
import core.app.network.ResponseWrapper;
import core.app.models.progress.ProgressInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SettingsView$$State extends MvpViewState<SettingsMvpView> implements SettingsMvpView {
    /**
     * A null progressInfo is stored in the command and forwarded without any check.
     */
    @Override
    public void showProgress(ProgressInfo progressInfo) {
        com.briletec.mememaker.views.SettingsView$$State.ShowProgressCommand showProgressCommand = new com.briletec.mememaker.views.SettingsView$$State.ShowProgressCommand(progressInfo);
        viewCommands.beforeApply(showProgressCommand);
        // The command stays queued here; nothing else retries it until a view attaches and the
        // queue is replayed.
        if (hasNotView()) {
            return;
        }
        for (SettingsMvpView view : views) {
            view.showProgress(progressInfo);
        }
        // afterApply must follow delivery, because for one-shot commands it removes the entry that
        // has just been shown.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        com.briletec.mememaker.views.SettingsView$$State.ShowErrorMessageCommand showErrorMessageCommand = new com.briletec.mememaker.views.SettingsView$$State.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (SettingsMvpView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * HideProgressCommand carries no data, so each call is told apart only by its position in the
     * queue.
     */
    @Override
    public void hideProgress() {
        com.briletec.mememaker.views.SettingsView$$State.HideProgressCommand hideProgressCommand = new com.briletec.mememaker.views.SettingsView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (SettingsMvpView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showErrorResult(ResponseWrapper<?> result) {
        com.briletec.mememaker.views.SettingsView$$State.ShowErrorResultCommand showErrorResultCommand = new com.briletec.mememaker.views.SettingsView$$State.ShowErrorResultCommand(result);
        viewCommands.beforeApply(showErrorResultCommand);
        if (hasNotView()) {
            return;
        }
        for (SettingsMvpView view : views) {
            view.showErrorResult(result);
        }
        viewCommands.afterApply(showErrorResultCommand);
    }

    /**
     * Both error variants use OneExecutionStateStrategy, so neither is kept for views that attach
     * after it has been shown once.
     */
    public class ShowErrorResultCommand extends ViewCommand<SettingsMvpView> {
        public final ResponseWrapper<?> result;

        public ShowErrorResultCommand(ResponseWrapper<?> result) {
            super("showError", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SettingsMvpView view) {
            view.showErrorResult(result);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<SettingsMvpView> {
        public final String message;

        /**
         * showErrorMessage and showErrorResult both reach the view through commands tagged
         * showError; the tag does not make one replace the other.
         */
        public ShowErrorMessageCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsMvpView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<SettingsMvpView> {
        public final ProgressInfo progressInfo;

        public ShowProgressCommand(ProgressInfo progressInfo) {
            // ProgressStateStrategy, rather than a stock Moxy strategy, decides how this command
            // and its hide counterpart are kept between attaches.
            super("TAG_PROGRESS", ProgressStateStrategy.class);
            this.progressInfo = progressInfo;
        }

        @Override
        public void apply(SettingsMvpView view) {
            view.showProgress(progressInfo);
        }
    }

    public class HideProgressCommand extends ViewCommand<SettingsMvpView> {
        public HideProgressCommand() {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
        }

        @Override
        public void apply(SettingsMvpView view) {
            view.hideProgress();
        }
    }
}
